/*
 * Each click starts a new UploadThread, so the upload runs off the click thread.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class AddUploadListener implements View.OnClickListener {
	final add1 owner;

	AddUploadListener(add1 m) {
		this.owner = m;
	}

	@Override
	public void onClick(View v) {	
		new UploadThread(this).start();
	}

}
