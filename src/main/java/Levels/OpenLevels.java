/*
 * Unlocked tile that draws its image, a two-digit number, a star image chosen by the saved xingDJ,
 * and the wanmei mark when xingDJ is 3.
 */
package Levels;

import Tools.ImageTools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.rensanor.cn.GameVeiw;

public class OpenLevels extends BaseLevel {

public OpenLevels(Bitmap openLevelsImg,Bitmap numImg,Bitmap[] xingBitmap,Bitmap wanmei,int xingdj,float x,float y,boolean isLock,int number,int level)
{
	this.wanmei=wanmei;
	this.levelsImg=openLevelsImg;
	this.numImg=numImg;
	this.xingBitmap=xingBitmap;
	//各个图进行相应的赋值
	this.x=x;
	this.y=y;
	this.isLock=isLock;
	this.number=number;
	
	// Read under the level index as a string key, where a missing key gives 0; the value indexes
	// the four-image xingBitmap array, so it must be 0 to 3.
	this.xingDJ=GameVeiw.configUtil.loadInt(level+"");
	this.numberCount=2;
	// w is the width of two cells of the ten-cell digit strip.
	this.w=numImg.getWidth()/10*2;
	this.h=numImg.getHeight();
}

@Override
public void render(Canvas g, Paint paint) {
	g.drawBitmap(levelsImg, x, y, paint);
	ImageTools.paintNumber(g, numImg, number, x-w+13, y+25, numberCount, numImg.getWidth()/10, paint);
	g.drawBitmap(xingBitmap[xingDJ], x, y+70, paint);
	if(xingDJ==3)
	{
		xing=true;
		g.drawBitmap(wanmei, x+20, y-20, paint);
		//在游戏界面是完美
	}
	
	
}

}
