/*
 * Picks the dialog from form.startSign at click time, always with side 0; the Sign listeners set
 * that value to 0, 1 or 2.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

/**
 * 按起点当前的标识（省、市、区县）打开对应的选择对话框
 */
class StartSignCycleListener implements View.OnClickListener
{
    final add1 form;

    StartSignCycleListener(add1 form1)
    {
        super();
        form = form1;
    }

    @Override
    public void onClick(View view) 
    {
    	// A sign other than 0, 1 or 2 opens nothing.
    	if(form.startSign==0)
    		form.showProvinceDialog(form.startButton,0);
    	else if(form.startSign==1)
    		form.showCityDialog(form.startButton,0);
    	else if(form.startSign==2)
    		form.showTownDialog(form.startButton,0);
    }
}
