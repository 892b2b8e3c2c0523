/*
 * Draws the play-screen backdrop each frame: the endless-mode image when GameVeiw.WUJIN is set,
 * otherwise the level image. The level number and remaining taps are then drawn over it from one
 * digit strip.
 */
package BJ;

import Map.GameMap;

import Tools.ImageTools;
import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.rensanor.cn.GameVeiw;

/**
 * 
 * 游戏背景
 *
 */
public class Background  {
	Bitmap imBitmap[]=new Bitmap[5];
	public Background() {
		Init();
	}
	public void  Init() {
		imBitmap[0]=Tools.createBitmapByStream("BJ/gamebg1");
		imBitmap[1]=Tools.createBitmapByStream("BJ/game_num");
		imBitmap[2]=Tools.createBitmapByStream("BJ/gamebg2");
	}

	public void render(Canvas canvas,Paint paint) {
		if(GameVeiw.WUJIN){
			canvas.drawBitmap(imBitmap[2], 0, 0, paint);
		}else{
			canvas.drawBitmap(imBitmap[0], 0, 0, paint);
		}
		// Level number at (45, 22) and taps left at (100, 72), both from the same digit bitmap.
		ImageTools.paintNumber(canvas, imBitmap[1], GameVeiw.GUAN_NUM, 45, 22, 2, 32, paint);//关卡
		ImageTools.paintNumber(canvas, imBitmap[1], GameMap.TOUCH_NUM, 100, 72, 2, 32, paint);//剩余点击次数
	}


}
