/*
 * Spends level 4's two touches to lose, checks the loss sound is played once even across a pause,
 * then retries and finds the board and touches rebuilt.
 */
package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Map.GameMap;

import org.junit.Test;

public class LoseRetryTest extends Player {
	@Test
	public void spentTouchesLoseAndRetryRebuildsTheLevel() throws Exception {
		playLevel(4);
		tapCell(2, 2);
		// The second tap hits the lowered jelly in the same cell, using the last touch.
		tapCell(2, 2);
		assertEquals(0, GameMap.TOUCH_NUM);
		waitFor(() -> GameVeiw.ISlost);
		// The lost panel.
		assertEquals(0xffb0bec5, frame().getPixel(74, 274));
		// Back from a pause, the loss is not told again.
		controller.pause().resume();
		sleep(300);
		assertEquals(1, effects().getResourcePlaybacks(R.raw.levelfail).size());

		// The retry button.
		tap(322, 53);
		assertFalse(GameVeiw.ISlost);
		assertEquals(2, GameMap.TOUCH_NUM);
		assertEquals(3, GameMap.map[2][2]);
		assertEquals(3, at(2, 2).ID);
	}
}
