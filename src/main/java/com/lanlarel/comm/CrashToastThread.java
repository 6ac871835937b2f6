/*
 * Shows the crash toast from a background thread, which needs its own prepared Looper; Looper.loop
 * keeps the thread alive until the process is killed.
 */
package com.lanlarel.comm;

import android.os.Looper;
import android.widget.Toast;

import com.lanlarel.CZLYClient.R;

class CrashToastThread extends Thread {
	final CrashHandler crashHandler;
	
	CrashToastThread( CrashHandler crashHandler ) {
		super();
		this.crashHandler = crashHandler;
	}
	
	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(this.crashHandler.context, this.crashHandler.context.getString(R.string.crash_error), Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
