/*
 * Each click passes string resource button11Txt to the owner's appendButtonText method.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class Button11Listener implements View.OnClickListener {
	final add1 owner;

	Button11Listener(add1 m) {
		this.owner = m;
	}

	@Override
	public void onClick(View v) {
		owner.appendButtonText(R.string.button11Txt);
	}

}
