/*
 * Lists messages for a route taken from the intent extras, using R.string.quanguo for a missing
 * area and an empty day. At start a background thread tests the server. On success it clicks the
 * list's load-more footer; otherwise it posts MainLoadRunnable with messageId set. onRefresh
 * starts ListLoadTask and onReset starts ListRefreshTask, each given this activity. Tapping a row
 * that holds a MsgInfos opens Detail with it.
 */
package com.lanlarel.CZLYClient;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.lanlarel.api.ApiClient;
import com.lanlarel.comm.MsgInfos;
import com.lanlarel.comm.MsgListAdapter;
import com.lanlarel.comm.MyListView;
import com.lanlarel.comm.ProvinceCityActivity;
import com.lanlarel.comm.RefreshListener;

import java.util.ArrayList;

/**
 * The message list: pages from the server (load more at the footer), newer messages on a pull,
 * filtered by the route that add1's search hands in. Back closes every screen.
 */
public class MainActivity extends ProvinceCityActivity implements RefreshListener, com.lanlarel.comm.ResetListener {
	int messageId;
	String startArea;
	String endArea;
	String selectedDay;
	/**
	 * Stays 0 until the first page is requested.
	 */
	int currentPage = 0;
	MsgListAdapter listAdapter;
	boolean hasMorePages = true;
	MyListView listView;
	long lastTimestamp;

	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		startArea = extra("startArea", getString(R.string.quanguo));
		endArea = extra("endArea", getString(R.string.quanguo));
		selectedDay = extra("day", "");
		// The adapter starts empty; rows arrive only through the load and refresh tasks.
		listAdapter = new MsgListAdapter(this, new ArrayList());
		// Only the start area and the keywords reach the adapter's filter; endArea and selectedDay
		// are just kept in fields.
		listAdapter.setFilter(startArea, extra("keywords", ""));
		listView = (MyListView) findViewById(R.id.listView);
		listView.setAdapter(listAdapter);
		listView.setOnLoadMoreListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener((parent, view, position, id) -> {
			Object item = parent.getItemAtPosition(position);
			// Rows that are not MsgInfos, such as list headers or footers, are ignored on tap.
			if (item instanceof MsgInfos) {
				startActivity(new Intent(this, Detail.class).putExtra("msg", (MsgInfos) item));
			}
		});
		findViewById(R.id.addButton).setOnClickListener(v -> startActivity(new Intent(this, add1.class)));
		lastTimestamp = System.currentTimeMillis();
		loadFirstPage();
	}

	/**
	 * Returns none only when the extra is absent; an empty string extra is kept as it is.
	 */
	private String extra(String name, String none) {
		String value = getIntent().getStringExtra(name);
		return value == null ? none : value;
	}

	/** The first page loads through the footer's load more; no connection is reported instead. */
	private void loadFirstPage() {
		new Thread() {
			@Override
			public void run() {
				// Runs off the main thread because testConnection does network I/O. Any answer but
				// exactly "TestOK", including ApiClient's "Error" answer, takes the else branch.
				if (ApiClient.getInstance().testConnection().equals("TestOK")) {
					// The view work is posted to the main thread; the footer's own listener then
					// fetches the first page.
					handler.post(() -> listView.findViewById(R.id.load_more_view).performClick());
				} else {
					// Set before the post, so the value is in place when the runnable runs on the
					// main thread.
					messageId = R.string.netChkTxt;
					handler.post(new MainLoadRunnable(MainActivity.this));
				}
			}
		}.start();
	}

	@Override
	public void onRefresh() {
		new ListLoadTask(this).execute();
	}

	@Override
	public void onReset() {
		new ListRefreshTask(this).execute();
	}

	void showMessage(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onBackPressed() {
		closeAll();
	}
}
