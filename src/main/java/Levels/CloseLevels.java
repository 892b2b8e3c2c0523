/*
 * Locked tile: it stores its image, position, lock flag and number, takes its size from the image,
 * and draws only that image at (x, y).
 */
package Levels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CloseLevels extends BaseLevel{
public CloseLevels(Bitmap closeLevelsImg,float x,float y,boolean isLock,int number)
{
	this.levelsImg=closeLevelsImg;
	this.x=x;
	this.y=y;
	this.isLock=isLock;
	this.number=number;
	this.w=levelsImg.getWidth();
	this.h=levelsImg.getHeight();
	xing=false;
}
@Override
public void render(Canvas g, Paint paint) {
	g.drawBitmap(levelsImg, x, y, paint);
	
}

}
