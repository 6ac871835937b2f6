/*
 * Each click passes string resource button51Txt to the owner's appendButtonText method.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class Button51Listener implements View.OnClickListener {
	final add1 owner;

	Button51Listener(add1 m) {
		this.owner = m;
	}

	@Override
	public void onClick(View v) {
		owner.appendButtonText(R.string.button51Txt);
	}

}
