/*
 * Pausing the activity stops the menu music and clears the game loop's run flag; resuming starts
 * both again.
 */
package com.rensanor.cn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Tools.SoundManager;

import org.junit.Test;

public class PauseResumeTest extends Player {
	@Test
	public void pauseStopsMusicAndGameAndResumeStartsThem() {
		controller.pause();
		assertFalse(SoundManager.mp[0].isPlaying());
		assertFalse(GameVeiw.ISRUN);
		controller.resume();
		assertTrue(SoundManager.mp[0].isPlaying());
		assertTrue(GameVeiw.ISRUN);
	}
}
