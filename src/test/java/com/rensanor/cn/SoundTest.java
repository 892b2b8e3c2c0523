/*
 * The sound button at (43, 760) toggles GameVeiw.SOUND, stopping or restarting the music, and
 * button clicks play their effect only while it is on.
 */
package com.rensanor.cn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Tools.SoundManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class SoundTest extends Player {
	@Test
	public void soundButtonTurnsMusicAndEffectsOffAndOn() throws Exception {
		ShadowSoundPool effects = effects();

		tap(43, 760);
		assertFalse(GameVeiw.SOUND);
		assertFalse(SoundManager.mp[0].isPlaying());
		// A button's click stays silent.
		tap(245, 449);
		// Back to the menu, so the next tap lands on the sound button again.
		back();
		assertFalse(effects.wasResourcePlayed(R.raw.allbutton));

		tap(43, 760);
		assertTrue(GameVeiw.SOUND);
		assertTrue(SoundManager.mp[0].isPlaying());
		tap(245, 449);
		assertTrue(effects.wasResourcePlayed(R.raw.allbutton));
	}
}
