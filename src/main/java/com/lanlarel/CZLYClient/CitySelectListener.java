/*
 * Stores the picked city index in form.selectedCityIndex and copies it to the start or stop field,
 * persisting it as a setting.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

/**
 * 显示城市列表对话框被选择时，select事件
 */
class CitySelectListener implements DialogInterface.OnClickListener
{
	final add1 form;
    private final int side;
    
    CitySelectListener(add1 form1, int s)
    {
        super();
        form = form1;
        side = s;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	// Side 0 is the start and 1 the stop; for example, side 1 with i=3 stores 3 and saves "3"
    	// under add1selectedStopCityIndex. Any other side updates only the shared field.
    	form.selectedCityIndex = i;
    	if(side==0)
    	{
    		form.selectedStartCityIndex = form.selectedCityIndex;
    		form.app.saveSetting("add1selectedStartCityIndex",String.valueOf(form.selectedCityIndex));
    	}
    	else if(side==1)
    	{
    		form.selectedStopCityIndex = form.selectedCityIndex;
    		form.app.saveSetting("add1selectedStopCityIndex",String.valueOf(form.selectedCityIndex));
    	}
    }
}
