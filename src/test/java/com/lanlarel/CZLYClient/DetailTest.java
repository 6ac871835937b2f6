/*
 * Detail tests: the screen shows a MsgInfos passed as an extra and dials a number chosen from its
 * content or its extra info. The call helper opens the number list, picks an item, confirms and
 * idles the main looper so the started call activity is recorded.
 */
package com.lanlarel.CZLYClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanlarel.comm.MsgInfos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	private static Detail open(String content, String extra) {
		// MsgInfos is Serializable, so it can travel in an intent extra.
		Intent intent = new Intent().putExtra("msg", new MsgInfos("货源", content, extra));
		return Robolectric.buildActivity(Detail.class, intent).setup().get();
	}

	private static void call(Detail detail, int item) {
		detail.findViewById(R.id.callButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(item);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void callsTheChosenNumberOfTheMessage() {
		Detail detail = open("有货 联系0311-88886666", "河北省|山西省|13800138000|1765915200000");
		assertEquals("有货 联系0311-88886666", ((TextView) detail.findViewById(R.id.content)).getText().toString());
		String extra = ((TextView) detail.findViewById(R.id.extraInfo)).getText().toString();
		// The last 11 characters are the "MM-dd HH:mm" time, which depends on the time zone, so
		// they are cut off.
		assertEquals("河北省→山西省 13800138000 ", extra.substring(0, extra.length() - 11));
		// Item 1 is the phone from the extra info.
		call(detail, 1);
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:13800138000", dial.getDataString());
		call(detail, 0);
		// Item 0 is the content's number with its dash removed: 0311-88886666 becomes
		// 031188886666.
		assertEquals("tel:031188886666", shadowOf(detail).getNextStartedActivity().getDataString());
		detail.findViewById(R.id.closeButton).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void invalidNumberIsNotDialledAndNoNumberNoCall() {
		Detail detail = open("有货 13800138000", "");
		// Replacing the list with non-number text makes the dial refused with a toast and no call
		// started.
		detail.contacts = new String[] {"电话待定"};
		call(detail, 0);
		assertNull(shadowOf(detail).getNextStartedActivity());
		assertEquals(detail.getString(R.string.DialErrorTxt), ShadowToast.getTextOfLatestToast());
		// Content with no number leaves the call button disabled.
		assertFalse(open("面议", "").findViewById(R.id.callButton).isEnabled());
	}
}
