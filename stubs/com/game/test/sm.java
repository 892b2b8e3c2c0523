package com.game.test;

import android.content.Context;

/**
 * Stand-in for an outside SDK that MyApp starts and that can't be had here. It only takes the two
 * calls MyApp makes and does nothing with them.
 */
public class sm {
	public static void m(Context context) {
	}

	public static void m(Context context, String appId) {
	}
}
