/*
 * A SurfaceView that runs its own thread to drive the game. Each pass checks achievement
 * thresholds against stored progress, updates the current screen chosen by CANVASINDEX, paints it
 * into a fixed 480x800 off-screen bitmap, and scales that bitmap onto the surface at the device
 * size. Touch events are mapped back into the same 480x800 space and routed to the current
 * screen's handlers. Much of the state sits in public static fields shared with Game_Win and the
 * return-to-menu dialog, which flip ISwin, ISlost and ISRUN to steer this loop. The constructor
 * loads or seeds persisted settings through ConfigUtil before it starts the thread.
 */
package com.rensanor.cn;

import BJ.Background;

import Jelly.Jelly;
import Jelly.JellyManager;

import Levels.ConfigUtil;
import Levels.LevelsManager;

import Map.GameMap;

import TX.TXManager;

import Tools.SoundManager;
import Tools.Tools;

import ZDManager.ZDManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameVeiw extends SurfaceView implements Runnable {
	/**
	 * Set in the constructor; the return-to-menu AlertDialog in onTouchEvent is built from it.
	 */
	public static Context context;
	// 成就状态
	public static boolean[] CJ = new boolean[9];
	// 启动图
	public static final int GAME_LOAD = 1;
	// 帮助界面
	public static final int GAME_HELP = 2;
	// 游戏开始
	public static final int GAME_START = 20;
	// 关卡标示
	public static int GUAN_NUM = 1;
	// 游戏关卡
	public static final int GAME_CHOSE_LEVELS = 19;
	// 游戏摸式
	public static final int GAME_MOSHI = 6;

	// 游戏成就
	public static final int GAME_CJ = 5;

	// 游戏关于
	public static final int GAME_ABOUT = 3;

	// 游戏设置
	public static final int GAME_SET = 4;

	// 退出游戏
	public static final int GAME_QUIT = 42;

	// 设定游戏线程工作
	public static boolean ISRUN = true;

	/**
	 * Set true in the constructor; every SoundManager.player(4) call here is guarded by it.
	 */
	public static boolean SOUND = true;
	// 帮助
	public static boolean HELP = false;
	// 关于
	public static boolean ABOUT = false;

	// 按钮重玩
	boolean repaly = false;

	/**
	 * While set, GAME_START draws the Game_Lost overlay and sends touches to it.
	 */
	public static boolean ISlost = false;
	/**
	 * While set, GAME_START draws the Game_Win overlay and sends touches to it; the return dialog
	 * also reads it to decide whether to save stars.
	 */
	public static boolean ISwin = false;
	// 激活游戏
	public static boolean ISJIHUOYOUX = false;

	// 购买步数
	public static boolean ISJIFEI1 = false;
	// 购买无尽关卡
	public static boolean ISJIJIFEI2 = false;

	// 成就中无尽摸式
	public static boolean ISWUJINMOSHI = false;

	// 计费步数
	public static int JIFEIBUSHU = 0;
	// 双缓冲画布
	SurfaceHolder holder;
	/**
	 * Back buffer at the logical 480x800 size; every screen draws here and run() scales it to the
	 * device.
	 */
	Bitmap buf;
	Canvas buf_g;

	/**
	 * Compared in run() against 5, 10 and 29 to unlock CJ[3], CJ[4] and CJ[5]; it is not changed
	 * in this file.
	 */
	public static int wanmei;
	// 画面设定
	public static final int KF_SW = 480;
	/**
	 * Logical height; touch coordinates are scaled into 480x800 before any hit test.
	 */
	public static final int KF_SH = 800;
	// 声音管理
	SoundManager soundManager;

	// 当前画面
	public static int CANVASINDEX;

	public static LevelsManager levelsManager;
	public static JellyManager jellyManager;

	/**
	 * Only slots 0 to 5 are filled: home up/down, retry up/down, help page, about page.
	 */
	Bitmap im[] = new Bitmap[20];
	public GameMap map;
	public TXManager txManager;
	public ZDManager zdManager;

	public Background bj;

	/**
	 * Star counts are saved under this value turned into a string key.
	 */
	public static int NOWLEVEL;

	public static CJ cj;

	public static ConfigUtil configUtil;

	/**
	 * While true, the retry slide runs: Jelly.replay_Y drops by 50 each frame until it passes
	 * -700, then the level is reset.
	 */
	public static boolean upDown = false;

	public static boolean paush = false;

	/**
	 * In WUJIN the retry button is hidden and the return dialog saves no stars. It also gates the
	 * CJ[7] and CJ[8] checks on GUAN_NUM.
	 */
	public static boolean WUJIN = false;

	public Moshi moshi;
	//选项的界面
	Menu menu;
	Game_Lost game_Lost;
	Game_Win game_Win;

	/**
	 * True while a move keeps the finger inside the home button; the next ACTION_UP opens the
	 * return dialog.
	 */
	boolean back_mune = false;

	// 构造
	public GameVeiw(Context _context) {
		super(_context);
		context = _context;
		holder = this.getHolder();
		this.setFocusable(true);
		// 设定永远亮屏
		this.setKeepScreenOn(true);

		// 清单存取
		configUtil = new ConfigUtil(context, "我的果冻");
		// 设定配置第一次存取
		configUtil.saveBoolean("isLoad", false);
		// 设定配置注册
		if (configUtil.loadInt("Level") == 0) {
			// A stored Level of 0 is replaced by 1, so the first level counts as reached.
			configUtil.saveInt("Level", 1);
		}
		if (configUtil.loadInt("Xing") == 0) {
			configUtil.saveInt("Xing", 0);
		}
		// 设定配置第一次开始游戏
		if (configUtil.loadBoolean("isLoad")) {
			// Writes 0 under the keys "0" to "35".
			for (int i = 0; i < 36; i++) {
				// 0表示该关卡没开；
				// 1~3表示该关卡获得的星级；
				configUtil.saveInt("" + i, 0);
			}
			// 设定第一次启动结束
			configUtil.saveBoolean("isLoad", true);

		}
		// 设定成就第一次启动
		if (!configUtil.loadBoolean("成就")) {
			// No "成就" flag means a first launch: achievements are cleared and every achievement
			// and purchase key is written with its default. The flag is then set, so later
			// launches take the else branch and load them.
			for (int i = 0; i < CJ.length; i++) {
				CJ[i] = false;
			}
			// 计费
			JIFEIBUSHU = 0;
			configUtil.saveInt("计费步数", JIFEIBUSHU);
			// 爆破新手
			configUtil.saveBoolean("爆破新手", CJ[0]);
			// 爆破达人
			configUtil.saveBoolean("爆破达人", CJ[1]);
			// 通关达人
			configUtil.saveBoolean("通关达人", CJ[2]);
			// 完美新手
			configUtil.saveBoolean("完美新手", CJ[3]);
			// 完美达人
			configUtil.saveBoolean("完美达人", CJ[4]);
			// 完美主义
			configUtil.saveBoolean("完美主义", CJ[5]);
			// 无尽之夜
			configUtil.saveBoolean("无尽之夜", CJ[6]);
			// 无尽达人
			configUtil.saveBoolean("无尽达人", CJ[7]);
			// 无尽主义
			configUtil.saveBoolean("无尽主义", CJ[8]);

			// 无尽摸式
			ISWUJINMOSHI = false;
			configUtil.saveBoolean("无尽模式", ISWUJINMOSHI);
			// 购买游戏
			configUtil.saveBoolean("激活游戏", ISJIHUOYOUX);
			// 购买步数
			configUtil.saveBoolean("购买步数", ISJIFEI1);
			// 购买无尽关卡
			configUtil.saveBoolean("购买无尽关卡", ISJIJIFEI2);

			// 成就
			configUtil.saveBoolean("成就", true);
		} else {
			// 计费步数
			JIFEIBUSHU = configUtil.loadInt("计费步数");

			// 无尽摸式
			ISWUJINMOSHI = configUtil.loadBoolean("无尽模式");

			// 购买游戏
			ISJIHUOYOUX = configUtil.loadBoolean("激活游戏");

			// 购买步数
			ISJIFEI1 = configUtil.loadBoolean("购买步数");

			// 购买无尽关卡
			ISJIJIFEI2 = configUtil.loadBoolean("购买无尽关卡");

			// 爆破新手
			CJ[0] = configUtil.loadBoolean("爆破新手");
			// 爆破达人
			CJ[1] = configUtil.loadBoolean("爆破达人");
			// 通关达人
			CJ[2] = configUtil.loadBoolean("通关达人");
			// 完美新手
			CJ[3] = configUtil.loadBoolean("完美新手");
			// 完美达人
			CJ[4] = configUtil.loadBoolean("完美达人");
			// 完美主义
			CJ[5] = configUtil.loadBoolean("完美主义");
			// 无尽之夜
			CJ[6] = configUtil.loadBoolean("无尽之夜");
			// 无尽达人
			CJ[7] = configUtil.loadBoolean("无尽达人");
			// 无尽主义
			CJ[8] = configUtil.loadBoolean("无尽主义");
		}
		// ARGB_8888 bitmap at logical size; buf_g is the Canvas that Panit draws into.
		buf = Bitmap.createBitmap(KF_SW, KF_SH, Bitmap.Config.ARGB_8888);
		buf_g = new Canvas(buf);

		im[0] = Tools.createBitmapByStream("BJ/button_home_up");
		im[1] = Tools.createBitmapByStream("BJ/button_home_down");
		im[2] = Tools.createBitmapByStream("BJ/button_retry_up");
		im[3] = Tools.createBitmapByStream("BJ/button_retry_down");
		// 帮助页面
		im[4] = Tools.createBitmapByStream("Menu/helpbj");
		// 关于页面
		im[5] = Tools.createBitmapByStream("Menu/aboutbj");

		// Must run before the thread starts, because Panit and run use menu, map and the managers
		// it creates.
		Init();

		// 播放背景音乐
		SOUND = true;
		// Init has already constructed the SoundManager by this point.
		SoundManager.mp[0].start();
		CANVASINDEX = GAME_LOAD;
		// Started last, so CANVASINDEX and every field are set before the first frame.
		new Thread(this).start();
	}

	// 实例化
	public void Init() {
		soundManager = new SoundManager();
		levelsManager = new LevelsManager(20, 140, 6, 5, 10, 10);
		menu = new Menu();
		bj = new Background();
		jellyManager = new JellyManager();
		map = new GameMap();
		txManager = new TXManager();
		zdManager = new ZDManager();

		game_Lost = new Game_Lost();
		game_Win = new Game_Win();
		cj = new CJ();
		moshi = new Moshi();

	}

	// 渲染函数
	public void Panit(Canvas g) {
		// The whole logical area is cleared to black first, so parts a screen does not draw stay
		// black.
		Paint p = new Paint();
		p.setColor(Color.BLACK);
		g.drawRect(0, 0, KF_SW, KF_SH, p);
		switch (CANVASINDEX) {
		// 游戏启动
		case GAME_LOAD:
			// Help and about pages are drawn over the menu at 0,0 when their flags are set.
			menu.render(g, p);
			if (HELP) {
				g.drawBitmap(im[4], 0, 0, p);
			}
			if (ABOUT) {
				g.drawBitmap(im[5], 0, 0, p);
			}

			break;
		case GAME_START:
			// Draw order sets layering: background, jellies, TX, ZD, map, then the win/lost
			// overlays, with the buttons on top.
			bj.render(g, p);

			jellyManager.render(g, p);

			txManager.render(g, p);

			zdManager.render(g, p);

			map.render(g, p);

			if (ISlost) {
				game_Lost.render(g, p);
			}
			if (ISwin) {
				game_Win.render(g, p);
			}
			if (!back_mune) {
				// Home button at 382,13; the pressed image shows while back_mune is true.
				g.drawBitmap(im[0], 382, 13, p);
			} else {
				g.drawBitmap(im[1], 382, 13, p);
			}

			// The retry button at 282,13 is only drawn outside WUJIN.
			if (!GameVeiw.WUJIN) {
				// 重玩关卡
				if (!repaly) {
					g.drawBitmap(im[2], 282, 13, p);
				} else {
					g.drawBitmap(im[3], 282, 13, p);
				}
			}

			break;
		// 选择关卡
		case GAME_CHOSE_LEVELS:

			levelsManager.render(g, p);

			break;

		case GAME_MOSHI:
			moshi.render(g, p);
			break;

		case GAME_CJ:

			cj.render(g, p);
			break;

		// Reaching GAME_QUIT finishes GameActivity.activity from inside the drawing pass.
		case GAME_QUIT:

			// 游戏结束
			GameActivity.activity.finish();

			break;

		}

	}

	/**
	 * 游戏执行
	 */
	@Override
	public void run() {
		// Runs until the view's activity is destroyed. An exception in one frame is printed and
		// the loop goes on with the next frame.
		while (!((Activity) getContext()).isDestroyed()) {
			try {
				long st = System.currentTimeMillis();
				// With ISRUN false, for example while the return dialog is open, updates and
				// achievement checks are skipped, but the frame below is still painted.
				if (ISRUN) {
					// 成就第一个爆破新手
					if (!CJ[0] && configUtil.loadInt("Level") > 1) {
						// Each check runs every frame until its flag is set, and is saved at once
						// so it persists. For example, a stored Level of 2 unlocks CJ[0], above 10
						// unlocks CJ[1], and 29 or more unlocks CJ[2].
						CJ[0] = true;
						configUtil.saveBoolean("爆破新手", CJ[0]);
					}
					// 成就第二个爆破达人
					if (!CJ[1] && configUtil.loadInt("Level") > 10) {
						CJ[1] = true;
						configUtil.saveBoolean("爆破达人", CJ[1]);
					}
					// 成就第三个通关达人
					if (!CJ[2] && configUtil.loadInt("Level") >= 29) {
						CJ[2] = true;
						configUtil.saveBoolean("通关达人", CJ[2]);
					}
					// 成就第四个完美新手
					if (!CJ[3] && wanmei >= 5) {
						CJ[3] = true;
						configUtil.saveBoolean("完美新手", CJ[3]);
					}
					// 成就第五个完美达人
					if (!CJ[4] && wanmei >= 10) {
						CJ[4] = true;
						configUtil.saveBoolean("完美达人", CJ[4]);
					}
					// 成就第六个完美主义
					if (!CJ[5] && wanmei >= 29) {
						CJ[5] = true;
						configUtil.saveBoolean("完美主义", CJ[5]);
					}
					// 成就第八个无尽达人
					if (!CJ[7] && WUJIN && GUAN_NUM == 10) {
						// Requires endless mode and GUAN_NUM exactly 10; CJ[8] below needs exactly
						// 20.
						CJ[7] = true;
						configUtil.saveBoolean("无尽达人", CJ[7]);
					}
					// 成就第九个无尽主义
					if (!CJ[8] && WUJIN && GUAN_NUM == 20) {
						CJ[8] = true;
						configUtil.saveBoolean("无尽主义", CJ[8]);
					}

					// 星星的计算
					LevelsManager.xing();

					// Only GAME_LOAD and GAME_START get per-frame updates; the other screens only
					// render and take touches.
					switch (CANVASINDEX) {
					case GAME_LOAD:
						menu.update();

						break;
					case GAME_START:
						// TX is updated first, then ZD (which receives this view), then the
						// jellies.
						txManager.update();
						// 爆破
						zdManager.upDate(this);
						// 果冻
						jellyManager.update();
						// 重玩右上角
						if (upDown) {
							// Starting from 0 at 50 per frame, replay_Y reaches -700 after 14
							// frames and -750 on the 15th, which triggers the reset.
							Jelly.replay_Y -= 50;

							if (Jelly.replay_Y < -700) {
								// Same reset as a retry after a win or loss: flags cleared,
								// jellies recreated, map rebuilt, animation counters zeroed.
								upDown = false;
								// 失败
								ISlost = false;
								// 成功
								ISwin = false;
								// 游戏开始
								ISRUN = true;
								// 果冻实例化
								JellyManager.crear();
								// 重新创建地图
								GameMap.creatMap();
								// 果冻爆破转圈，以及动画第一次的原始参数
								JellyManager.t = 0;
								// 第几帧的参数
								JellyManager.time = 0;
							}
						} else {
							// Outside the slide, replay_Y climbs back by 50 a frame and is clamped
							// at 0; from -750 that takes 15 frames.
							Jelly.replay_Y += 50;
							if (Jelly.replay_Y > 0) {
								Jelly.replay_Y = 0;
							}
						}
						break;

					}
				}

				Panit(buf_g);
				// lockCanvas can return null while the surface is not ready; that frame is then
				// skipped.
				Canvas g = holder.lockCanvas(null);
				if (g != null) {
					// A null source rect takes the whole 480x800 buffer, stretched to SJ_SW x
					// SJ_SH.
					g.drawBitmap(buf, null,
							new Rect(0, 0, GameActivity.SJ_SW, GameActivity.SJ_SH),
							new Paint());
					holder.unlockCanvasAndPost(g);
				}

				long et = System.currentTimeMillis();
				// Frame pacing: screens up to 481x321 aim for 30 ms a frame, others for 50 ms. A
				// 12 ms frame on a large screen sleeps 38 ms; a frame over budget does not sleep.
				if (GameActivity.SJ_SW <= 481 && GameActivity.SJ_SH <= 321) {

					if ((et - st) < 30) {
						Thread.sleep(30 - (et - st));
					}
				} else {
					if ((et - st) < 50) {
						Thread.sleep(50 - (et - st));
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Maps device pixels to logical ones; on a 720-wide screen, x = 360 becomes 240.
		float x = (e.getX() * KF_SW) / GameActivity.SJ_SW;
		float y = (e.getY() * KF_SH) / GameActivity.SJ_SH;
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			switch (CANVASINDEX) {
			case GAME_LOAD:
				menu.TouchDown(x, y);
				break;

			case GAME_CHOSE_LEVELS:

				levelsManager.touchDown(x, y, this);
				break;

			case GAME_START:
				// During play the jelly manager gets every press, and any win or lost overlay gets
				// it too.
				jellyManager.TouchDown(x, y, this);
				if (ISlost) {
					// 关卡失败
					game_Lost.TouchDown(x, y);
				}
				if (ISwin) {
					// 关卡成功
					game_Win.TouchDown(x, y);
				}
				break;

			case GAME_MOSHI:
				moshi.TouchDown(x, y);
				break;

			case GAME_CJ:
				cj.TouchDown(x, y);
				break;

			}
		} else if (e.getAction() == MotionEvent.ACTION_UP) {

			switch (CANVASINDEX) {
			case GAME_LOAD:
				menu.TouchUp(x, y);
				break;

			case GAME_START:
				if (ISlost) {
					// 关卡失败
					game_Lost.TouchUp(x, y);
				}
				if (ISwin) {
					// 关卡成功
					game_Win.TouchUp(x, y);
				}
				// back_mune was set by an ACTION_MOVE inside the home button; releasing there asks
				// before leaving.
				if (back_mune) {
					if (GameVeiw.SOUND) {
						SoundManager.player(4);
					}
					back_mune = false;
					// The level waits behind the question; each way out of it resumes or leaves.
					ISRUN = false;
					AlertDialog.Builder alert = new AlertDialog.Builder(context);
					alert.setTitle("是否返回菜单").setMessage("是否返回？")
							.setOnCancelListener(new DialogInterface.OnCancelListener() {

								@Override
								public void onCancel(DialogInterface dialog) {
									GameVeiw.ISRUN = true;
								}
							})
							.setNegativeButton("否", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									GameVeiw.ISRUN = true;
								}
							})
							.setNeutralButton("是", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// "Yes" on a level win saves the star count from
									// Game_Win.stars under the key NOWLEVEL. It then clears all
									// state and returns to the title screen.
									if (!GameVeiw.WUJIN) {
										// Stars 1 to 3 are saved under NOWLEVEL and setLevel is
										// called; any other value saves nothing.
										if (ISwin) {
											switch (Game_Win.stars) {
											case 1:
												configUtil.saveInt(""
														+ NOWLEVEL, 1);
												levelsManager.setLevel();
												break;
											case 2:
												configUtil.saveInt(""
														+ NOWLEVEL, 2);
												levelsManager.setLevel();
												break;
											case 3:
												configUtil.saveInt(""
														+ NOWLEVEL, 3);
												levelsManager.setLevel();
												break;

											}
										}
									}

									// 清空爆破数组
									ZDManager.clearZD();
									// 清空道具数组
									TXManager.clearTX();
									// 失败
									ISlost = false;
									// 成功
									ISwin = false;
									// 游戏开始
									ISRUN = true;
									// 果冻实例化
									JellyManager.crear();
									// 重新设定果冻爆破转圈，以及动画第一次的原始参数
									JellyManager.t = 0;
									// 第几帧的参数
									JellyManager.time = 0;
									// Cleared so the next start from the title screen is not in
									// endless mode.
									WUJIN = false;
									// 当前页面
									CANVASINDEX = GAME_LOAD;
								}
							}).show();

				}

				if (!WUJIN && repaly) {
					// 重新开始.
					if (GameVeiw.SOUND) {
						SoundManager.player(4);
					}
					// During a live level, retry runs the slide animation first; after a win or
					// loss it resets at once.
					if (!ISwin && !ISlost) {
						upDown = true;
					} else {
						// 失败
						ISlost = false;
						// 成功
						ISwin = false;
						// 游戏开始
						ISRUN = true;
						// 果冻实例化
						JellyManager.crear();
						// 重新创建地图
						GameMap.creatMap();
						// 重新设定果冻爆破转圈，以及动画第一次的原始参数
						JellyManager.t = 0;
						// 第几帧的参数
						JellyManager.time = 0;
					}
					// Cleared so the next release does not trigger another retry.
					repaly = false;
				}
				break;

			case GAME_MOSHI:
				moshi.TouchUp(x, y);

				break;

			case GAME_CJ:
				cj.TouchUp(x, y);

				break;

			}
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			// The menu and mode screens receive moves as presses, so their pressed state follows
			// the finger.
			switch (CANVASINDEX) {
			case GAME_LOAD:
				menu.TouchDown(x, y);
				break;

			case GAME_MOSHI:
				moshi.TouchDown(x, y);
				break;

			case GAME_CJ:

				cj.TouchMove(x, y);
				break;
			case GAME_START:
				if (ISlost) {
					// 关卡失败
					game_Lost.TouchDown(x, y);
				}
				if (ISwin) {
					// 关卡成功
					game_Win.TouchDown(x, y);
				}
				// The home and retry buttons only track the finger while ZDManager.ISclear()
				// returns true.
				if (ZDManager.ISclear()) {
					//按钮返回菜单
					if (!(x > 382 && x < im[0]
							.getWidth() + 382)
							|| !(y > 13 && y < im[0].getHeight() + 13)) {
						// back_mune is true only when the point lies strictly inside the home
						// image rectangle at 382,13.
						back_mune = false;
					} else {
						back_mune = true;
					}
					// 重新开始
					if (!GameVeiw.WUJIN) {
						// The retry hit box takes its width from im[3] and its height from im[0].
						if ((x > 282 && x < im[3]
								.getWidth() + 282)
								&& (y > 13 && y < im[0].getHeight() + 13)) {
							// 重新开始
							repaly = true;
						} else {

							repaly = false;
						}
					}
				}

				break;
			}
		}
		// Every event is consumed, so down, move and up all reach this view.
		return true;
	}
}
