/*
 * Stores the picked province index in form.selectedProvinceIndex, the field ButtonRefreshListener
 * tests, and copies it to the start or stop field as a saved setting.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class ProvinceSelectListener implements DialogInterface.OnClickListener
{
    final add1 form;
    private final int side;
    
    ProvinceSelectListener(add1 form1, int s)
    {
        super();
        form = form1;
        side = s;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	form.selectedProvinceIndex = i;
    	// Side 0 is the start and 1 the stop; for example, side 0 with i=2 saves "2" under
    	// add1selectedStartProvinceIndex. Other sides save nothing.
    	if(side==0)
    	{
    		form.selectedStartProvinceIndex = form.selectedProvinceIndex;
    		form.app.saveSetting("add1selectedStartProvinceIndex",String.valueOf(form.selectedProvinceIndex));
    	}
    	else if(side==1)
    	{
    		form.selectedStopProvinceIndex = form.selectedProvinceIndex;
    		form.app.saveSetting("add1selectedStopProvinceIndex",String.valueOf(form.selectedProvinceIndex));
    	}
    }
}
