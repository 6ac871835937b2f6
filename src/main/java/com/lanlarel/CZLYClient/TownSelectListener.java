/*
 * Stores the picked town index in form.selectedTownIndex and copies it to the start or stop field,
 * persisting it as a setting.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

/**
 * 显示区县列表对话框被选择时，select事件
 */
class TownSelectListener implements DialogInterface.OnClickListener
{
	final add1 form;
    private final int side;
    
    TownSelectListener(add1 form1, int s)
    {
        super();
        form = form1;
        side = s;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	form.selectedTownIndex = i;
    	// For example, side 0 with i=4 sets selectedStartTownIndex to 4 and saves "4" under
    	// add1selectedStartTownIndex; other sides save nothing.
    	if(side==0)
    	{
    		form.selectedStartTownIndex = form.selectedTownIndex;
    		form.app.saveSetting("add1selectedStartTownIndex",String.valueOf(form.selectedTownIndex));
    	}
    	else if(side==1)
    	{
    		form.selectedStopTownIndex = form.selectedTownIndex;
    		form.app.saveSetting("add1selectedStopTownIndex",String.valueOf(form.selectedTownIndex));
    	}
    }
}
