/*
 * Calls ApiClient directly against StubServer to check that published messages come back in pages
 * and in incremental loads, that paging cuts at 20, and what comes back when the server is down.
 */
package com.lanlarel.CZLYClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lanlarel.api.ApiClient;
import com.lanlarel.comm.MsgInfos;
import com.lanlarel.comm.PagedList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
	private final ApiClient api = ApiClient.getInstance();

	@ClassRule
	public static final StubServer SERVER = new StubServer();

	@Test
	public void publishedMessageComesBackInPageAndLatest() throws Exception {
		StubServer.point(true);
		assertEquals("TestOK", api.testConnection());
		StubServer.login("api1");
		// A timestamp of "0" asks for everything, and the returned timestamp serves as the marker
		// for later loads.
		long before = api.loadLatest("", "", "", "0").getTimestamp();
		assertTrue(api.publish("api1", "货源", "河北省", "山西省", "有货 13800138000").startsWith("AddOK"));
		PagedList page = api.loadPage("河北省", "", "", "1");
		MsgInfos first = (MsgInfos) page.get(0);
		assertEquals("有货 13800138000", first.getContent());
		assertEquals("货源", first.getCategory());
		// extraInfo is "start|stop|phone|millis", and the phone is the number found in the
		// content.
		assertTrue(first.getExtraInfo().startsWith("河北省|山西省|13800138000|"));
		assertEquals(1, page.getPageCount());
		PagedList latest = api.loadLatest("", "", "", String.valueOf(before));
		assertEquals(1, latest.size());
		assertTrue(latest.getTimestamp() > before);
		// Asking again with the newest timestamp returns nothing new.
		assertEquals(0, api.loadLatest("", "", "", String.valueOf(latest.getTimestamp())).size());
		assertEquals(0, api.loadPage("广东省", "", "", "1").size());
	}

	@Test
	public void moreThanTwentyMessagesMakeTwoPages() throws Exception {
		StubServer.point(true);
		StubServer.login("api2");
		for (int i = 0; i < 21; i++) {
			api.publish("api2", "车源", "内蒙古自治区", "辽宁省", "车" + i);
		}
		PagedList first = api.loadPage("内蒙古自治区", "", "", "1");
		assertEquals(20, first.size());
		assertEquals(2, first.getPageCount());
		// 21 messages give pages of 20 and 1, newest first, so 车20 leads page 1.
		assertEquals("车20", ((MsgInfos) first.get(0)).getContent());
		assertEquals(1, api.loadPage("内蒙古自治区", "", "", "2").size());
	}

	@Test
	public void serverDownIsNoConnection() throws Exception {
		StubServer.point(false);
		assertNotEquals("TestOK", api.testConnection());
		// On failure loadPage reports a page count of -1 and loadLatest returns the timestamp it
		// was given.
		assertEquals(-1, api.loadPage("", "", "", "1").getPageCount());
		assertEquals(42, api.loadLatest("", "", "", "42").getTimestamp());
	}
}
