/*
 * Maps status codes to the reg activity's progress dialog: 1 shows loginMsgW1, 2 shows
 * regsumbitTxt, and 4 cancels the dialog.
 */
package com.lanlarel.CZLYClient;

import android.os.Handler;
import android.os.Message;

class RegisterMessageHandler extends Handler
{
    final reg activity;

    RegisterMessageHandler(reg reg1)
    {
        super();
        activity = reg1;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Any other code, including 3, is ignored. Messages are handled on the looper of the
        // thread that built this handler.
        switch(message.what)
        {
        case 1:
        	activity.progressDialog.setMessage(activity.getString(R.string.loginMsgW1));
    		activity.progressDialog.show();
            break;
        case 2:
        	activity.progressDialog.setMessage(activity.getString(R.string.regsumbitTxt));
    		activity.progressDialog.show();
            break;
        case 4:
        	activity.progressDialog.cancel();
            break;
        }
    }
}
