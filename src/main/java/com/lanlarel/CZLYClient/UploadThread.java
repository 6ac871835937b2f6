/*
 * Posts message code 1 to owner.handler before calling upload, so that message is queued first.
 */
package com.lanlarel.CZLYClient;

import android.os.Message;

class UploadThread extends Thread{
	final AddUploadListener parent;
	
	UploadThread(AddUploadListener p){
		parent=p;
	}

	@Override
	public void run() {
		Message msg=new Message();
		msg.what=1;
		parent.owner.handler.sendMessage(msg);
		parent.owner.upload();
	}
	
}
