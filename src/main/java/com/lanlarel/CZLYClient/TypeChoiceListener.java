/*
 * Copies the picked entry of the typeBtn_item string array onto typeBtn's text; which indexes that
 * array.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class TypeChoiceListener implements DialogInterface.OnClickListener {
	final add1 owner;

	TypeChoiceListener(add1 m) {
		this.owner = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		String[] array = owner.getResources().getStringArray(R.array.typeBtn_item); 
		String t= array[which];
		owner.typeBtn.setText(t);
	}

}
