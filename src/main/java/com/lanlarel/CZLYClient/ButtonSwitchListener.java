/*
 * Refreshes the button's town text, then opens the city dialog again for the same button and side.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;
import android.widget.Button;

/**
 * 刷新区县按钮后返回城市选择
 */
class ButtonSwitchListener implements DialogInterface.OnClickListener
{
    final add1 form;
    private final Button button;
    private final int side;
    
    ButtonSwitchListener(add1 form1, Button btnparam, int k)
    {
        super();
        form = form1;
        button = btnparam;
        side = k;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	// The button is updated before the next dialog opens, the same order the other button
    	// listeners use.
    	form.updateTownButton(button,side);
		form.showCityDialog(button,side);
    }
}
