/*
 * Looks up the clicked index in the string array arrayResId and hands that entry to the owner's
 * applyChoice method.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class ArrayChoiceListener implements DialogInterface.OnClickListener {
	final add1 owner;
	private final int arrayResId;

	ArrayChoiceListener(add1 m,int p) {
		this.owner = m;
		arrayResId=p;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		String[] array = owner.getResources().getStringArray(arrayResId); 
		// which must lie within the array's bounds.
		String t= array[which];
		owner.applyChoice(t);
	}

}
