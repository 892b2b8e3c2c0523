/*
 * Draws the level-lost overlay: a filled rectangle over the whole 480x800 area, then the lost
 * image at 64,264. Its touch handlers do nothing.
 */
package com.rensanor.cn;

import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//关卡失败
public class Game_Lost {
	Bitmap im[]=new Bitmap[4];
	public Game_Lost() {
		im[0]=Tools.createBitmapByStream("BJ/game_lost");
	}
	
	public void render(Canvas g,Paint p){
		Tools.drawFillRect(g, 0, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 120, p);
		g.drawBitmap(im[0], 64,264, p);
	}
	
	public void TouchDown(float _x,float _y){
		
	}
	public void TouchUp(float _x,float _y){
		
	}
}
