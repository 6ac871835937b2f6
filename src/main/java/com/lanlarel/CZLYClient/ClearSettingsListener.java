package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class ClearSettingsListener implements DialogInterface.OnClickListener
{
    final add1 form;
    
    ClearSettingsListener(add1 form1)
    {
        super();
        form = form1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	// Acts through app.clearWlInfo only; the click index is ignored.
    	form.app.clearWlInfo();
    }
}
