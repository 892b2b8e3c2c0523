package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Jelly.JellyManager;

import Map.GameMap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;

public class PlayLevelTest extends Player {
	@Test
	public void levelOneIsWonWithItsOneTouch() throws Exception {
		playLevel(1);
		assertEquals(GameVeiw.GAME_START, GameVeiw.CANVASINDEX);
		assertEquals(1, GameMap.TOUCH_NUM);
		// A frame leaves its canvas as it found it, or the saves pile up frame after frame.
		Canvas canvas = new Canvas(Bitmap.createBitmap(GameVeiw.KF_SW, GameVeiw.KF_SH, Bitmap.Config.ARGB_8888));
		view.Panit(canvas);
		assertEquals(1, canvas.getSaveCount());

		tapCell(2, 2);
		assertEquals(0, GameMap.TOUCH_NUM);
		assertEquals(0, GameMap.map[2][2]);
		// The four drops fly out of the popped jelly's cell.
		assertTrue(count(frame(), 0xffff4081) > 0);

		waitFor(() -> GameVeiw.ISwin);
		assertFalse(GameVeiw.ISlost);
		for (int i = 0; i < JellyManager.jelly.length; i++) {
			assertNull(JellyManager.jelly[i]);
		}
		// The win panel, with its stars saved under the level's index.
		assertEquals(0xfffff59d, frame().getPixel(74, 274));
		waitFor(() -> GameVeiw.configUtil.loadInt("0") == 3);
		// Back from a pause, the won level stays won without a second fanfare.
		controller.pause().resume();
		sleep(300);
		assertEquals(1, effects().getResourcePlaybacks(R.raw.win).size());
	}

	static int count(Bitmap b, int colour) {
		int n = 0;
		for (int y = GameMap.CY; y < GameMap.CY + 6 * 90; y++) {
			for (int x = GameMap.CX; x < GameMap.CX + 5 * 90; x++) {
				if (b.getPixel(x, y) == colour) {
					n++;
				}
			}
		}
		return n;
	}
}
