/*
 * Wins level 30 and checks that the unlock is set and saved, then starts endless mode and checks
 * its first board, its ten touches and the 无尽之夜 achievement.
 */
package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Map.GameMap;

import android.content.DialogInterface;

import org.junit.Test;

public class EndlessUnlockTest extends Player {
	@Test
	public void winningLevelThirtyOpensEndlessMode() {
		playLevel(30);
		// One tap at row 0, column 1 must be enough to end level 30 in a win.
		tapCell(0, 1);
		waitFor(() -> GameVeiw.ISwin);
		assertTrue(GameVeiw.ISWUJINMOSHI);
		assertTrue(GameVeiw.configUtil.loadBoolean("无尽模式"));

		back();
		// The neutral answer leaves the finished level for the menu.
		answer(DialogInterface.BUTTON_NEUTRAL);
		tap(245, 449);
		tap(240, 613);
		assertEquals(GameVeiw.GAME_START, GameVeiw.CANVASINDEX);
		assertTrue(GameVeiw.WUJIN);
		assertEquals(1, GameVeiw.GUAN_NUM);
		assertEquals(10, GameMap.TOUCH_NUM);
		// A random 6x5 board, a jelly in every cell.
		assertEquals(6, GameMap.map.length);
		for (int[] row : GameMap.map) {
			assertEquals(5, row.length);
			for (int cell : row) {
				assertTrue(cell >= 1 && cell <= 4);
			}
		}
		assertEquals(30, jellies());
		assertTrue(GameVeiw.CJ[6]);
		assertTrue(GameVeiw.configUtil.loadBoolean("无尽之夜"));
	}
}
