/*
 * Each click passes string resource button28Txt to the owner's appendButtonText method.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class Button28Listener implements View.OnClickListener {
	final add1 owner;

	Button28Listener(add1 m) {
		this.owner = m;
	}

	@Override
	public void onClick(View v) {
		owner.appendButtonText(R.string.button28Txt);
	}

}
