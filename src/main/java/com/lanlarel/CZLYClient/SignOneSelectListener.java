/*
 * Refreshes the button's city text and sets the side's sign to 1, so the matching start or stop
 * cycle listener then opens the city dialog.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;
import android.widget.Button;

class SignOneSelectListener implements DialogInterface.OnClickListener
{
    final add1 form;
    private final Button button;
    private final int side;
    
    SignOneSelectListener(add1 form1, Button btn, int s)
    {
        super();
        form = form1;
        button = btn;
        side = s;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
		form.updateCityButton(button,side);
    	// The sign is saved as "1" under add1startsign or add1stopsign; a side other than 0 or 1
    	// changes no sign.
    	if(side==0)
    	{
    		form.startSign = 1;
			form.app.saveSetting("add1startsign",String.valueOf(form.startSign));
    	}
    	else if(side==1)
    	{
    		form.stopSign = 1;
			form.app.saveSetting("add1stopsign",String.valueOf(form.stopSign));
    	}
    }
}
