/*
 * Wins level 1, then the next button opens level 2: progress saved as 2, the current level index
 * set to 1, and level 2's board built.
 */
package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Map.GameMap;

import org.junit.Test;

public class WinNextTest extends Player {
	@Test
	public void nextOpensAndBuildsTheNextLevel() {
		playLevel(1);
		tapCell(2, 2);
		waitFor(() -> GameVeiw.ISwin);

		tap(240, 576);
		assertFalse(GameVeiw.ISwin);
		assertEquals(2, GameVeiw.configUtil.loadInt("Level"));
		assertEquals(1, GameVeiw.NOWLEVEL);
		assertEquals(2, GameVeiw.GUAN_NUM);
		// Level 2's board and touches.
		assertEquals(1, GameMap.TOUCH_NUM);
		// Row 5, column 4 holds a level-1 jelly in level 2's layout.
		assertEquals(1, at(5, 4).ID);
	}
}
