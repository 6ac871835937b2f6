/*
 * Tests the connection and the user, reporting each stage to login.messageHandler by code: 1 at
 * start, 2 once the test passes, then 5 for a known user or 3 otherwise, and 4 at the end. For
 * example, a known user yields 1, 2, 5, 4, and no connection yields 1, 4.
 */
package com.lanlarel.CZLYClient;

import android.os.Message;
import com.lanlarel.api.ApiClient;

class LoginThread extends Thread
{

    LoginThread(login login1)
    {
        super();
        login = login1;
    }

    @Override
    public void run()
    {
    	// A fresh Message is built for every send, because a Message must not be reused after it
    	// has been queued.
    	Message message = new Message();
    	message.what=1;
    	login.messageHandler.sendMessage(message);
    	// Only the exact reply "TestOK" counts as connected; any other text takes the failure
    	// branch.
    	if(ApiClient.getInstance().testConnection().equals("TestOK"))
    	{
    		Message message2 = new Message();
    		message2.what=2;
        	login.messageHandler.sendMessage(message2);
    		if(login.checkUser())
    		{
    			Message message2a = new Message();
	    		message2a.what=5;
	        	login.messageHandler.sendMessage(message2a);
    			login.handleUser(login.userData);
    			Message message3 = new Message();
        		message3.what=4;
            	login.messageHandler.sendMessage(message3);
    		}
    		else
    		{
    			Message message2a = new Message();
	    		message2a.what=3;
	        	login.messageHandler.sendMessage(message2a);
	    		login.handleNewUser();
    			Message message3 = new Message();
        		message3.what=4;
            	login.messageHandler.sendMessage(message3);
    		}
    	}
    	else
    	{
    		Message message2 = new Message();
    		message2.what=4;
        	login.messageHandler.sendMessage(message2);
    		// messageResId is set before the post, since LoginPostRunnable reads that field when
    		// it runs.
    		login.messageResId = R.string.netChkTxt;
			login.handler.post(login.messageRunnable);
    	}
    }

    final login login;
}
