/*
 * Checks that starting the application sets up its service URL, an open database and the crash
 * handler as the default uncaught handler, and that the launch intent opens the login screen with
 * its login button shown.
 */
package com.lanlarel.CZLYClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanlarel.comm.CrashHandler;
import com.lanlarel.comm.MySuperApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void launcherIntentStartsApplicationAndLoginScreen() {
		MySuperApplication app = StubServer.app();
		assertEquals("/example/mclient/service.asp", app.getServiceUrl());
		assertTrue(app.db.isOpen());
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = Robolectric.buildActivity(login.class, intent).setup().get();
		assertEquals(login.class.getName(), intent.getComponent().getClassName());
		assertTrue(screen.findViewById(R.id.loginButton).isShown());
	}
}
