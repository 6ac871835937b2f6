/*
 * Turns status codes in message.what into progress dialog updates: codes 1, 2, 3, 5, 6 and 7 set a
 * text and show the dialog, while 4 cancels it.
 */
package com.lanlarel.CZLYClient;

import android.os.Handler;
import android.os.Message;

class LoginMessageHandler extends Handler
{
    final login login;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs it, so
     * handleMessage runs there, and that thread must have a looper.
     */
    LoginMessageHandler(login login1)
    {
        super();
        login = login1;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Codes not listed, such as 0 or 8, do nothing. Code 5 shows loginMsgW4; case order does
        // not matter because each case breaks.
        switch(message.what)
        {
        case 1:
        	login.progressDialog.setMessage(login.getString(R.string.loginMsgW1));
    		login.progressDialog.show();
            break;
        case 2:
        	login.progressDialog.setMessage(login.getString(R.string.loginMsgW2));
    		login.progressDialog.show();
            break;
        case 3:
        	login.progressDialog.setMessage(login.getString(R.string.loginMsgW3));
    		login.progressDialog.show();
            break;
        case 5:
        	login.progressDialog.setMessage(login.getString(R.string.loginMsgW4));
    		login.progressDialog.show();
            break;
        case 4:
        	login.progressDialog.cancel();
            break;
        case 6:
        	login.progressDialog.setMessage(login.getString(R.string.loginMsgW6));
    		login.progressDialog.show();
            break;
        case 7:
        	login.progressDialog.setMessage(login.getString(R.string.loginMsgW7));
    		login.progressDialog.show();
            break;
        }
    }
}
