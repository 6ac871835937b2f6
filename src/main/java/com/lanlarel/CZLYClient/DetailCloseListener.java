/*
 * Each click calls finish on the owning Detail instance; the view is unused.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class DetailCloseListener implements View.OnClickListener {
	final Detail owner;

	DetailCloseListener(Detail m) {
		this.owner = m;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}

}
