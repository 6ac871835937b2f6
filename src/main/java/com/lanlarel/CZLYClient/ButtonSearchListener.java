/*
 * Each click runs the owner's search method; the clicked view is unused.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class ButtonSearchListener implements View.OnClickListener {
	final add1 owner;

	ButtonSearchListener(add1 m) {
		this.owner = m;
	}

	@Override
	public void onClick(View v) {
		owner.search();
	}

}
