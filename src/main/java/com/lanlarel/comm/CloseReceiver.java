/*
 * Finishes the ProvinceCityActivity it was built with whenever a broadcast it is registered for
 * arrives, ignoring the intent's contents.
 */
package com.lanlarel.comm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseReceiver extends BroadcastReceiver {
	final ProvinceCityActivity activity;

	CloseReceiver(ProvinceCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
