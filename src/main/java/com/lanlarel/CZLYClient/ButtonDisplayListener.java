/*
 * On a dialog click, refreshes the given button's city text, then reopens the province dialog for
 * the same button and side.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;
import android.widget.Button;

/**
 * 刷新城市按钮后返回省份选择
 */
class ButtonDisplayListener implements DialogInterface.OnClickListener
{
    final add1 form;
    private final Button button;
    private final int side;
    
    ButtonDisplayListener(add1 form1, Button btnparam, int k)
    {
        super();
        form = form1;
        button = btnparam;
        side = k;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	// Button and side pass unchanged to both calls, so both act on the same endpoint; the
    	// click index i is ignored.
    	form.updateCityButton(button,side);
    	form.showProvinceDialog(button,side);
    }
}
