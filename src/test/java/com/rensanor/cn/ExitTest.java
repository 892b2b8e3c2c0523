package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import java.security.Permission;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ExitTest extends Player {
	@Test
	public void exitAsksThenFinishesAndEndsTheProcess() {
		tap(50, 50);
		assertEquals("是否退出游戏？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		back();
		assertEquals("是否退出游戏？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The process's end is caught here, so that this JVM lives on to tell.
		int[] status = { -1 };
		SecurityManager none = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			answer(DialogInterface.BUTTON_NEUTRAL);
		} catch (RuntimeException e) {
			// The exit stopped by the check above.
		}
		try {
			// The host destroys the finished activity, whose onDestroy ends the process too.
			controller.pause().stop().destroy();
		} catch (RuntimeException e) {
		} finally {
			System.setSecurityManager(none);
		}
		assertTrue(activity.isFinishing());
		assertEquals(0, status[0]);
		// The game loop ends with its activity.
		waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().equals(GameVeiw.class.getName()))));
	}
}
