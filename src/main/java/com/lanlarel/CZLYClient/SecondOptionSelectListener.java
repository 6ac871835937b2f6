/*
 * Records the clicked position in activity.secondSelectedOption, kept apart from selectedOption;
 * for example, the first entry stores 0.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class SecondOptionSelectListener implements DialogInterface.OnClickListener
{
    final reg activity;

    SecondOptionSelectListener(reg reg1)
    {
        super();
        activity = reg1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	activity.secondSelectedOption = i;
    }
}
