/*
 * Shows login.failureMessage via showLoginFailure; the message is read when the runnable runs, not
 * when it is constructed.
 */
package com.lanlarel.CZLYClient;

class LoginFailRunnable implements Runnable
{
    final login login;

    LoginFailRunnable(login login1)
    {
        super();
        login = login1;
    }

    @Override
    public void run()
    {
        login.showLoginFailure(login.failureMessage);
    }
}
