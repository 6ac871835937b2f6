/*
 * Starts the login flow by calling login.startLogin on each click, whichever view was clicked.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class LoginClickListener implements View.OnClickListener
{
    final login login;

    LoginClickListener(login login1)
    {
        super();
        login = login1;
    }

    @Override
	public void onClick(View v) {
		login.startLogin();
	}
}
