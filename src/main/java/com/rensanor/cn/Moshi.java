/*
 * Mode-selection screen with two buttons, level mode and endless mode. TouchDown marks which
 * button is under the finger. TouchUp acts on that mark, opening level selection or setting up and
 * starting an endless game through GameVeiw and GameMap statics.
 */
package com.rensanor.cn;

import Map.GameMap;

import Tools.SoundManager;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

public class Moshi {
	Bitmap im[] = new Bitmap[10];
	boolean wujin, chuangguan;

	public Moshi() {
		im[0] = Tools.createBitmapByStream("Moshi/moshi_bj");
		im[1] = Tools.createBitmapByStream("Moshi/chuangguan");
		im[2] = Tools.createBitmapByStream("Moshi/chuangguan1");
		im[3] = Tools.createBitmapByStream("Moshi/wujin");
		im[4] = Tools.createBitmapByStream("Moshi/wujin1");
		wujin = false;
		chuangguan = false;
	}

	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im[0], 0, 0, paint);
		if (!chuangguan) {
			canvas.drawBitmap(im[1], 27, 133, paint);
		} else {
			canvas.drawBitmap(im[2], 27, 133, paint);
		}
		if (!wujin) {
			canvas.drawBitmap(im[3], 27, 463, paint);
		} else {
			canvas.drawBitmap(im[4], 27, 463, paint);
		}
	}

	public void TouchDown(float _x, float _y) {
		if (Tools.onChick(27, 133, im[1].getWidth(), im[1].getHeight(), _x,
				_y)) {
			chuangguan = true;
		} else {
			chuangguan = false;
		}
		// The endless hit box reuses im[1]'s width and height at the endless button's position.
		if (Tools.onChick(27, 463, im[1].getWidth(), im[1].getHeight(), _x,
				_y)) {
			wujin = true;
		} else {
			wujin = false;
		}
	}

	public void TouchUp(float _x, float _y) {
		if (chuangguan) {
			chuangguan = false;
			if (GameVeiw.SOUND) {
				SoundManager.player(4);
			}

			GameVeiw.CANVASINDEX = GameVeiw.GAME_CHOSE_LEVELS;
		}
		if (wujin) {
			wujin = false;
			// Endless mode starts only while ISWUJINMOSHI is set; otherwise a short toast is shown
			// and the screen stays.
			if (GameVeiw.ISWUJINMOSHI) {
				// The first entry unlocks achievement 6 and saves it under the same key Achievements
				// loads for index 6.
				if (!GameVeiw.CJ[6]) {
					GameVeiw.CJ[6] = true;
					GameVeiw.configUtil.saveBoolean("无尽之夜", true);
				}
				// Endless setup starts at level 1 with TOUCH_NUM 10, and the map is built before
				// CANVASINDEX moves to the game screen.
				GameVeiw.WUJIN = true;
				GameVeiw.GUAN_NUM = 1;
				GameMap.TOUCH_NUM = 10;
				GameMap.creatMap();
				GameVeiw.CANVASINDEX = GameVeiw.GAME_START;

			} else {
				Toast.makeText(GameVeiw.context, "闯关模式未完成",
						Toast.LENGTH_SHORT).show();
			}

		}
	}
}
