/*
 * Each click calls the owner's submit method; the clicked view is unused.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class AddSubmitListener implements View.OnClickListener {
	final add1 owner;

	AddSubmitListener(add1 m) {
		this.owner = m;
	}

	@Override
	public void onClick(View v) {	
		owner.submit();
	}

}
