/*
 * Refreshes the button's city text, then opens the town dialog for the same button and side on
 * every click.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;
import android.widget.Button;

/**
 * 刷新城市按钮后继续选择区县
 */
class ButtonResetListener implements DialogInterface.OnClickListener
{
    final add1 form;
    private final Button button;
    private final int side;
    
    ButtonResetListener(add1 form1, Button btnparam, int k)
    {
        super();
        form = form1;
        button = btnparam;
        side = k;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	// Unlike ButtonRefreshListener, no index is tested before the next dialog opens; the
    	// button update runs first.
    	form.updateCityButton(button,side);
		form.showTownDialog(button,side);
    }
}
