package com.rensanor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Tools.SoundManager;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;

import org.junit.Test;

public class LaunchTest extends Player {
	@Test
	public void startsOnTheMenuWithMusic() throws Exception {
		assertEquals(GameVeiw.GAME_LOAD, GameVeiw.CANVASINDEX);
		assertTrue(SoundManager.mp[0].isPlaying());
		Bitmap menu = frame();
		// The menu's background, and its start button at (200,400).
		assertEquals(0xff1b2a4a, menu.getPixel(300, 300));
		int start = menu.getPixel(205, 405);
		assertTrue(Color.green(start) > 200 && Color.red(start) < 150);
		// The README's start command looks at this picture of the first screen.
		try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
			menu.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
