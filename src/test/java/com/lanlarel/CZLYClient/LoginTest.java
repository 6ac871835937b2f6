/*
 * Tests of the login screen: a known user reaches MainActivity with the server config filled in, a
 * refusal shows the server's text, a down server offers retry and cancel, and an unknown user is
 * sent to reg, whose result fills the fields back in. The helpers open, logIn, latestAlert and
 * message are reused by MainActivityTest and RegTest.
 */
package com.lanlarel.CZLYClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlarel.api.ApiClient;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@ClassRule
	public static final StubServer SERVER = new StubServer();

	static login open() {
		// The launch intent opens the screen the way a launcher would.
		Intent intent = StubServer.app().getPackageManager().getLaunchIntentForPackage(StubServer.app().getPackageName());
		return Robolectric.buildActivity(login.class, intent).setup().get();
	}

	static void logIn(login screen, String username, String password) {
		((EditText) screen.findViewById(R.id.username)).setText(username);
		((EditText) screen.findViewById(R.id.password)).setText(password);
		screen.findViewById(R.id.loginButton).performClick();
	}

	/** The newest dialog that is not the progress dialog, once it shows. */
	static AlertDialog latestAlert() throws InterruptedException {
		AlertDialog[] found = new AlertDialog[1];
		// ProgressDialog is itself an AlertDialog, so it has to be excluded explicitly.
		StubServer.waitUntil(() -> {
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()) {
					// Shown dialogs come in the order they were shown, so the last match kept is
					// the newest.
					found[0] = (AlertDialog) dialog;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	static String message(AlertDialog dialog) {
		// android.R.id.message is the text view that holds an AlertDialog's message.
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void registeredUserLogsInToMainScreen() throws Exception {
		StubServer.point(true);
		// The user is registered through the API first, so the login finds an account.
		ApiClient.getInstance().register("lg1", "secret", "货主", "河北省", "石家庄市", "0311", "13800138000");
		login screen = open();
		logIn(screen, "lg1", "secret");
		Intent[] next = new Intent[1];
		// Login completes asynchronously; the lambda stores the started intent so it can be
		// checked after the wait.
		StubServer.waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertEquals("lg1", StubServer.app().serverConfig.segment2);
		// The login answer is parsed into serverConfig, where segment9 holds 20 for this stub.
		assertEquals(20, StubServer.app().serverConfig.segment9);
		// The progress dialog must be dismissed once the next screen has started.
		StubServer.waitUntil(() -> !screen.progressDialog.isShowing());
	}

	@Test
	public void wrongPasswordShowsServersRefusal() throws Exception {
		StubServer.point(true);
		ApiClient.getInstance().register("lg2", "secret", "货主", "河北省", "石家庄市", "0311", "13800138000");
		login screen = open();
		logIn(screen, "lg2", "wrong");
		// The server's refusal text is shown as it is, and no screen is started.
		assertEquals("密码错误", message(latestAlert()));
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void serverDownOffersRetryAndCancel() throws Exception {
		StubServer.point(false);
		login screen = open();
		logIn(screen, "lg3", "pw");
		AlertDialog dialog = latestAlert();
		// With no connection the dialog shows netChkTxt.
		assertEquals(screen.getString(R.string.netChkTxt), message(dialog));
		StubServer.point(true);
		ApiClient.getInstance().register("lg3", "pw", "货主", "河北省", "石家庄市", "0311", "13800138000");
		// The positive button retries with the same credentials, now against a live server where
		// the user exists.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StubServer.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		StubServer.point(false);
		logIn(screen, "lg3", "pw");
		AlertDialog second = latestAlert();
		// The negative button cancels the retry, and the dialog must close.
		second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StubServer.waitUntil(() -> !second.isShowing());
	}

	@Test
	public void unknownUserGoesToRegAndItsResultFillsTheFields() throws Exception {
		StubServer.point(true);
		login screen = open();
		logIn(screen, "newbie", "pw9");
		Intent[] next = new Intent[1];
		StubServer.waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
		assertEquals(reg.class.getName(), next[0].getComponent().getClassName());
		// Credentials an unknown user typed are forwarded to reg.
		assertEquals("newbie", next[0].getStringExtra("username"));
		assertEquals("pw9", next[0].getStringExtra("password"));

		screen.findViewById(R.id.regButton).performClick();
		Intent empty = shadowOf(screen).getNextStartedActivity();
		// The register button starts reg for a result with empty fields.
		assertEquals("", empty.getStringExtra("username"));
		assertNotNull(shadowOf(screen).getNextStartedActivityForResult());
		// Robolectric does not route results between activities, so the reg result is handed to
		// the login screen by hand.
		shadowOf(screen).receiveResult(empty, login.RESULT_OK,
				new Intent().putExtra("username", "back").putExtra("password", "pw1"));
		assertEquals("back", ((EditText) screen.findViewById(R.id.username)).getText().toString());
		assertEquals("pw1", ((EditText) screen.findViewById(R.id.password)).getText().toString());
	}
}
