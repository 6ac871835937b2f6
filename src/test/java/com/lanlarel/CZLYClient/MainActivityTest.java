/*
 * MainActivity tests: the list loads 20 messages per page through a load-more footer, a pull
 * prepends newer messages that match the filter, a failed load shows a toast, a row opens Detail,
 * the add button opens add1 and back closes every screen. The pull helper synthesises a drag
 * gesture on the list view.
 */
package com.lanlarel.CZLYClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanlarel.api.ApiClient;
import com.lanlarel.comm.MsgInfos;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@ClassRule
	public static final StubServer SERVER = new StubServer();

	static MainActivity open(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	private static void pull(MainActivity list) {
		long now = SystemClock.uptimeMillis();
		// Coordinates of one down, seven moves and one up; the jumps up to 1000 give a drag long
		// enough to count as a pull.
		int[] ys = {10, 20, 30, 40, 50, 400, 700, 1000, 1000};
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			list.listView.onTouchEvent(MotionEvent.obtain(now, now, action, 100, ys[i], 0));
		}
	}

	@Test
	public void pagesLoadOnDemandAndAPullBringsNewerOnTop() throws Exception {
		StubServer.point(true);
		StubServer.login("main1");
		// 45 messages split into pages of 20, 20 and 5.
		for (int i = 0; i < 45; i++) {
			ApiClient.getInstance().publish("main1", "货源", "江苏省南京市", "浙江省杭州市", "货" + i);
		}
		// The start filter 江苏省 has to match starts such as 江苏省南京市.
		MainActivity list = open(new Intent().putExtra("startArea", "江苏省"));
		View more = list.listView.findViewById(R.id.load_more_view);
		View moreText = list.listView.findViewById(R.id.load_more_tv);
		StubServer.waitUntil(() -> list.listAdapter.getCount() == 20);
		// The newest message, 货44, comes first.
		assertEquals("货44", ((MsgInfos) list.listAdapter.getItem(0)).getContent());
		more.performClick();
		StubServer.waitUntil(() -> list.listAdapter.getCount() == 40);
		assertEquals(View.VISIBLE, moreText.getVisibility());
		more.performClick();
		StubServer.waitUntil(() -> list.listAdapter.getCount() == 45);
		// The third page brings only 5, so no more pages remain and the footer text is hidden.
		assertEquals(View.GONE, moreText.getVisibility());
		assertTrue(!list.hasMorePages);

		ApiClient.getInstance().publish("main1", "车源", "江苏省苏州市", "上海市", "新车");
		ApiClient.getInstance().publish("main1", "车源", "广东省", "上海市", "别处");
		pull(list);
		// Only the 江苏省苏州市 message matches the filter, so the count goes from 45 to 46 while the
		// 广东省 one is left out.
		StubServer.waitUntil(() -> list.listAdapter.getCount() == 46);
		assertEquals("新车", ((MsgInfos) list.listAdapter.getItem(0)).getContent());
	}

	@Test
	public void failedLoadReportsNoConnection() throws Exception {
		StubServer.point(false);
		MainActivity list = open(new Intent());
		StubServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals(list.getString(R.string.netChkTxt), ShadowToast.getTextOfLatestToast());
		// A failed load adds nothing to the list.
		assertEquals(0, list.listAdapter.getCount());
	}

	@Test
	public void rowOpensDetailButtonOpensFormAndBackClosesEveryScreen() throws Exception {
		StubServer.point(true);
		StubServer.login("main3");
		ApiClient.getInstance().publish("main3", "车源", "湖北省", "湖南省", "有车 13711112222");
		login first = LoginTest.open();
		MainActivity list = open(new Intent().putExtra("startArea", "湖北省"));
		StubServer.waitUntil(() -> list.listAdapter.getCount() == 1);
		// Position 1, not 0, is the row of the only message.
		list.listView.performItemClick(null, 1, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(Detail.class.getName(), detail.getComponent().getClassName());
		assertEquals("有车 13711112222", ((MsgInfos) detail.getSerializableExtra("msg")).getContent());
		list.findViewById(R.id.addButton).performClick();
		assertEquals(add1.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		list.onBackPressed();
		// Back on the list must also finish the separately built login screen, which shows the
		// close reaching other activities.
		StubServer.waitUntil(() -> list.isFinishing() && first.isFinishing());
	}
}
