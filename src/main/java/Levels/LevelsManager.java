/*
 * Builds a row-by-col grid of level tiles from the saved count of opened levels. It draws the
 * background and then each tile, and turns a touch on an unlocked tile into starting that level.
 * levels and nowLevels are static, so xing() counts over the grid built by the latest manager.
 */
package Levels;

import Map.GameMap;

import Tools.Tools;
import Tools.SoundManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.rensanor.cn.GameVeiw;

public class LevelsManager {
	Bitmap bjBitmap;
	Bitmap numBitmap;
	Bitmap lockBitmap;
	Bitmap openBitmap;
	Bitmap [] xingBitmap=new Bitmap[4];
	Bitmap[] markBitmaps=new Bitmap[2];
	//0是完美的图片，1是new的图片
	static BaseLevel[][] levels ;
	int row;//设置关卡的行数
	int col;//设置关卡的列数
	int rowSpacing;//设置关卡图标之间的行间隔
	int colSpacing;//设置关卡图标之间的列间隔
	int w;//图像宽度
	int h;//图像高度
	static int nowLevels;//已开启的关卡数
	int xingDj;
	float x,y;
	
	public LevelsManager(float x,float y,int row,int col,int rowSpacing,int colSpacing)
	{
		this.x=x;
		this.y=y;
		bjBitmap=Tools.createBitmapByStream("Levels/gamebg6");
		numBitmap=Tools.createBitmapByStream("Levels/gamegk_num");
		lockBitmap=Tools.createBitmapByStream("Levels/closelevels");
		openBitmap=Tools.createBitmapByStream("Levels/openlevels");
		xingBitmap[0]=Tools.createBitmapByStream("Levels/star0");
		xingBitmap[1]=Tools.createBitmapByStream("Levels/star1");
		xingBitmap[2]=Tools.createBitmapByStream("Levels/star2");
		xingBitmap[3]=Tools.createBitmapByStream("Levels/star3");
		markBitmaps[0]=Tools.createBitmapByStream("Levels/wanmei");
		markBitmaps[1]=Tools.createBitmapByStream("Levels/new");
		this.row=row;
		this.col=col;
		this.rowSpacing=rowSpacing;
		this.colSpacing=colSpacing;
		this.w=lockBitmap.getWidth();
		this.h=lockBitmap.getHeight();
		levels=new BaseLevel[row][col];
		setLevel();
	}
public void  render(Canvas g, Paint paint) {//绘制里面每一个的内容
	g.drawBitmap(bjBitmap, 0, 0, paint);
	for(int i=0;i<levels.length;i++)
	{
		for(int j=0;j<levels[0].length;j++)
		{
			if(levels[i][j]!=null)
			levels[i][j].render(g,paint);
		}
	}	
	}
public void touchDown(float x,float y,GameVeiw gameView)
{
	//点击地图关卡的事件
	for(int i=0;i<levels.length;i++)
	{
		for(int j=0;j<levels[0].length;j++) 
		{
			// Hit-testing uses this manager's w and h, taken from the locked image, for every
			// tile; the first tile containing the point ends the search, even if it is locked.
			if(x>levels[i][j].x&&y>levels[i][j].y&&x<levels[i][j].x+w&&y<levels[i][j].y+h)
			{
				if(!levels[i][j].isLock)
				{
			    //触摸到相应的开启的图片关卡
					if(GameVeiw.SOUND)
						SoundManager.player(4);					
					// The level index is row times 5 plus column, and GUAN_NUM is one higher; the
					// map is built before the screen index switches to GAME_START.
					GameVeiw.NOWLEVEL=i*5+j;
					GameVeiw.GUAN_NUM=GameVeiw.NOWLEVEL+1;
					GameMap.creatMap();
					GameVeiw.CANVASINDEX=GameVeiw.GAME_START;				
				}
				return;
			}
					
		}
		
	}
	
	
}
public static void xing()
{
	
	GameVeiw.wanmei=0;
	for(int i=0;i<levels.length;i++)
	{
		for(int j=0;j<levels[0].length;j++) 
		{
		// xing flags are set only when an OpenLevels tile renders with xingDJ 3, so the count
		// stays 0 until render has run.
		if(levels[i][j].xing)
		{
			GameVeiw.wanmei++;
		}
		}
	}
}
public void setLevel()
{
	//读取已保存的关卡进度
	nowLevels=GameVeiw.configUtil.loadInt("Level");
	for(int i=0;i<row;i++)
	{
		for(int j=0;j<col;j++) 
		{
			int tmpX=(int) (x+(w+colSpacing)*j);//列
			int tmpY=(int) (y+(h+rowSpacing)*i);//行
			// col*i+j is the tile's row-major index, and indices below nowLevels open; with col 5
			// and nowLevels 3, tiles 0 to 2 open showing 1 to 3 and the rest are locked.
			if(col*i+j<nowLevels)
			{
				//开启的关卡
				levels[i][j]=new OpenLevels(openBitmap, numBitmap, xingBitmap, markBitmaps[0], xingDj, tmpX, tmpY, false, col*i+j+1, i*5+j);
			}else
			{
				//锁定的关卡
				levels[i][j]=new CloseLevels(lockBitmap, tmpX, tmpY, true, col*i+j+1);	
			}
			
		}
		
	}
}
}
