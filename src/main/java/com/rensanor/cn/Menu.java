/*
 * Main menu screen, driven through its constructor, render, update and the TouchDown/TouchUp pair.
 * TouchDown only hit-tests and records which button is pressed; TouchUp then acts on those
 * recorded flags, playing sound 4 and changing shared GameVeiw state such as CANVASINDEX, HELP,
 * ABOUT and SOUND. While the HELP or ABOUT overlay is set, the title and start button are hidden,
 * and the quit button closes the overlay instead of exiting.
 */
package com.rensanor.cn;

import Tools.ImageTools;
import Tools.MoveTimer;
import Tools.SoundManager;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Menu {
	/**
	 * Only indices 0 (background) and 1 (title) are filled and drawn.
	 */
	Bitmap im[] = new Bitmap[10];
	Bitmap button_help[] = new Bitmap[2];
	Bitmap button_about[] = new Bitmap[2];
	Bitmap button_set[] = new Bitmap[2];
	Bitmap button_start[] = new Bitmap[2];
	Bitmap button_quit[] = new Bitmap[2];
	Bitmap button_cj[] = new Bitmap[2];
	/**
	 * All eight timers advance every update, but render reads only index 2's Y offset.
	 */
	MoveTimer menu_Mt[] = new MoveTimer[8];
	int start_fi;// 开始按钮动画的帧
	/**
	 * Counts update calls between start-button frame changes.
	 */
	int t;
	/**
	 * Rises from 0 to 30 and falls back, giving a 60-update cycle that indexes wh_small for the
	 * title pulse.
	 */
	int time;
	/**
	 * Direction of time: false counts up, true counts down.
	 */
	boolean doudong;
	boolean shop1, quit, start, cj, set, help, about;

	public Menu() {

		button_help[0] = Tools.createBitmapByStream("Menu/help");
		button_help[1] = Tools.createBitmapByStream("Menu/help1");

		button_quit[0] = Tools.createBitmapByStream("Menu/back");
		button_quit[1] = Tools.createBitmapByStream("Menu/back1");

		button_about[0] = Tools.createBitmapByStream("Menu/about");
		button_about[1] = Tools.createBitmapByStream("Menu/about1");

		button_set[0] = Tools.createBitmapByStream("Menu/button_setoff");
		button_set[1] = Tools.createBitmapByStream("Menu/button_seton");

		button_cj[0] = Tools.createBitmapByStream("Menu/button_cj");
		button_cj[1] = Tools.createBitmapByStream("Menu/button_cj1");

		button_start[0] = Tools.createBitmapByStream("Menu/start_game");
		button_start[1] = Tools.createBitmapByStream("Menu/start_game1");

		im[0] = Tools.createBitmapByStream("Menu/menubg");
		im[1] = Tools.createBitmapByStream("Menu/gamename");

		for (int i = 0; i < menu_Mt.length; i++) {
			menu_Mt[i] = new MoveTimer(1);
		}
		start_fi = 0;
		time = 0;
		doudong = false;
		shop1 = false;
		quit = false;
		start = false;
		cj = false;
		set = false;
		help = false;
		about = false;
	}

	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im[0], 0, 0, paint);

		if (!GameVeiw.ABOUT && !GameVeiw.HELP) {
			// Title width grows by wh_small/8 of itself while height shrinks by wh_small/2; time
			// modulo the table length keeps the index in range.
			Tools.drawImage2(canvas, im[1],
					240,
					40 + im[1].getHeight() / 2 + menu_Mt[2].getY(),

					im[1].getWidth()
							+ (im[1].getWidth()
									* Tools.wh_small[time % Tools.wh_small.length] / 8f),
					im[1].getHeight()
							- (im[1].getHeight()
									* Tools.wh_small[time % Tools.wh_small.length] / 2f), 0,
					paint);
		}
		if (!help) {
			canvas.drawBitmap(button_help[0], 3, 530, paint);
		} else {
			canvas.drawBitmap(button_help[1], 3, 530, paint);
		}
		if (!about) {
			canvas.drawBitmap(button_about[0], 3, 630, paint);
		} else {
			canvas.drawBitmap(button_about[1], 3, 630, paint);
		}

		if (GameVeiw.SOUND) {
			canvas.drawBitmap(button_set[1], 3, 720, paint);
		} else {
			canvas.drawBitmap(button_set[0], 3, 720, paint);
		}

		if (!cj) {
			canvas.drawBitmap(button_cj[0], 390, 720, paint);
		} else {
			canvas.drawBitmap(button_cj[1], 390, 720, paint);
		}
		if (!quit) {
			canvas.drawBitmap(button_quit[0], 10, 10, paint);
		} else {
			canvas.drawBitmap(button_quit[1], 10, 10, paint);
		}
		if (!GameVeiw.ABOUT && !GameVeiw.HELP) {
			// The start image is a strip of four 90-pixel frames; start_fi * 90 selects the source
			// x, so frame 2 reads from x 180.
			ImageTools.paintImage(canvas, button_start[0], 200, 400, start_fi
					* 90, 0, 90, 98, paint);
		}
	}

	public void update() {
		t++;
		// The frame advances on every third call, because t must exceed 2, and wraps from 3 back
		// to 0.
		if (t > 2) {
			start_fi++;
			if (start_fi > 3) {
				start_fi = 0;
				t = 0;
			}
			t = 0;
		}
		for (int i = 0; i < menu_Mt.length; i++) {
			menu_Mt[i].update();
		}
		// Starting at 0, time goes 1..30, flips direction, then goes 29..0 and flips again.
		if (!doudong) {
			time++;
			if (time >= 30) {
				doudong = true;
			}
		} else {
			time--;
			if (time <= 0) {
				doudong = false;
			}
		}
	}

	/**
	 * Quit is hit-tested even with an overlay open, since it is the way to close one.
	 */
	public void TouchDown(float _x, float _y) {
		if (Tools.onChick(10, 10, button_quit[0].getWidth(),
				button_quit[0].getHeight(), _x, _y)) {
			quit = true;
		} else {
			quit = false;
		}
		if (!GameVeiw.HELP && !GameVeiw.ABOUT) {

			{
				if (Tools.onChick(3, 530, button_help[0].getWidth(),
						button_help[0].getHeight(), _x, _y)) {
					help = true;
				} else {
					help = false;
				}
				if (Tools.onChick(3, 630, button_about[0].getWidth(),
						button_about[0].getHeight(), _x, _y)) {
					about = true;
				} else {
					about = false;
				}

				if (Tools.onChick(390, 720, button_cj[0].getWidth(),
						button_cj[0].getHeight(), _x, _y)) {
					cj = true;
				} else {
					cj = false;
				}
				// Width is a quarter of the strip, matching the single 90-pixel frame drawn.
				if (Tools.onChick(200, 400, button_start[0].getWidth() / 4,
						button_start[0].getHeight(), _x, _y)) {
					start = true;
				} else {
					start = false;
				}

			}
		}

	}

	public void TouchUp(float _x, float _y) {

		if (Tools.onChick(180, 720, button_about[0].getWidth(),
				button_about[0].getHeight(), _x, _y)) {
		}

		// Each action fires from the flag set at TouchDown, whatever the release point.
		if (start) {
			start = false;
			if (GameVeiw.SOUND) {
				SoundManager.player(4);
			}

			GameVeiw.CANVASINDEX = GameVeiw.GAME_MOSHI;
		}
		if (quit) {
			quit = false;
			if (GameVeiw.SOUND) {
				SoundManager.player(4);
			}

			// Exit happens only from the bare menu; with an overlay open, both overlay flags are
			// cleared.
			if (!GameVeiw.HELP && !GameVeiw.ABOUT) {
				GameActivity.activity.exitGame();

			} else {
				GameVeiw.HELP = false;
				GameVeiw.ABOUT = false;
			}

		}
		if (shop1) {// 点击了商店
			shop1 = false;
			if (GameVeiw.SOUND) {
				SoundManager.player(4);
			}

		}
		if (help) {// 点击了帮助
			help = false;
			if (GameVeiw.SOUND) {
				SoundManager.player(4);
			}

			GameVeiw.HELP = true;
		}
		if (about) {// 点击了关于
			about = false;
			if (GameVeiw.SOUND) {
				SoundManager.player(4);
			}

			GameVeiw.ABOUT = true;
		}

		if (cj) {// 点击了成就
			cj = false;
			if (GameVeiw.SOUND) {
				SoundManager.player(4);
			}

			GameVeiw.CANVASINDEX = GameVeiw.GAME_CJ;
		}

		// The sound toggle has no pressed state: it is hit-tested here on release, then pauses or
		// resumes player mp[0] to match the flag.
		if (!GameVeiw.HELP && !GameVeiw.ABOUT
				&& Tools.onChick(3, 720, button_set[0].getWidth(), button_set[0].getHeight(),
				_x, _y)) {// 点击了声音按钮
			if (GameVeiw.SOUND) {
				GameVeiw.SOUND = false;
				SoundManager.mp[0].pause();
			} else {
				GameVeiw.SOUND = true;
				SoundManager.mp[0].start();

			}
		}

	}
}
