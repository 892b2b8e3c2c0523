/*
 * Draws the level-won overlay and handles its next arrow. render shows a score of (100 -
 * JellyManager.time) * 10, picks a star count from JellyManager.time, keeps it in the static stars
 * field, and saves it under NOWLEVEL on every draw. A press and release on the arrow advances the
 * level (or GUAN_NUM and GameMap.TOUCH_NUM in WUJIN), then clears effects and rebuilds the map.
 */
package com.rensanor.cn;

import Jelly.JellyManager;

import Map.GameMap;

import TX.TXManager;

import Tools.ImageTools;
import Tools.SoundManager;
import Tools.Tools;

import ZDManager.ZDManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//关卡成功
public class Game_Win {
	Bitmap im[]=new Bitmap[10];
	/**
	 * True while the touch is inside the next arrow; it selects im[5] over im[4] and arms TouchUp.
	 */
	boolean next;
	public Game_Win() {
		im[0]=Tools.createBitmapByStream("BJ/win");
		// 1星level
		im[1] = Tools.createBitmapByStream("BJ/gameoverstar1");
		im[2] = Tools.createBitmapByStream("BJ/gameoverstar2");
		im[3] = Tools.createBitmapByStream("BJ/gameoverstar3");
		//分数标签
				im[6]=Tools.createBitmapByStream("BJ/win_num");
				//数字图片
				im[7]=Tools.createBitmapByStream("BJ/winnumber");
		//下个关卡
		im[4]=Tools.createBitmapByStream("BJ/next");
		im[5]=Tools.createBitmapByStream("BJ/next1");
		next=false;
	}
	/**
	 * Also read by GameVeiw's return dialog to save stars when leaving after a win.
	 */
	public  static int stars;
	public void render(Canvas g,Paint p){
		Tools.drawFillRect(g, 0, 0, 0, GameVeiw.KF_SW, GameVeiw.KF_SH, 120, p);
		g.drawBitmap(im[0], 64,264, p);
		 g.drawBitmap(im[6],140,465, p);
         // With time 7, the number drawn is 930.
         ImageTools.paintNumber(g, im[7], (100-JellyManager.time)*10, 190, 475, 3, 29, 
                p);
		//判断星级
		 if(JellyManager.time<5){
		 	// Time under 5 gives 3 stars, 5 to 14 gives 2, and 15 or more gives 1; for example,
		 	// time 7 gives 2.
		 	stars=3;
		 	g.drawBitmap(im[3],120, 366, p);
		 	GameVeiw.configUtil.saveInt(""+GameVeiw.NOWLEVEL,stars);
		}else if(JellyManager.time>=5&&JellyManager.time<15){
			stars=2;
			g.drawBitmap(im[2],120, 366, p);
			GameVeiw.configUtil.saveInt(""+GameVeiw.NOWLEVEL,stars);
		}else if(JellyManager.time>=15){
			stars=1;
			g.drawBitmap(im[1],120, 366, p);
			GameVeiw.configUtil.saveInt(""+GameVeiw.NOWLEVEL,stars);
		}
		//下一步箭头
		if(!next){
			g.drawBitmap(im[4], 135, 546, p);
		}else{
			g.drawBitmap(im[5], 135, 546, p);
		}
	}
	public void TouchDown(float _x,float _y){
		if(_x>135&&_x<im[4].getWidth()+135&&_y>546&&_y<im[4].getHeight()+546){
			next=true;
		}else{
			next=false;
		}
	}
	public void TouchUp(float _x,float _y){
		if(next){
			if(GameVeiw.SOUND){
				SoundManager.player(4);
			}
			next=false;
			if(!GameVeiw.WUJIN){
				//如果NOWLEVEL的下一关正好==Level；
				if(GameVeiw.NOWLEVEL+1==GameVeiw.configUtil.loadInt("Level")){
					//存储的NOWLEVEL的下一个
					GameVeiw.NOWLEVEL=GameVeiw.configUtil.loadInt("Level");
					// When the next level equals the stored Level, play moves to it and Level
					// rises by one while below 30: NOWLEVEL 4 with Level 5 becomes NOWLEVEL 5 with
					// Level 6.
					if(GameVeiw.NOWLEVEL<30){
						GameVeiw.configUtil.saveInt("Level", GameVeiw.configUtil.loadInt("Level")+1);
					}
					
				}else{//如果配置的Level大于或者小于NOWLEVEL+1；
					// Otherwise NOWLEVEL simply steps up, capped at 29.
					GameVeiw.NOWLEVEL++;
					if(GameVeiw.NOWLEVEL>=29){
						GameVeiw.NOWLEVEL=29;
					}
				}
				GameVeiw.levelsManager.setLevel();
				//关卡开始数值
				GameVeiw.GUAN_NUM++;
				if(GameVeiw.GUAN_NUM>=30){
					// GUAN_NUM is capped at 30.
					GameVeiw.GUAN_NUM=30;
				}
			}else{
				//关卡
				GameVeiw.GUAN_NUM++;
				//摸式中的关卡
				GameMap.TOUCH_NUM++;
			}
			
			 // Closes the overlay and resumes updates; the map is rebuilt and the animation
			 // counters zeroed for the next level.
			 GameVeiw.ISwin=false;
	        //游戏开始
	        GameVeiw.ISRUN=true;
			 //清空爆破数组
	        ZDManager.clearZD();
	        //清空道具数组
	        TXManager.clearTX();
	        //走下一关
	        GameMap.creatMap();
	        //果冻爆破转圈，以及动画第一次的原始参数
	        JellyManager.t=0;
	        //第几帧的参数
	        JellyManager.time=0;
		}
	
	}
}
