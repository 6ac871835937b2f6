/*
 * Sets the side's sign back to 0 and saves it, then refreshes the province button text, so a later
 * cycle click opens the province dialog.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;
import android.widget.Button;

class SignResetListener implements DialogInterface.OnClickListener
{
    final add1 form;
    private final int side;
    private final Button button;
    
    SignResetListener(add1 form1, int s, Button btn)
    {
        super();
        form = form1;
        side = s;
        button = btn;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	if(side==0)
    	{
    		form.startSign = 0;
			form.app.saveSetting("add1startsign",String.valueOf(form.startSign));
    	}
    	else if(side==1)
    	{
    		form.stopSign = 0;
			form.app.saveSetting("add1stopsign",String.valueOf(form.stopSign));
    	}
    	// This runs for any side, including one that matched neither branch.
    	form.updateProvinceButton(button,side);
    }
}
