/*
 * Robolectric tests of the comm package, run against the test application. They cover the stored
 * settings and message history, and the parsing of an "@@@@@"-joined login reply into ServerConfig
 * fields. They also cover the message adapter's order, type tags, row colours and keyword
 * highlighting. Further tests drive the list view's pull-to-refresh and load-more footer through
 * raw touch events and clicks, check the spinner popup and the scrolling text's saved state, and
 * test paging, area-code and device-info helpers. Posted work is only run where a test idles the
 * main looper itself.
 */
package com.lanlarel.comm;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lanlarel.CZLYClient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * NATIVE graphics lets colour() read real drawn pixels from row backgrounds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommTest {
	private final MySuperApplication app = (MySuperApplication) RuntimeEnvironment.getApplication();

	@Test
	public void settingsAndMessageStore() {
		app.saveSetting("user", "wang");
		assertEquals("wang", app.getSetting("user"));
		// An unknown key gives the empty string, not null.
		assertEquals("", app.getSetting("missing"));
		for (String m : new String[] {"a", "b", "a", "c"}) {
			assertTrue(app.insertMessage(m));
		}
		// History comes back newest first, keeps duplicates, and ends every entry with "||".
		assertEquals("c||a||b||a||", app.getRecentMessages());
		// Deleting "a" removes both copies, leaving only c and b.
		assertTrue(app.deleteMessage("a"));
		assertEquals("c||b||", app.getRecentMessages());
		assertTrue(app.clearWlInfo());
		assertEquals("", app.getRecentMessages());
	}

	/**
	 * Builds 25 reply fields: "OK", then field i holds i*10, so segmentN is expected to hold N*10.
	 */
	private static String[] config() {
		String[] parts = new String[25];
		parts[0] = "OK";
		for (int i = 1; i < 25; i++) {
			parts[i] = String.valueOf(i * 10);
		}
		return parts;
	}

	@Test
	public void loadServerConfig() {
		app.loadServerConfig(String.join("@@@@@", config()));
		ServerConfig c = app.serverConfig;
		// Segments 1, 7, 8, 9 and 20 to 24 are parsed as ints, and the rest stay strings.
		assertEquals(Arrays.asList(10, 70, 80, 90, 200, 210, 220, 230, 240), Arrays.asList(c.segment1,
				c.segment7, c.segment8, c.segment9, c.segment20, c.segment21, c.segment22, c.segment23, c.segment24));
		assertEquals(Arrays.asList("20", "30", "40", "50", "60", "100", "110", "120", "130", "140", "150", "160",
				"170", "180", "190"), Arrays.asList(c.segment2, c.segment3, c.segment4, c.segment5, c.segment6,
				c.segment10, c.segment11, c.segment12, c.segment13, c.segment14, c.segment15, c.segment16,
				c.segment17, c.segment18, c.segment19));

		// Fields are assigned in order with no rollback: segment2 is already "new" when "x" fails
		// at segment8, which keeps 80 from the previous load.
		String[] bad = config();
		bad[2] = "new";
		bad[8] = "x";
		try {
			app.loadServerConfig(String.join("@@@@@", bad));
			fail();
		} catch (NumberFormatException expected) {
		}
		assertEquals("new", c.segment2);
		assertEquals(80, c.segment8);

		// With 21 fields (indices 0 to 20), segment19 and segment20 are still set, and reading
		// index 21 throws.
		bad = Arrays.copyOf(config(), 21);
		bad[19] = "short";
		try {
			app.loadServerConfig(String.join("@@@@@", bad));
			fail();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
		assertEquals("short", c.segment19);
		assertEquals(200, c.segment20);
	}

	/**
	 * Returns the top-left pixel of the row's bitmap background.
	 */
	private static int colour(View row) {
		return ((BitmapDrawable) row.getBackground()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void adapterOrderTagsAndRows() {
		// "货源" and "0" show as 【货】, while "车源" and "1" show as 【车】.
		MsgInfos x = new MsgInfos("货源", "x", "西安|兰州|139|0");
		MsgInfos a = new MsgInfos("0", "a", "");
		MsgInfos b = new MsgInfos("车源", "b", "note");
		MsgInfos c = new MsgInfos("1", "c", "");
		MsgListAdapter adapter = new MsgListAdapter(app, new ArrayList());
		adapter.appendMessages(Arrays.asList(x));
		// Prepended items go in front in reverse order: [x] becomes [b, a, x], then appending c
		// gives [b, a, x, c].
		adapter.prependMessages(Arrays.asList(a, b));
		adapter.appendMessages(Arrays.asList(c));
		assertEquals(Arrays.asList(b, a, x, c), Arrays.asList(adapter.getItem(0), adapter.getItem(1),
				adapter.getItem(2), adapter.getItem(3)));
		// Row text is the tag, the content, then the extra info in brackets, formatted the same
		// way formatExtraInfo does.
		String[] text = {"【车】b[note]", "【货】a[]", "【货】x[" + x.formatExtraInfo("西安|兰州|139|0") + "]", "【车】c[]"};
		for (int i = 0; i < 4; i++) {
			View row = adapter.getView(i, null, null);
			assertEquals(text[i], ((TextView) row.findViewById(R.id.content)).getText().toString());
			// Even rows get 0xFFEEF2F7, and odd rows get white.
			assertEquals(i % 2 == 0 ? 0xFFEEF2F7 : 0xFFFFFFFF, colour(row));
		}
		// Four '|' fields with a numeric last field become "start→stop phone" plus a MM-dd HH:mm
		// time.
		assertTrue(x.formatExtraInfo("西安|兰州|139|0").matches("西安→兰州 139 \\d\\d-\\d\\d \\d\\d:\\d\\d"));
		// A non-numeric last field, five fields, or three fields are returned unchanged.
		for (String other : new String[] {"西安|兰州|139|now", "西安|兰州|139|1|2", "西安|兰州|139"}) {
			assertEquals(other, x.formatExtraInfo(other));
		}
	}

	/**
	 * Filters a one-row adapter (content "煤炭,钢材 煤") by region "全国" and a keyword. It returns, in
	 * span order, each substring covered by a bold span and a red span with identical bounds.
	 */
	private static List<String> highlighted(String keyword) {
		MsgListAdapter adapter = new MsgListAdapter(RuntimeEnvironment.getApplication(),
				new ArrayList(Arrays.asList(new MsgInfos("0", "煤炭,钢材 煤", ""))));
		adapter.setFilter("全国", keyword);
		Spanned s = (Spanned) ((TextView) adapter.getView(0, null, null).findViewById(R.id.content)).getText();
		List<String> out = new ArrayList<>();
		for (StyleSpan b : s.getSpans(0, s.length(), StyleSpan.class)) {
			int start = s.getSpanStart(b), end = s.getSpanEnd(b);
			for (ForegroundColorSpan f : s.getSpans(start, end, ForegroundColorSpan.class)) {
				if (b.getStyle() == Typeface.BOLD && f.getForegroundColor() == 0xFFFF0000
						&& s.getSpanStart(f) == start && s.getSpanEnd(f) == end) {
					out.add(s.subSequence(start, end).toString());
				}
			}
		}
		return out;
	}

	@Test
	public void adapterHighlightsKeywords() {
		// The region word as keyword highlights nothing.
		assertEquals(Arrays.asList(), highlighted("全国"));
		// A space does not split terms, so "钢材 煤" matches as one run.
		assertEquals(Arrays.asList("钢材 煤"), highlighted("钢材 煤"));
		// Commas split terms, and every occurrence is marked: the 煤 in 煤炭, then 钢材, then the final
		// 煤.
		assertEquals(Arrays.asList("煤", "钢材", "煤"), highlighted("煤,钢材"));
		// Empty terms from leading or doubled commas mark nothing extra.
		assertEquals(Arrays.asList("煤", "钢材", "煤"), highlighted(",煤,,钢材"));
		assertEquals(Arrays.asList("煤", "煤"), highlighted("煤,0"));
	}

	/**
	 * Counts both callbacks: onReset fires for a pull-to-refresh and onRefresh for a load-more
	 * click, as the list tests register it.
	 */
	private static class Counter implements ResetListener, RefreshListener {
		int resets, loads;

		public void onReset() {
			resets++;
		}

		public void onRefresh() {
			loads++;
		}
	}

	/**
	 * Sends one event at x=10 straight to onTouchEvent, skipping dispatch, then recycles it.
	 */
	private static void touch(MyListView list, int action, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, 10, y, 0);
		list.onTouchEvent(e);
		e.recycle();
	}

	/**
	 * A pull presses at y=0, moves twice, and releases at the last y.
	 */
	private static void pull(MyListView list, float y1, float y2) {
		touch(list, MotionEvent.ACTION_DOWN, 0);
		touch(list, MotionEvent.ACTION_MOVE, y1);
		touch(list, MotionEvent.ACTION_MOVE, y2);
		touch(list, MotionEvent.ACTION_UP, y2);
	}

	/**
	 * Hosts the list in a set-up Activity. The adapter it hands back puts the refresh header at
	 * position 0 and the load-more footer at the last position.
	 */
	private static MyListView listView() {
		MyListView list = new MyListView(Robolectric.buildActivity(Activity.class).setup().get());
		list.setAdapter(new MsgListAdapter(RuntimeEnvironment.getApplication(), new ArrayList()));
		return list;
	}

	@Test
	public void listViewPullToRefresh() {
		MyListView list = listView();
		View header = list.getAdapter().getView(0, null, list);
		// The header is hidden by a negative top padding equal to its height.
		int height = -header.getPaddingTop();
		assertTrue(height > 0);
		Counter counter = new Counter();
		list.setOnRefreshListener(counter);
		// First visible item 0 puts the list at its top, which a pull here relies on.
		list.onScroll(list, 0, 1, 2);
		// Released at 2*height, the pull does not refresh and the header is hidden again. At
		// 2*height+4 it refreshes once and the header is fully shown (padding 0).
		pull(list, 4, 2 * height);
		assertEquals(0, counter.resets);
		assertEquals(-height, header.getPaddingTop());
		pull(list, 4, 2 * height + 4);
		assertEquals(1, counter.resets);
		assertEquals(0, header.getPaddingTop());
		// finishRefresh hides the header and stamps string01 followed by a yyyy-MM-dd HH:mm:ss
		// time.
		list.finishRefresh();
		assertEquals(-height, header.getPaddingTop());
		String stamp = ((TextView) header.findViewById(R.id.head_lastUpdatedTextView)).getText().toString();
		String prefix = list.getContext().getString(R.string.string01);
		assertTrue(stamp, stamp.startsWith(prefix)
				&& stamp.substring(prefix.length()).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void listViewLoadMore() {
		MyListView list = listView();
		ListAdapter adapter = list.getAdapter();
		View footer = adapter.getView(adapter.getCount() - 1, null, list);
		View more = footer.findViewById(R.id.load_more_view);
		View text = footer.findViewById(R.id.load_more_tv);
		View loading = footer.findViewById(R.id.loading_layout);
		Counter counter = new Counter();
		list.setOnLoadMoreListener(counter);
		// The first click calls the listener and swaps the text for the loading indicator. A
		// second click while loading does not call it again, so loads stays 1.
		more.performClick();
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertEquals(View.GONE, text.getVisibility());
		more.performClick();
		assertEquals(1, counter.loads);
		// setLoading(false) restores the text and lets the next click load again.
		list.setLoading(false);
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(View.GONE, loading.getVisibility());
		more.performClick();
		assertEquals(2, counter.loads);
		// setLoading(true) hides both the text and the indicator, and further clicks are ignored.
		list.setLoading(true);
		assertEquals(View.GONE, text.getVisibility());
		assertEquals(View.GONE, loading.getVisibility());
		more.performClick();
		assertEquals(2, counter.loads);
	}

	@Test
	public void spinnerPopup() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A click on a button made with a null second argument must not throw.
		new SpinnerButton(activity, null).performClick();
		List<View> inflated = new ArrayList<>();
		// The callback receives the inflated popup content exactly once. Showing and dismissing
		// the popup later does not inflate it again.
		SpinnerButton button = new SpinnerButton(activity, R.layout.reg_popup, inflated::add);
		activity.setContentView(button);
		assertEquals(1, inflated.size());
		View content = inflated.get(0);
		assertSame(content, button.getPopupWindow().getContentView());
		for (int id : new int[] {R.id.textView1, R.id.textView2, R.id.textView3}) {
			assertNotNull(content.findViewById(id));
		}
		button.performClick();
		// The popup only shows once the main looper runs what the click posted.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertTrue(button.getPopupWindow().isShowing());
		button.dismissPopup();
		assertFalse(button.getPopupWindow().isShowing());
		assertEquals(1, inflated.size());
	}

	@Test
	public void autoScrollToggleAndState() {
		AutoScrollTextView view = new AutoScrollTextView(app);
		// Each click flips scrolling.
		view.performClick();
		assertTrue(view.scrolling);
		view.performClick();
		assertFalse(view.scrolling);

		AutoScrollTextView.SavedState saved = new AutoScrollTextView.SavedState(AbsSavedState.EMPTY_STATE);
		saved.scrolling = true;
		saved.scrollOffset = 12.5f;
		Parcel parcel = Parcel.obtain();
		saved.writeToParcel(parcel, 0);
		// Rewinds the parcel so CREATOR reads from the start of what was written.
		parcel.setDataPosition(0);
		view.onRestoreInstanceState((AutoScrollTextView.SavedState) AutoScrollTextView.SavedState.CREATOR
				.createFromParcel(parcel));
		parcel.recycle();
		assertTrue(view.scrolling);
		// Saving again yields the restored flag and offset unchanged.
		AutoScrollTextView.SavedState again = (AutoScrollTextView.SavedState) view.onSaveInstanceState();
		assertTrue(again.scrolling);
		assertEquals(12.5f, again.scrollOffset, 0);
	}

	@Test
	public void pagesAreaCodesAndDeviceInfo() {
		PagedList list = new PagedList();
		// The page count is -1 until set, and multiple pages means a count above 1.
		assertEquals(-1, list.getPageCount());
		assertFalse(list.hasMultiplePages());
		list.setPageCount(1);
		assertFalse(list.hasMultiplePages());
		list.setPageCount(2);
		assertTrue(list.hasMultiplePages());

		PhoneAreaCodes codes = new PhoneAreaCodes();
		// A bare district name is found, while the full "北京市海淀区" form and null both give "".
		assertEquals("010", codes.findAreaCode("海淀"));
		assertEquals("", codes.findAreaCode("北京市海淀区"));
		assertEquals("", codes.findAreaCode(null));

		// DeviceInfo is built from a set-up ProvinceCityActivity.
		DeviceInfo info = new DeviceInfo(Robolectric.buildActivity(ProvinceCityActivity.class).setup().get());
		HashMap map = info.getDeviceInfoMap();
		String text = info.getDeviceInfoText();
		// Each of the 11 entries appears as "key:value<br>", so splitting on "<br>" yields 11
		// parts, since split drops the trailing empty one.
		assertEquals(11, map.size());
		for (Object key : map.keySet()) {
			assertTrue(text.contains(key + ":" + map.get(key) + "<br>"));
		}
		assertEquals(11, text.split("<br>").length);
		// isNewerVersion(a, b) compares dot-separated parts as numbers: 1.2.9 to 1.3 is newer, and
		// 2.0 to 10.1 is newer (not a string comparison).
		assertTrue(info.isNewerVersion("1.2.9", "1.3"));
		assertFalse(info.isNewerVersion("1.2", "1.2.5"));
		assertTrue(info.isNewerVersion("2.0", "10.1"));
		assertFalse(info.isNewerVersion("10.0", "9.9"));
		// A one-part version runs out of parts, and a non-digit part fails to parse.
		try {
			info.isNewerVersion("1", "1.2");
			fail();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
		try {
			info.isNewerVersion("1.a", "1.2");
			fail();
		} catch (NumberFormatException expected) {
		}
	}
}
