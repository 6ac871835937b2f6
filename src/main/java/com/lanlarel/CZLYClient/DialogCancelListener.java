/*
 * Cancels the dialog that was clicked; unlike dismiss, cancel also fires any cancel listener set
 * on the dialog.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener
{
    final login login;

    DialogCancelListener(login login1)
    {
        super();
        login = login1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	dialoginterface.cancel();
    }
}
