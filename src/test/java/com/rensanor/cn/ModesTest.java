package com.rensanor.cn;

import static org.junit.Assert.assertEquals;

import Map.GameMap;

import android.graphics.Bitmap;

import org.junit.Test;

public class ModesTest extends Player {
	@Test
	public void modeScreenAndLevelSelect() {
		tap(245, 449);
		assertEquals(GameVeiw.GAME_MOSHI, GameVeiw.CANVASINDEX);
		back();
		assertEquals(GameVeiw.GAME_LOAD, GameVeiw.CANVASINDEX);

		// Two levels open, level 1 with three stars, level 2 with one.
		GameVeiw.configUtil.saveInt("0", 3);
		GameVeiw.configUtil.saveInt("1", 1);
		GameVeiw.configUtil.saveInt("Level", 2);
		GameVeiw.levelsManager.setLevel();
		tap(245, 449);
		tap(240, 283);
		assertEquals(GameVeiw.GAME_CHOSE_LEVELS, GameVeiw.CANVASINDEX);
		Bitmap levels = frame();
		assertEquals(0xffb2ff59, levels.getPixel(90, 200));
		assertEquals(0xffb2ff59, levels.getPixel(180, 200));
		assertEquals(0xff616161, levels.getPixel(270, 200));
		// Stars under each open level, and the perfect mark on level 1 alone.
		assertEquals(0xffffeb3b, levels.getPixel(80, 220));
		assertEquals(0xffffeb3b, levels.getPixel(130, 220));
		assertEquals(0xff37474f, levels.getPixel(150, 220));
		assertEquals(0xffffd600, levels.getPixel(46, 140));
		assertEquals(0xff2a1b3d, levels.getPixel(136, 130));
		back();
		assertEquals(GameVeiw.GAME_LOAD, GameVeiw.CANVASINDEX);

		// A locked level does nothing; an open one starts.
		tap(245, 449);
		tap(240, 283);
		tap(240, 180);
		assertEquals(GameVeiw.GAME_CHOSE_LEVELS, GameVeiw.CANVASINDEX);
		tap(150, 180);
		assertEquals(GameVeiw.GAME_START, GameVeiw.CANVASINDEX);
		assertEquals(1, GameVeiw.NOWLEVEL);
		assertEquals(2, GameVeiw.GUAN_NUM);
		assertEquals(1, GameMap.TOUCH_NUM);
	}
}
