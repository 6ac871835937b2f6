/*
 * After a province pick, refreshes the button's province text and, depending on
 * form.selectedProvinceIndex, moves on to the city dialog.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;
import android.widget.Button;

/**
 * 省份选定后刷新按钮，并在选中有效省份时继续选择城市
 */
class ButtonRefreshListener implements DialogInterface.OnClickListener
{
    final add1 form;
    private final Button button;
    private final int side;
    
    ButtonRefreshListener(add1 form1, Button btnparam, int k)
    {
        super();
        form = form1;
        button = btnparam;
        side = k;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	form.updateProvinceButton(button,side);
    	// An index of 0 or below ends the chain here; for example, index 3 opens the city dialog
    	// for the same side.
    	if(form.selectedProvinceIndex>0)
    		form.showCityDialog(button,side);
    }
}
