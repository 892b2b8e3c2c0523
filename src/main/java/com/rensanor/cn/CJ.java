/*
 * Loads a background frame, yes/no markers and nine row images once, then draws the nine rows as a
 * vertically scrolling list. Each row gets a yes or no marker from GameVeiw.CJ[i]. Touch down
 * records the start y, and touch move sets a live drag offset. Touch up folds that drag into a
 * clamped resting offset. The offsets are static, so GameActivity resets them when leaving this
 * screen.
 */
package com.rensanor.cn;

import Tools.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CJ {
	Bitmap im[]=new Bitmap[5];
	Bitmap cjBitmaps[]=new Bitmap[9];
	public CJ(){
		im[0]=Tools.createBitmapByStream("CJ/cj_bj1");//顶部
		im[1]=Tools.createBitmapByStream("CJ/cj_bj2");//中间
		im[2]=Tools.createBitmapByStream("CJ/cj_bj3");//底部
		im[3]=Tools.createBitmapByStream("CJ/yes");
		im[4]=Tools.createBitmapByStream("CJ/no");
		cjBitmaps[0]=Tools.createBitmapByStream("CJ/cj1");
		cjBitmaps[1]=Tools.createBitmapByStream("CJ/cj2");
		cjBitmaps[2]=Tools.createBitmapByStream("CJ/cj3");
		cjBitmaps[3]=Tools.createBitmapByStream("CJ/cj4");
		cjBitmaps[4]=Tools.createBitmapByStream("CJ/cj5");
		cjBitmaps[5]=Tools.createBitmapByStream("CJ/cj6");
		cjBitmaps[6]=Tools.createBitmapByStream("CJ/cj7");
		cjBitmaps[7]=Tools.createBitmapByStream("CJ/cj8");
		cjBitmaps[8]=Tools.createBitmapByStream("CJ/cj9");
		touch_y1=0;
		touch_y=0;
		touchLengthY=0;
	}
	public void render(Canvas canvas,Paint paint){
		canvas.drawBitmap(im[1], 0, 206, paint);
		for(int i=0;i<cjBitmaps.length;i++){
			// Row y is 207 + i*85 + live drag + resting offset; for example, row 2 at the -220
			// limit with no drag sits at 207+170-220 = 157.
			canvas.drawBitmap(cjBitmaps[i], 30, 207+i*85+touchLengthY+touch_y, paint);
			if(GameVeiw.CJ[i]){
				canvas.drawBitmap(im[3], 360, 215+i*85+touchLengthY+touch_y, paint);
			}else{
				canvas.drawBitmap(im[4], 360, 215+i*85+touchLengthY+touch_y, paint);
			}
		}
		// The top and bottom images are drawn after the rows, so they cover any row scrolled
		// outside the middle band.
		canvas.drawBitmap(im[0], 0, 0, paint);
		canvas.drawBitmap(im[2], 0, 755, paint);//1102-347
	}
	public void update(){
	}

	public static float touch_y1;
	public static float touch_y;
	public static float touchLengthY;
	public void TouchDown(float _x,float _y){
		touch_y1=_y;
	}
	public void TouchMove(float _x,float _y){
		touchLengthY=_y-touch_y1;
	}
	public void TouchUp(float _x,float _y){
		// scroll offset is kept on whole pixels
		touch_y=(int)(touch_y+touchLengthY);
		touchLengthY=0;
		// The resting offset is clamped to -220..0: -10 plus a drag of -300 gives -310, stored as
		// -220, and any positive result becomes 0.
		if(touch_y>=0){
			touch_y=0;
		}
		if(touch_y<=-220){
			touch_y=-220;
		}
	}
}
