/*
 * Opens the reg activity with empty username and password extras and waits for its result.
 */
package com.lanlarel.CZLYClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RegisterClickListener implements View.OnClickListener
{
    final login login;

    RegisterClickListener(login login1)
    {
        super();
        login = login1;
    }

    @Override
    public void onClick(View view)
    {
		Intent intent = new Intent();
    	intent.setClass(login, com.lanlarel.CZLYClient.reg.class);
    	Bundle inparam = new Bundle();
    	inparam.putString("username", "");
    	inparam.putString("password", "");
    	intent.putExtras(inparam);
    	// Request code 0 is the value login's onActivityResult receives when reg finishes.
    	login.startActivityForResult(intent,0);
    }
}
