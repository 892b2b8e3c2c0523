/*
 * Keeps every jelly on the board in one shared 100-slot array and drives them. update advances the
 * timer, animates each jelly and decides win or loss; TouchDown downgrades the tapped jelly one
 * level, keeping GameMap.map and GameMap.TOUCH_NUM in step. A level-1 jelly is removed and hands
 * its position to the effect and bomb managers. A win means every slot is empty.
 */
package Jelly;

import Map.GameMap;

import TX.TXManager;

import Tools.SoundManager;
import Tools.Tools;

import ZDManager.ZDManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.rensanor.cn.GameVeiw;

/**
 * 
 * 游戏控制,各种果冻的控制
 *
 */
public class JellyManager {
	/**
	 * Static so crear can empty it without an instance; null slots are free and are skipped by
	 * every loop here.
	 */
	public static Jelly[]jelly;

	Bitmap first[]=new Bitmap[4];
	Bitmap second[]=new Bitmap[4];
	Bitmap third[]=new Bitmap[4];
	Bitmap fourth[]=new Bitmap[4];
	int old_x,old_y;
	/**
	 * Elapsed time units; t counts update calls and rolls time forward once it passes 20, so one
	 * unit is 21 calls.
	 */
	public static int time;
	public static int t;

	public JellyManager() {
		jelly=new Jelly[100];

		first[0]=Tools.createBitmapByStream("Jelly/first1");
		first[1]=Tools.createBitmapByStream("Jelly/first2");
		first[2]=Tools.createBitmapByStream("Jelly/first3");
		first[3]=Tools.createBitmapByStream("Jelly/first4");

		second[0]=Tools.createBitmapByStream("Jelly/second1");
		second[1]=Tools.createBitmapByStream("Jelly/second2");
		second[2]=Tools.createBitmapByStream("Jelly/second3");
		second[3]=Tools.createBitmapByStream("Jelly/second4");

		third[0]=Tools.createBitmapByStream("Jelly/third1");
		third[1]=Tools.createBitmapByStream("Jelly/third2");
		third[2]=Tools.createBitmapByStream("Jelly/third3");
		third[3]=Tools.createBitmapByStream("Jelly/third4");

		fourth[0]=Tools.createBitmapByStream("Jelly/fourth1");
		fourth[1]=Tools.createBitmapByStream("Jelly/fourth2");
		fourth[2]=Tools.createBitmapByStream("Jelly/fourth3");
		fourth[3]=Tools.createBitmapByStream("Jelly/fourth4");


	}

	public void render(Canvas g, Paint paint){//渲染每一个果冻
		for(int i=0;i<jelly.length;i++){
			if(jelly[i]!=null){
				jelly[i].render(g, paint);
			}
		}
	}
	// update runs on the loop thread and TouchDown on the UI thread; they take turns, so the win and
	// loss checks never see a tap half done.
	public synchronized void update() {//更新计时和每个果冻的动画，并判断输赢
		if(!GameVeiw.ISlost&&!GameVeiw.ISwin&&GameVeiw.ISRUN){
			t++;
			if(t>20){
				time++;
				t=0;
			}
		}
		for(int i=0;i<jelly.length;i++){
			if(jelly[i]!=null){
				jelly[i].update();
			}
		}
		// Win and loss both wait for ZDManager.ISclear(), so nothing is decided while bombs are
		// still active, and each is decided once.
		if(ISwin()&&ZDManager.ISclear()&&!GameVeiw.ISwin){
			if(GameVeiw.SOUND){SoundManager.player(2);}//win
			GameVeiw.ISRUN=false;
			GameVeiw.ISwin=true;
			// Clearing level 30 outside endless mode unlocks endless mode and saves the flag
			// through configUtil.
			if(!GameVeiw.WUJIN&&GameVeiw.GUAN_NUM==30){GameVeiw.ISWUJINMOSHI=true;GameVeiw.configUtil.saveBoolean("无尽模式", true);}//通关第30关开启无尽模式

		}
		if(GameMap.TOUCH_NUM==0&&ZDManager.ISclear()&&!ISwin()&&!GameVeiw.ISlost){
			if(GameVeiw.SOUND){SoundManager.player(3);}//lost
			if(!GameVeiw.WUJIN){
				GameVeiw.ISRUN=false;
				GameVeiw.ISlost=true;
			}else{
				ZDManager.clearZD();
				TXManager.clearTX();
				GameVeiw.ISlost=false;
				GameVeiw.ISwin=false;
				GameVeiw.ISRUN=true;
				crear();
				t=0;
				time=0;
				GameVeiw.WUJIN=false;
				GameVeiw.CANVASINDEX=GameVeiw.GAME_LOAD;
			}

		}
	}
	/**
	 * Fills the first free slot with a level-m jelly on frame 19 with a random sheet index;
	 * nothing is added if m is not 1 to 4 or no slot is free.
	 */
	public void create(int m,int x,int y) {//m为果冻类型，x,y为果冻对应的坐标
		for(int i=0;i<jelly.length;i++){
			if(jelly[i]==null){
				switch (m) {				
				case 1:jelly[i]=new Jelly_first(first, x, y, Tools.getRandom(0,3), 19);break;
				case 2:jelly[i]=new Jelly_second(second, x, y, Tools.getRandom(0,3), 19);break;
				case 3:jelly[i]=new Jelly_third(third, x, y,Tools.getRandom(0,3), 19);break;
				case 4:jelly[i]=new Jelly_fourth(fourth, x, y, Tools.getRandom(0,3), 19);break;
				default:break;
				}
				break;

			}
		}

	}

