/*
 * Tests of the reg screen. One runs the whole path: opened from login, choosing a user type in a
 * popup, picking a place that fills the area code and this device's phone, registering, then
 * logging in with the returned fields. The others check that a city with no area code of its own
 * takes its province's code, and that a taken name is refused.
 */
package com.lanlarel.CZLYClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.EditText;

import com.lanlarel.comm.SpinnerButton;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegTest {
	@ClassRule
	public static final StubServer SERVER = new StubServer();


	private static reg fill(Intent intent, String username) {
		reg form = Robolectric.buildActivity(reg.class, intent).setup().get();
		((EditText) form.findViewById(R.id.username)).setText(username);
		((EditText) form.findViewById(R.id.password)).setText("pw");
		return form;
	}

	@Test
	public void newUserRegistersFromLoginAndLogsIn() throws Exception {
		StubServer.point(true);
		// The device line number set here is what the place pick copies into the phone field.
		shadowOf((TelephonyManager) StubServer.app().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13912345678");
		login screen = LoginTest.open();
		screen.findViewById(R.id.regButton).performClick();
		Intent toReg = shadowOf(screen).getNextStartedActivity();
		reg form = fill(toReg, "driver");

		SpinnerButton type = (SpinnerButton) form.findViewById(R.id.usertypeButton);
		type.performClick();
		// The popup opens on click, and choosing textView2 sets usertype2 as the label and closes
		// it.
		assertTrue(type.getPopupWindow().isShowing());
		type.getPopupWindow().getContentView().findViewById(R.id.textView2).performClick();
		assertEquals(form.getString(R.string.usertype2), type.getText().toString());
		assertTrue(!type.getPopupWindow().isShowing());

		Button place = (Button) form.findViewById(R.id.placeButton);
		place.performClick();
		// Here 河北省 is index 2, one less than in add1's list, which starts with 全国.
		StubServer.pick(2, DialogInterface.BUTTON_POSITIVE); // 河北省, on to its cities
		StubServer.pick(0, DialogInterface.BUTTON_NEUTRAL); // 石家庄市, fill in this device's data
		// The neutral button fills in the place, the area code 0311 and the device's number.
		assertEquals("河北省石家庄市", place.getText().toString());
		assertEquals("0311", ((EditText) form.findViewById(R.id.areacode)).getText().toString());
		assertEquals("13912345678", ((EditText) form.findViewById(R.id.phone)).getText().toString());
		place.performClick();
		StubServer.pick(2, DialogInterface.BUTTON_POSITIVE);
		// The negative button in the city dialog submits the registration.
		StubServer.pick(0, DialogInterface.BUTTON_NEGATIVE); // register

		StubServer.waitUntil(form::isFinishing);
		Intent result = shadowOf(form).getResultIntent();
		// Robolectric does not deliver results between separately built activities, so the form's
		// result is passed to login by hand.
		shadowOf(screen).receiveResult(toReg, shadowOf(form).getResultCode(), result);
		screen.findViewById(R.id.loginButton).performClick();
		StubServer.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// The user type chosen in the popup reaches the server and comes back as 车主 in segment3.
		assertEquals("车主", StubServer.app().serverConfig.segment3);
		assertEquals("13912345678", StubServer.app().serverConfig.segment10);
	}

	@Test
	public void cityWithoutCodeTakesItsProvinces() {
		reg form = fill(new Intent(), "chongqing");
		form.findViewById(R.id.placeButton).performClick();
		// Index 21 is 重庆市, whose first entry 渝中区 has no code of its own, so the province's 023 is
		// used.
		StubServer.pick(21, DialogInterface.BUTTON_POSITIVE); // 重庆市
		StubServer.pick(0, DialogInterface.BUTTON_NEUTRAL); // 渝中区, fill in this device's data
		assertEquals("023", ((EditText) form.findViewById(R.id.areacode)).getText().toString());
	}

	@Test
	public void takenNameIsRefused() throws Exception {
		StubServer.point(true);
		// Logging in as "taken" creates that user first, so the registration of the same name is
		// refused.
		StubServer.login("taken");
		reg form = fill(new Intent(), "taken");
		form.findViewById(R.id.submitButton).performClick();
		AlertDialog refusal = LoginTest.latestAlert();
		assertEquals("用户名已被注册", LoginTest.message(refusal));
		// A refused form stays open so the user can change the name.
		assertTrue(!form.isFinishing());
	}
}
