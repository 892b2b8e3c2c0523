package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.Arrays;

import org.junit.Test;

public class AchievementKeysTest extends Player {
	@Test
	public void earnedAchievementsAreLoadedBackOnTheNextStart() {
		// Progress past level 29, and ten perfect levels, counted as the level select draws them.
		for (int i = 0; i < 10; i++) {
			GameVeiw.configUtil.saveInt("" + i, 3);
		}
		GameVeiw.configUtil.saveInt("Level", 29);
		GameVeiw.levelsManager.setLevel();
		tap(245, 449);
		tap(240, 283);
		waitFor(() -> GameVeiw.CJ[2] && GameVeiw.CJ[4]);

		// The achievements screen marks them; 完美主义 (row 5) is not earned.
		back();
		tap(430, 760);
		Bitmap screen = frame();
		for (int row : new int[] { 0, 2, 4 }) {
			assertEquals(0xff43a047, screen.getPixel(390, 222 + row * 85));
		}
		assertEquals(0xff9e9e9e, screen.getPixel(390, 222 + 5 * 85));

		// The next start's constructor loads them back (the old loop stops earning first).
		GameVeiw.ISRUN = false;
		Arrays.fill(GameVeiw.CJ, false);
		new GameVeiw(activity);
		assertTrue(GameVeiw.CJ[0]);
		assertTrue(GameVeiw.CJ[2]);
		assertTrue(GameVeiw.CJ[4]);
	}
}
