/*
 * With endless mode not yet unlocked, its button only shows a toast, and play stays on the mode
 * screen with WUJIN off.
 */
package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EndlessLockedTest extends Player {
	@Test
	public void endlessStaysLockedBeforeLevelThirtyIsWon() {
		tap(245, 449);
		// Below the endless button is no button.
		tap(240, 780);
		// Nothing toasted yet, so the toast checked next comes from the endless button alone.
		assertNull(ShadowToast.getLatestToast());
		tap(240, 613);
		assertEquals("闯关模式未完成", ShadowToast.getTextOfLatestToast());
		assertEquals(GameVeiw.GAME_MOSHI, GameVeiw.CANVASINDEX);
		assertFalse(GameVeiw.WUJIN);
	}
}
