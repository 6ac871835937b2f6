package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class DetailSelectListener implements DialogInterface.OnClickListener {
	final Detail owner;

	DetailSelectListener(Detail m) {
		this.owner = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only records the chosen index in selectedContact; nothing else happens here.
		owner.selectedContact=which;
	}
}
