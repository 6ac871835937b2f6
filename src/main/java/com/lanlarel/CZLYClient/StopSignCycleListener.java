/*
 * Picks the dialog from form.stopSign at click time, always with side 1; the Sign listeners set
 * that value to 0, 1 or 2.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

/**
 * 按终点当前的标识（省、市、区县）打开对应的选择对话框
 */
class StopSignCycleListener implements View.OnClickListener
{
    final add1 form;

    StopSignCycleListener(add1 form1)
    {
        super();
        form = form1;
    }

    @Override
    public void onClick(View view) 
    {
    	// A sign other than 0, 1 or 2 opens nothing.
    	if(form.stopSign==0)
    		form.showProvinceDialog(form.stopButton,1);
    	else if(form.stopSign==1)
    		form.showCityDialog(form.stopButton,1);
    	else if(form.stopSign==2)
    		form.showTownDialog(form.stopButton,1);
    }
}
