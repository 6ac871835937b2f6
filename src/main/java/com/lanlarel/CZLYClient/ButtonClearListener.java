/*
 * Each click calls the owner's clearInput method; the clicked view is unused.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class ButtonClearListener implements View.OnClickListener {
	final add1 owner;

	ButtonClearListener(add1 m) {
		this.owner = m;
	}

	@Override
	public void onClick(View v) {
		owner.clearInput();
	}

}
