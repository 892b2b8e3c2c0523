/*
 * Opens the achievements screen from the menu, checks that each row's mark colour follows
 * GameVeiw.CJ, then drags to see the scroll offset CJ.touch_y kept within its range and reset by
 * back.
 */
package com.rensanor.cn;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;

public class AchievementsScreenTest extends Player {
	@Test
	public void rowsScrollWithinTheirRangeAndBackResets() {
		GameVeiw.CJ[1] = true;
		tap(430, 760);
		assertEquals(GameVeiw.GAME_CJ, GameVeiw.CANVASINDEX);
		// Nine rows marked by GameVeiw.CJ: row 1 earned, row 0 not.
		assertEquals(0xff9e9e9e, frame().getPixel(390, 222));
		assertEquals(0xff43a047, frame().getPixel(390, 222 + 85));

		// A 300 px drag up would scroll to -300, but the offset stops at -220, the end of its
		// range.
		drag(600, 300);
		assertEquals(-220f, CJ.touch_y, 0);
		// Dragging 100 px down from there adds it: -220 + 100 = -120.
		drag(300, 400);
		assertEquals(-120f, CJ.touch_y, 0);
		// While dragging, the rows follow the finger.
		touch(MotionEvent.ACTION_DOWN, 240, 300);
		touch(MotionEvent.ACTION_MOVE, 240, 385);
		// Row 1 sits at 222 + 85, moved by the kept -120 and by the 85 px the finger has gone.
		assertEquals(0xff43a047, frame().getPixel(390, 222 + 85 - 120 + 85));
		// A 600 px pull from -120 would pass 0, so the release settles on 0.
		touch(MotionEvent.ACTION_MOVE, 240, 900);
		touch(MotionEvent.ACTION_UP, 240, 900);
		assertEquals(0f, CJ.touch_y, 0);

		// Leaves -100 set, so the 0 after back comes from leaving the screen.
		drag(400, 300);
		back();
		assertEquals(GameVeiw.GAME_LOAD, GameVeiw.CANVASINDEX);
		assertEquals(0f, CJ.touch_y, 0);
	}

	private void drag(float fromY, float toY) {
		touch(MotionEvent.ACTION_DOWN, 240, fromY);
		touch(MotionEvent.ACTION_MOVE, 240, toY);
		touch(MotionEvent.ACTION_UP, 240, toY);
	}
}