	/**
	 * True only when all 100 slots are null.
	 */
	public boolean ISwin() {//判断当前游戏是否win
		for(int i=0;i<jelly.length;i++){
			if(jelly[i]!=null){
				return false;
			}
		}

		return true;
	}

	public static void  crear() {//清空所有果冻
		for (int i = 0; i < jelly.length; i++) {		
			jelly[i]=null;	
		}
	}

	public synchronized void TouchDown(float _x, float _y,GameVeiw gameVeiw) {
		// Ignore the tap while bombs are active, the game is over or paused, upDown is set, the
		// board is offset by replay_Y, or the point is outside the grid of 90-pixel cells starting
		// at CX, CY.
		if(!ZDManager.ISclear()||GameVeiw.ISlost||GameVeiw.ISwin||!GameVeiw.ISRUN||GameVeiw.upDown||Jelly.replay_Y!=0||_x<=GameMap.CX||_y<=GameMap.CY||_x>=(GameMap.map[0].length*90+GameMap.CX)||_y>=(GameMap.map.length*90+GameMap.CY)){
			return;
		}
		
		for(int i=0;i<jelly.length;i++){//遍历所有果冻，处理被触摸到的果冻
			if(jelly[i]!=null){
				if(_x>jelly[i].jelly_x&&_x<(jelly[i].jelly_x+70)&&_y>jelly[i].jelly_y&&_y<(jelly[i].jelly_y+70)){//只有当点击的坐标在果冻的70*70的像素范围内，果冻才会被处理
					switch (jelly[i].ID) {//最低级果冻被消除，其余果冻降一级，并记录到地图map中
					case 1:if(GameVeiw.SOUND){SoundManager.player(1);}//音效
					GameMap.TOUCH_NUM--;
					// Pixel to cell: jelly_y = CY+180 and jelly_x = CX+90 give map[2][1]. The cell
					// gets the jelly's new level, here 0 for empty.
					GameMap.map[(jelly[i].jelly_y-GameMap.CY)/90][(jelly[i].jelly_x-GameMap.CX)/90]=0;

					gameVeiw.txManager.create(1, jelly[i].jelly_x, jelly[i].jelly_y);//爆破图片
					gameVeiw.zdManager.create(jelly[i].jelly_x,jelly[i].jelly_y);//炸弹

					jelly[i]=null;//自我消除果冻
					break;
					case 2:if(GameVeiw.SOUND){SoundManager.player(1);}//音效
					GameMap.TOUCH_NUM--;
					GameMap.map[(jelly[i].jelly_y-GameMap.CY)/90][(jelly[i].jelly_x-GameMap.CX)/90]=1;

					old_x=jelly[i].jelly_x;//记录坐标，创建降一级的新果冻
					old_y=jelly[i].jelly_y;
					jelly[i]=null;
					// create takes the first free slot, possibly this one, and the lower-level
					// jelly keeps the same position.
					create(1, old_x, old_y);
					break;

					case 3:if(GameVeiw.SOUND){SoundManager.player(1);}//音效
					GameMap.TOUCH_NUM--;
					GameMap.map[(jelly[i].jelly_y-GameMap.CY)/90][(jelly[i].jelly_x-GameMap.CX)/90]=2;

					old_x=jelly[i].jelly_x;
					old_y=jelly[i].jelly_y;
					jelly[i]=null;
					create(2, old_x, old_y);
					break;
					case 4:if(GameVeiw.SOUND){SoundManager.player(1);}//音效
					GameMap.TOUCH_NUM--;
					GameMap.map[(jelly[i].jelly_y-GameMap.CY)/90][(jelly[i].jelly_x-GameMap.CX)/90]=3;
					old_x=jelly[i].jelly_x;
					old_y=jelly[i].jelly_y;
					// In endless mode a level-4 tap gives back the tap taken above.
					if(GameVeiw.WUJIN){if(jelly[i]!=null){GameMap.TOUCH_NUM++;}}//无尽模式下点击最高级果冻不消耗次数
					jelly[i]=null;
					create(3, old_x, old_y);

					break;
					default:
						break;
					}
				}
			}
		}
	}


	public void TouchUp(float _x, float _y,GameVeiw gameVeiw) {
		old_y=0;
		old_x=0;
	}

}
