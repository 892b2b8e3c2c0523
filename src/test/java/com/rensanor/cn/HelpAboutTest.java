package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpAboutTest extends Player {
	@Test
	public void helpAndAboutOpenAloneAndClose() {
		tap(43, 570);
		assertTrue(GameVeiw.HELP);
		assertEquals(0xffe3f2fd, frame().getPixel(240, 150));
		// Under the open page the other buttons don't react.
		tap(43, 670);
		tap(43, 760);
		tap(430, 760);
		tap(245, 449);
		assertFalse(GameVeiw.ABOUT);
		assertTrue(GameVeiw.SOUND);
		assertEquals(GameVeiw.GAME_LOAD, GameVeiw.CANVASINDEX);
		// The back button at the top left closes it.
		tap(50, 50);
		assertFalse(GameVeiw.HELP);

		tap(43, 670);
		assertTrue(GameVeiw.ABOUT);
		assertEquals(0xffede7f6, frame().getPixel(240, 150));
		back();
		assertFalse(GameVeiw.ABOUT);
		assertEquals(GameVeiw.GAME_LOAD, GameVeiw.CANVASINDEX);
	}
}
