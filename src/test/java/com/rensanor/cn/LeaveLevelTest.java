/*
 * Checks the question a level asks before leaving: a negative answer or a dismissal lets the level
 * go on, while the neutral answer returns to the menu, clearing jellies, drops and effects but
 * keeping saved stars.
 */
package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Jelly.JellyManager;

import TX.TXManager;

import ZDManager.ZDManager;

import android.content.DialogInterface;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LeaveLevelTest extends Player {
	@Test
	public void homeAndBackAskBeforeReturningToTheMenu() throws Exception {
		playLevel(2);
		// The home button at the top right asks the same question as back.
		tap(422, 53);
		assertEquals("是否返回菜单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The level waits behind the question.
		assertFalse(GameVeiw.ISRUN);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(GameVeiw.GAME_START, GameVeiw.CANVASINDEX);
		assertTrue(GameVeiw.ISRUN);
		back();
		assertFalse(GameVeiw.ISRUN);
		// Dismissed with no answer, the level goes on.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		// The dismissal is handled on the main looper, so the looper is idled before ISRUN is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(GameVeiw.ISRUN);

		// Back while the drops fly: the menu, with jellies, drops and effects gone.
		tapCell(1, 1);
		// Just after a tap the drops are still flying, so back is pressed while the pool is not
		// empty.
		assertFalse(ZDManager.ISclear());
		back();
		answer(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(GameVeiw.GAME_LOAD, GameVeiw.CANVASINDEX);
		assertTrue(ZDManager.ISclear());
		for (Object jelly : JellyManager.jelly) {
			assertNull(jelly);
		}
		// TXManager's effects array is private and static, so it is read by reflection with a null
		// target.
		Field effects = TXManager.class.getDeclaredField("effects");
		effects.setAccessible(true);
		for (Object effect : (Object[]) effects.get(null)) {
			assertNull(effect);
		}

		// After a win, leaving keeps the level's stars.
		playLevel(1);
		tapCell(2, 2);
		waitFor(() -> GameVeiw.ISwin);
		tap(422, 53);
		answer(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(GameVeiw.ISwin);
		// Level 1's stars are kept under key "0", the level number minus one.
		assertEquals(3, GameVeiw.configUtil.loadInt("0"));
	}
}
