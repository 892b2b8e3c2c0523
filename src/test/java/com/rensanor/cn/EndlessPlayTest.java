package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Jelly.JellyManager;
import Jelly.Jelly;

import Map.GameMap;

import org.junit.Test;

public class EndlessPlayTest extends Player {
	@Test
	public void endlessDealsBoardsUntilTheTouchesRunOut() {
		// As winning level 30 leaves it (EndlessUnlockTest plays that).
		GameVeiw.ISWUJINMOSHI = true;
		tap(245, 449);
		tap(240, 613);

		// A level-4 jelly costs no touch.
		Jelly four = find(4);
		tap(four.jelly_x + 35, four.jelly_y + 35);
		assertEquals(10, GameMap.TOUCH_NUM);
		assertEquals(3, GameMap.map[(four.jelly_y - GameMap.CY) / 90][(four.jelly_x - GameMap.CX) / 90]);

		// A cleared board: next adds a touch and a level and deals a new board.
		JellyManager.crear();
		waitFor(() -> GameVeiw.ISwin);
		tap(240, 576);
		assertFalse(GameVeiw.ISwin);
		assertEquals(11, GameMap.TOUCH_NUM);
		assertEquals(2, GameVeiw.GUAN_NUM);
		assertEquals(30, jellies());

		// Running out of touches returns to the menu.
		while (GameMap.TOUCH_NUM > 0) {
			Jelly j = find(2) != null ? find(2) : find(3);
			tap(j.jelly_x + 35, j.jelly_y + 35);
		}
		waitFor(() -> GameVeiw.CANVASINDEX == GameVeiw.GAME_LOAD);
		// The level mode deals its own boards again.
		playLevel(1);
		assertEquals(1, GameMap.TOUCH_NUM);
		assertEquals(1, jellies());
	}
}
