/*
 * Each click ends the owning add1 instance by calling its finish method.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class ButtonCloseListener implements View.OnClickListener {
	final add1 owner;

	ButtonCloseListener(add1 m) {
		this.owner = m;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}

}
