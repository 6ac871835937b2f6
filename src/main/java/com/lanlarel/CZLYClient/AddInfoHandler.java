/*
 * Maps message codes sent to this handler onto the owner's shared progressDialog and
 * recent-message list, so those UI changes run on the thread the handler belongs to. Codes 1 to 3
 * show the dialog with a different text each, 4 cancels it, and any other code is ignored.
 */
package com.lanlarel.CZLYClient;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class AddInfoHandler extends Handler {
	final add1 owner;

	AddInfoHandler(add1 m) {
		this.owner = m;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.progressDialog.setMessage(owner.getString(R.string.addinfoMsg1));
			owner.progressDialog.show();
			break;
		case 2:
			owner.progressDialog.setMessage(owner.getString(R.string.addinfoMsg2));
			owner.progressDialog.show();
			break;
		case 3:
			owner.progressDialog.setMessage(owner.getString(R.string.addinfoMsg3));
			owner.progressDialog.show();
			break;
		case 4:
			owner.progressDialog.cancel();
			break;
		// Code 5 moves the edit text into the recent list and empties the field.
		case 5:
			String result=owner.contentEdit.getText().toString();
			owner.app.deleteMessage(result);
			owner.app.insertMessage(result);
			owner.contentEdit.setText("");
			break;
		}

	}

}
