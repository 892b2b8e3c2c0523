package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Map.GameMap;

import org.junit.Test;

public class LoseRetryTest extends Player {
	@Test
	public void spentTouchesLoseAndRetryRebuildsTheLevel() {
		playLevel(4);
		tapCell(2, 2);
		tapCell(2, 2);
		assertEquals(0, GameMap.TOUCH_NUM);
		waitFor(() -> GameVeiw.ISlost);
		// The lost panel.
		assertEquals(0xffb0bec5, frame().getPixel(74, 274));

		tap(322, 53);
		assertFalse(GameVeiw.ISlost);
		assertEquals(2, GameMap.TOUCH_NUM);
		assertEquals(3, GameMap.map[2][2]);
		assertEquals(3, at(2, 2).ID);
	}
}
