package ZDManager;

import Jelly.JellyManager;
import Jelly.Jelly;

import Map.GameMap;

import Tools.ImageTools;
import Tools.SoundManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.rensanor.cn.GameVeiw;

/**
 * 
 * 炸弹管理：爆掉的果冻向上下左右各抛出一颗炸弹，炸弹打中的果冻如同被点击，但不消耗点击次数
 *
 */
public class ZDManager {
	/**
	 * Pixels a drop moves each frame. It stays under a jelly's 70 px, so no jelly is jumped.
	 */
	static final int SPEED = 30;
	/**
	 * Directions of the four drops: up, down, left, right.
	 */
	static final int[][] DIR = { { 0, -1 }, { 0, 1 }, { -1, 0 }, { 1, 0 } };

	public ZDManager() {
		bitmap = ImageTools.readBitMap_name("ZD/zd");
	}

	public void render(Canvas g, Paint paint) {
		for (int i = 0; i < zd.length; i++) {
			if (zd[i] != null) {
				g.drawBitmap(bitmap, zd[i][0] - bitmap.getWidth() / 2,
						zd[i][1] - bitmap.getHeight() / 2, paint);
			}
		}
	}

	public void upDate(GameVeiw gameVeiw) {
		for (int i = 0; i < zd.length; i++) {
			if (zd[i] == null) {
				continue;
			}
			zd[i][0] += zd[i][2];
			zd[i][1] += zd[i][3];
			// 飞出地图的炸弹消失
			if (zd[i][0] < GameMap.CX || zd[i][1] < GameMap.CY
					|| zd[i][0] >= GameMap.CX + GameMap.map[0].length * 90
					|| zd[i][1] >= GameMap.CY + GameMap.map.length * 90) {
				zd[i] = null;
				continue;
			}
			Jelly[] jelly = JellyManager.jelly;
			for (int j = 0; j < jelly.length; j++) {
				// The same 70x70 box JellyManager.TouchDown tests for a tap.
				if (jelly[j] != null && zd[i][0] > jelly[j].jelly_x && zd[i][0] < jelly[j].jelly_x + 70
						&& zd[i][1] > jelly[j].jelly_y && zd[i][1] < jelly[j].jelly_y + 70) {
					zd[i] = null;
					int x = jelly[j].jelly_x;
					int y = jelly[j].jelly_y;
					int id = jelly[j].ID;
					jelly[j] = null;
					if (GameVeiw.SOUND) {
						SoundManager.player(1);
					}
					GameMap.map[(y - GameMap.CY) / 90][(x - GameMap.CX) / 90] = id - 1;
					if (id == 1) {
						gameVeiw.txManager.create(1, x, y);// 爆破图片
						create(x, y);// 连锁爆破
					} else {
						GameVeiw.jellyManager.create(id - 1, x, y);
					}
					break;
				}
			}
		}
	}

	/**
	 * Four drops leave the centre of the jelly whose top-left is (x, y). Each takes the first free
	 * slot; when all are busy, the rest are dropped.
	 */
	public void create(int x, int y) {
		int n = 0;
		for (int i = 0; i < zd.length && n < DIR.length; i++) {
			if (zd[i] == null) {
				zd[i] = new int[] { x + 35, y + 35, DIR[n][0] * SPEED, DIR[n][1] * SPEED };
				n++;
			}
		}
	}

	public static void clearZD() {
		for (int i = 0; i < zd.length; i++) {
			zd[i] = null;
		}
	}

	public static boolean ISclear() {
		for (int i = 0; i < zd.length; i++) {
			if (zd[i] != null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Static, so all managers share one pool: each slot is x, y, step x, step y, or null.
	 */
	static int[][] zd = new int[100][];
	Bitmap bitmap;

}
