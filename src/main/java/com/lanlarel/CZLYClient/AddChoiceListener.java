package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class AddChoiceListener implements DialogInterface.OnClickListener {
	final add1 owner;
	private final String[] items;

	AddChoiceListener(add1 m,String[] p) {
		this.owner = m;
		items=p;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The index comes from owner.selectedItemIndex, not which, and must fit items.
		String t= items[owner.selectedItemIndex];
		owner.contentEdit.setText(t);
	}

}
