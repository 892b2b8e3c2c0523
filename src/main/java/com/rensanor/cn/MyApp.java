/*
 * Application subclass whose onCreate calls sm.m with this instance, then with the context and an
 * ID string.
 */
package com.rensanor.cn;

import android.app.Application;

import com.game.test.sm;

public class MyApp extends Application{

	@Override
	public void onCreate() {
		super.onCreate();
		sm.m(this);
		sm.m(getApplicationContext(), "YOUR_APP_ID");
	}
}
