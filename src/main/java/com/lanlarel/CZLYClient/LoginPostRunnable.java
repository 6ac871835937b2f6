package com.lanlarel.CZLYClient;

class LoginPostRunnable implements Runnable
{
    final login login;

    LoginPostRunnable(login login1)
    {
        super();
        login = login1;
    }

    @Override
    public void run()
    {
		// Reads messageResId when run, so it must be set before this is posted.
		login.showRetryDialog(login.messageResId);
    }
}
