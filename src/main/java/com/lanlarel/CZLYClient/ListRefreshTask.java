/*
 * Fetches entries newer than activity.lastTimestamp in the background and prepends them to the
 * list adapter, then ends the list view's refresh state.
 */
package com.lanlarel.CZLYClient;

import android.os.AsyncTask;

class ListRefreshTask extends AsyncTask<Void, Void, Void> {
	final MainActivity activity;
	com.lanlarel.comm.PagedList result=new com.lanlarel.comm.PagedList();

	ListRefreshTask(MainActivity m) {
		this.activity = m;
	}

	@Override
	protected Void doInBackground(Void... params) {
		
			String start= activity.startArea;
			String end= activity.endArea;
			String day= activity.selectedDay;
			// Areas equal to the quanguo string are sent as empty strings.
			if (start.equals(activity.getString(R.string.quanguo))) start="";
			if (end.equals(activity.getString(R.string.quanguo))) end="";
			
			result=com.lanlarel.api.ApiClient.getInstance().loadLatest(start,end, day, activity.lastTimestamp+"");
			
			// remember the stamp for the next refresh
			activity.lastTimestamp = result.getTimestamp();
		
		return null;
	}

	@Override
	protected void onPostExecute(Void r) {
		// AsyncTask runs this on the UI thread after doInBackground, so the adapter and view are
		// changed there.
		activity.listAdapter.prependMessages(result);
		activity.listView.finishRefresh();
	}

}
