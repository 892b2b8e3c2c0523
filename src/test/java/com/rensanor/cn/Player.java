package com.rensanor.cn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import Jelly.JellyManager;
import Jelly.Jelly;

import Map.GameMap;

import Tools.SoundManager;

import ZDManager.ZDManager;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Starts the app as a phone does (MyApp, then GameActivity) and plays it as a player would. The
 * game loop lives as long as its activity and its state is static, so each test class launches
 * once in its own JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Player {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	protected GameVeiw view;

	@Before
	public void launch() {
		// The host's part, like a codec on a phone: Robolectric's player knows no media until told.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		view = activity.gameVeiw;
	}

	/** A finger at (x, y) in the 480x800 design space: DOWN, MOVE, UP. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x * GameActivity.SJ_SW / GameVeiw.KF_SW,
				y * GameActivity.SJ_SH / GameVeiw.KF_SH, 0);
		view.onTouchEvent(e);
		e.recycle();
	}

	/**
	 * From the menu: start, level mode, then level n's icon. Levels past the saved progress are
	 * opened first, as winning the ones before would.
	 */
	protected void playLevel(int n) {
		if (GameVeiw.configUtil.loadInt("Level") < n) {
			GameVeiw.configUtil.saveInt("Level", n);
			GameVeiw.levelsManager.setLevel();
		}
		tap(245, 449);
		tap(240, 283);
		tap(20 + (n - 1) % 5 * 90 + 40, 140 + (n - 1) / 5 * 90 + 40);
	}

	/** Taps the centre of the jelly in grid row r, column c. */
	protected void tapCell(int r, int c) {
		tap(c * 90 + 20 + 35, r * 90 + 140 + 35);
	}

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Presses a button of the dialog on screen. */
	protected void answer(int which) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the game loop to bring the condition about. */
	protected void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("the game never got there");
			}
			sleep(20);
		}
	}

	protected void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Waits until every drop is gone. */
	protected void settle() {
		waitFor(ZDManager::ISclear);
	}

	/** The sound effects played so far, as the host's pool records them. */
	protected static ShadowSoundPool effects() throws ReflectiveOperationException {
		Field pool = SoundManager.class.getDeclaredField("sPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(null));
	}

	/** One whole frame, as GameVeiw draws it. */
	protected Bitmap frame() {
		Bitmap b = Bitmap.createBitmap(GameVeiw.KF_SW, GameVeiw.KF_SH, Bitmap.Config.ARGB_8888);
		view.Panit(new Canvas(b));
		return b;
	}

	/** The jelly in grid row r, column c, or null. */
	protected static Jelly at(int r, int c) {
		for (Jelly j : JellyManager.jelly) {
			if (j != null && j.jelly_x == c * 90 + GameMap.CX && j.jelly_y == r * 90 + GameMap.CY) {
				return j;
			}
		}
		return null;
	}

	/** Some jelly of level id, or null. */
	protected static Jelly find(int id) {
		for (Jelly j : JellyManager.jelly) {
			if (j != null && j.ID == id) {
				return j;
			}
		}
		return null;
	}

	/** How many jellies are on the board. */
	protected static int jellies() {
		int n = 0;
		for (Jelly j : JellyManager.jelly) {
			if (j != null) {
				n++;
			}
		}
		return n;
	}
}
