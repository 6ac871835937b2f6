/*
 * Robolectric tests of the add1 publish form against StubServer. They cover picking a route
 * through the cascading place dialogs, building content from phrase buttons, publishing it and
 * reading it back, handing a search to MainActivity, refusing empty content and managing the
 * stored recent messages. Tests that reach the server first point StubServer at a live endpoint
 * and log in; each StubServer.pick call chooses an item and presses a dialog button, as its inline
 * comment says.
 */
package com.lanlarel.CZLYClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.lanlarel.api.ApiClient;
import com.lanlarel.comm.MsgInfos;
import com.lanlarel.comm.PagedList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Add1Test {
	/**
	 * One StubServer is shared by every test in the class.
	 */
	@ClassRule
	public static final StubServer SERVER = new StubServer();

	private static add1 open() {
		// setup drives the activity through create, start and resume, so its views exist before
		// any click.
		return Robolectric.buildActivity(add1.class, new Intent()).setup().get();
	}


	private static String text(add1 form, int id) {
		return ((Button) form.findViewById(id)).getText().toString();
	}

	@Test
	public void publishFromButtonsAndFindTheRouteKept() throws Exception {
		StubServer.point(true);
		StubServer.login("add1");
		add1 form = open();
		// A fresh form with no kept route starts at 全国.
		assertEquals("全国", text(form, R.id.startButton));
		form.startButton.performClick();
		StubServer.pick(3, DialogInterface.BUTTON_POSITIVE); // 河北省, on to its cities
		StubServer.pick(0, DialogInterface.BUTTON_POSITIVE); // 石家庄市, on to its counties
		StubServer.pick(1, DialogInterface.BUTTON_POSITIVE); // the second county, done
		String start = text(form, R.id.startButton);
		// Going down to a county makes the label longer than the 7 characters of 河北省石家庄市.
		assertTrue(start.startsWith("河北省石家庄市") && start.length() > 7);
		form.stopButton.performClick();
		StubServer.pick(4, DialogInterface.BUTTON_POSITIVE); // 山西省
		StubServer.pick(1, DialogInterface.BUTTON_NEUTRAL); // its second city, done
		String stop = text(form, R.id.stopButton);
		form.typeBtn.performClick();
		// The second type entry sets the button to 车源, which the published message must carry.
		StubServer.pick(1, 0);
		assertEquals("车源", text(form, R.id.typeBtn));
		form.findViewById(R.id.button00).performClick();
		form.findViewById(R.id.button01).performClick();
		form.findViewById(R.id.button80).performClick();
		// button80 opens a list, and its first item is appended after the two phrase texts.
		StubServer.pick(0, 0);
		String content = form.getString(R.string.button00Txt) + form.getString(R.string.button01Txt)
				+ form.getResources().getStringArray(R.array.button80_item)[0];
		assertEquals(content, form.contentEdit.getText().toString());
		form.findViewById(R.id.submitButton).performClick();
		// Publishing completes asynchronously, so the test polls until the result toast appears.
		StubServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("信息发布成功"));
		assertEquals("", form.contentEdit.getText().toString());
		// After success the edit box is emptied and the content is stored as a recent message,
		// followed by "||".
		assertEquals(content + "||", StubServer.app().getRecentMessages());
		// Page 1 of the same start and stop route must hold the new message first.
		PagedList page = ApiClient.getInstance().loadPage(start, stop, "", "1");
		assertEquals(content, ((MsgInfos) page.get(0)).getContent());
		assertEquals("车源", ((MsgInfos) page.get(0)).getCategory());

		// A second form restores the route of the last publish from storage.
		add1 again = open();
		assertEquals(start, text(again, R.id.startButton));
		assertEquals(stop, text(again, R.id.stopButton));
		// The depth reached is kept: 2 after going down to a county, 1 after stopping at a city.
		assertEquals(2, again.startSign);
		assertEquals(1, again.stopSign);
		again.findViewById(R.id.recentButton).performClick();
		// Picking the first recent entry copies it back into the content box.
		StubServer.pick(0, DialogInterface.BUTTON_POSITIVE);
		assertEquals(content, again.contentEdit.getText().toString());
	}

	@Test
	public void searchOpensTheListWithRouteAndKeywords() {
		add1 form = open();
		form.findViewById(R.id.button55).performClick();
		form.findViewById(R.id.button56).performClick();
		// Keyword buttons are joined with a comma in the search box.
		String keywords = form.getString(R.string.button55Txt) + "," + form.getString(R.string.button56Txt);
		assertEquals(keywords, form.textInput.getText().toString());
		form.findViewById(R.id.searchButton).performClick();
		Intent list = shadowOf(form).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
		// The search passes the route and keywords to MainActivity as extras.
		assertEquals("全国", list.getStringExtra("startArea"));
		assertEquals(keywords, list.getStringExtra("keywords"));
		form.findViewById(R.id.clearTextButton).performClick();
		assertEquals("", form.textInput.getText().toString());
	}

	@Test
	public void emptyContentIsRefusedAndWholeCountryStopsTheCascade() {
		add1 form = open();
		form.findViewById(R.id.submitButton).performClick();
		assertEquals(form.getString(R.string.emptyContentTxt), ShadowToast.getTextOfLatestToast());
		// Idling the main looper lets any pending dismissal run before the progress dialog is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!form.progressDialog.isShowing());

		form.startButton.performClick();
		StubServer.pick(3, DialogInterface.BUTTON_NEUTRAL); // 河北省 only
		assertEquals("河北省", text(form, R.id.startButton));
		form.startButton.performClick();
		// 全国 ends the cascade even with the positive button, so the latest dialog is still the
		// province one.
		AlertDialog country = StubServer.pick(0, DialogInterface.BUTTON_POSITIVE); // 全国: no city dialog
		assertEquals(country, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("全国", text(form, R.id.startButton));
	}

	@Test
	public void recentMessagesCanBeDeletedAndCleared() {
		StubServer.app().insertMessage("甲");
		StubServer.app().insertMessage("乙");
		add1 form = open();
		form.findViewById(R.id.recentButton).performClick();
		// The recent list shows the newest first, so index 1 is 甲; the neutral button deletes it.
		StubServer.pick(1, DialogInterface.BUTTON_NEUTRAL); // delete 甲, the older one
		assertEquals("乙||", StubServer.app().getRecentMessages());
		form.findViewById(R.id.recentButton).performClick();
		// The negative button clears the whole store without choosing an item.
		StubServer.pick(-1, DialogInterface.BUTTON_NEGATIVE); // clear all
		assertEquals("", StubServer.app().getRecentMessages());
		form.findViewById(R.id.recentButton).performClick();
		assertEquals(form.getString(R.string.noRecentTxt), ShadowToast.getTextOfLatestToast());
		form.findViewById(R.id.closeButton).performClick();
		assertTrue(form.isFinishing());
	}
}
