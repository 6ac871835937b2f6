package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class LoginRetryListener implements DialogInterface.OnClickListener
{
    final login login;

    LoginRetryListener(login login1)
    {
        super();
        login = login1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Retrying is left to retryLogin; the dialog and click index are ignored.
        login.retryLogin();
    }
}
