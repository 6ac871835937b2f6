package com.lanlarel.CZLYClient;

import android.os.AsyncTask;

/**
 * Loads the next result page off the UI thread and appends it to the list.
 */
class ListLoadTask extends AsyncTask<Void, Void, Void> {
	final MainActivity activity;
	com.lanlarel.comm.PagedList result=new com.lanlarel.comm.PagedList();

	ListLoadTask(MainActivity m) {
		this.activity = m;
	}

	@Override
	protected Void doInBackground(Void... params) {
		
			String start= activity.startArea;
			String end= activity.endArea;
			String day= activity.selectedDay;
			// The R.string.quanguo text is sent to loadPage as an empty string.
			if (start.equals(activity.getString(R.string.quanguo))) start="";
			if (end.equals(activity.getString(R.string.quanguo))) end="";
			// The page is advanced before the request, so currentPage 2 asks for page "3".
			activity.currentPage=activity.currentPage+1;
			String p = activity.currentPage+"";
			result=com.lanlarel.api.ApiClient.getInstance().loadPage(start,end, day, p);
		
		return null;
	}

	@Override
	protected void onPostExecute(Void r) {
		// Runs on the UI thread, after doInBackground has filled result.
		activity.listAdapter.appendMessages(result);
		// Paging ends at or past the reported page count (0 when nothing matches); a failed load
		// reports -1 and leaves hasMorePages true.
		int p = result.getPageCount();
		// no further pages once the last one has been loaded
		if (p >= 0 && activity.currentPage >= p) {
			activity.hasMorePages=false;
			activity.listView.setLoading(true);
		} else {
			activity.hasMorePages=true;
			activity.listView.setLoading(false);
		}
	}

}
