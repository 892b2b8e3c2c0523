package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Map.GameMap;

import android.content.DialogInterface;

import org.junit.Test;

public class DropRulesTest extends Player {
	@Test
	public void dropsChainAndLowerHigherJelliesWithoutTouches() {
		// Level 2: nine level-1 jellies, one touch; the drops' chain clears the board.
		playLevel(2);
		tapCell(0, 2);
		waitFor(() -> GameVeiw.ISwin);
		assertEquals(0, GameMap.TOUCH_NUM);

		back();
		answer(DialogInterface.BUTTON_NEUTRAL);
		// Level 10: the drop going up from (3,1) meets the level-2 jelly at (2,1).
		playLevel(10);
		tapCell(3, 1);
		settle();
		assertEquals(1, GameMap.TOUCH_NUM);
		assertEquals(1, GameMap.map[2][1]);
		assertEquals(1, at(2, 1).ID);
		assertEquals(2, at(0, 2).ID);
		assertFalse(GameVeiw.ISwin || GameVeiw.ISlost);
	}
}
