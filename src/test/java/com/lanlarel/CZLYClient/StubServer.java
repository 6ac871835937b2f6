package com.lanlarel.CZLYClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.lanlarel.api.ApiClient;
import com.lanlarel.comm.MySuperApplication;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * Runs stubs/CZLYServer.java on a free port for a test class (as its @ClassRule), and drives the
 * app's threads and dialogs.
 */
class StubServer extends ExternalResource {
	static int port;
	private static Process process;

	@Override
	protected void before() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/CZLYServer.java",
				String.valueOf(port)).redirectErrorStream(true).start();
		new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
	}

	@Override
	protected void after() {
		process.destroy();
	}

	static MySuperApplication app() {
		return (MySuperApplication) RuntimeEnvironment.getApplication();
	}

	/** Points the app at the stand-in; a port nothing listens on when down. */
	static void point(boolean up) throws Exception {
		int to = port;
		if (!up) {
			try (ServerSocket socket = new ServerSocket(0)) {
				to = socket.getLocalPort();
			}
		}
		app().saveSetting("serverAddress", "http://localhost:" + to);
	}

	/** Registers the user and logs in as it, the way login loads the answer. */
	static void login(String username) {
		ApiClient.getInstance().register(username, "pw", "货主", "河北省", "石家庄市", "0311", "13800138000");
		app().loadServerConfig(ApiClient.getInstance().login(username, "pw"));
	}

	/** Runs the main looper until the condition holds (background threads post to it). */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Clicks an item (when item >= 0) of the newest dialog, then one of its buttons (when not 0). */
	static AlertDialog pick(int item, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (item >= 0) shadowOf(dialog).clickOnItem(item);
		if (button != 0) dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}
}
