/*
 * Shows GameVeiw full screen in portrait and keeps the screen size in the static SJ_SW and SJ_SH.
 * The back key is routed by GameVeiw.CANVASINDEX. On the menu it closes help/about or asks to
 * exit. In a level it pauses and asks whether to return to the menu. The list screens go straight
 * back to the menu. Pausing and resuming the activity toggle GameVeiw.ISRUN and, when SOUND is on,
 * music track mp[0].
 */
package com.rensanor.cn;

import Jelly.JellyManager;

import TX.TXManager;

import Tools.SoundManager;

import ZDManager.ZDManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

public class GameActivity extends Activity{
	GameVeiw gameVeiw;
	public static int SJ_SW,SJ_SH;
	public static GameActivity activity;
	/**
	 * The static activity is assigned in the constructor, before onCreate, and each new instance
	 * replaces the previous one.
	 */
	public GameActivity() {
		activity=this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 设置横竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The pixel size is stored before the GameVeiw is constructed, so it is already set when
		// the view exists.
		SJ_SW=dm.widthPixels;
		SJ_SH=dm.heightPixels;
		gameVeiw = new GameVeiw(this);
		setContentView(gameVeiw);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handled screens return true to consume the key; an unlisted screen index falls through
		// to the default Activity handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (GameVeiw.CANVASINDEX) {
			case GameVeiw.GAME_LOAD:
				if (GameVeiw.HELP||GameVeiw.ABOUT) {
					GameVeiw.HELP=false;
					GameVeiw.ABOUT=false;
				} else {
					exitGame();
				}
				break;
			case GameVeiw.GAME_START:
				// The level waits behind the question; each way out of it resumes or leaves.
				GameVeiw.ISRUN=false;
				new AlertDialog.Builder(GameVeiw.context)
				.setTitle("是否返回菜单")
				.setMessage("是否返回？")
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								GameVeiw.ISRUN=true;
							}
						})
				.setNegativeButton("否",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								GameVeiw.ISRUN=true;
							}
						})
				.setNeutralButton("是",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								if(GameVeiw.SOUND){
									SoundManager.player(4);
								}
								// After a win, Game_Win.stars (1 to 3) is saved under the current
								// level number before setLevel runs. Any other value saves
								// nothing.
								if(GameVeiw.ISwin){
									switch (Game_Win.stars) {
									case 1:{
										GameVeiw.configUtil.saveInt(GameVeiw.NOWLEVEL+"", 1);
										GameVeiw.levelsManager.setLevel();
									}break;
									case 2:{
										GameVeiw.configUtil.saveInt(GameVeiw.NOWLEVEL+"", 2);
										GameVeiw.levelsManager.setLevel();
									}break;
									case 3:{
										GameVeiw.configUtil.saveInt(GameVeiw.NOWLEVEL+"", 3);
										GameVeiw.levelsManager.setLevel();
									}break;
									}}
								// Returning to the menu wipes ZDManager, TXManager and
								// JellyManager state, the win/lose flags, the JellyManager t and
								// time counters, and WUJIN, so the next level starts clean; ISRUN
								// goes back to true because the dialog had cleared it.
								ZDManager.clearZD();
								TXManager.clearTX();
								GameVeiw.ISlost=false;
								GameVeiw.ISwin=false;

								GameVeiw.ISRUN=true;
								JellyManager.crear();
								JellyManager.t=0;
								JellyManager.time=0;
								GameVeiw.WUJIN=false;
								GameVeiw.CANVASINDEX=GameVeiw.GAME_LOAD;
							}
						}).show();
						break;
			case GameVeiw.GAME_CJ:
				// Resetting all three scroll fields makes the list open at the top the next time
				// it is shown.
				CJ.touch_y=0;
				CJ.touch_y1=0;
				CJ.touchLengthY=0;
				GameVeiw.CANVASINDEX=GameVeiw.GAME_LOAD;
				break;
			case GameVeiw.GAME_MOSHI:
				GameVeiw.CANVASINDEX=GameVeiw.GAME_LOAD;
				break;
			case GameVeiw.GAME_CHOSE_LEVELS:
				GameVeiw.CANVASINDEX=GameVeiw.GAME_LOAD;
				break;
			// Help and about consume the back key without changing screen.
			case GameVeiw.GAME_HELP:
			case GameVeiw.GAME_ABOUT:
				break;
			default:
				return super.onKeyDown(keyCode, event);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	

	@Override
	protected void onResume() {
		super.onResume();
		// The music is started only when SOUND is on, mirroring the pause in onPause.
		if (GameVeiw.SOUND) {
			SoundManager.mp[0].start();
		}
		GameVeiw.ISRUN = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (GameVeiw.SOUND) {
			SoundManager.mp[0].pause();
		}
		GameVeiw.ISRUN = false;
	}

	public void exitGame() {
		new AlertDialog.Builder(GameVeiw.context)
				.setTitle("是否退出游戏？")
				.setMessage("是否退出？")
				.setNegativeButton("否",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

							}
						})
				.setNeutralButton("是",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								GameActivity.this.finish();
								// Exiting after finish ends the whole process, so static state
								// such as GameVeiw flags and manager lists does not survive into a
								// later launch.
								System.exit(0);
							}
						}).show();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Every destroy, including one caused by finish, also terminates the process.
		System.exit(0);
	}

}
