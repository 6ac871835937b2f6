/*
 * Records the clicked position in activity.selectedOption and does nothing else; for example,
 * tapping the third entry stores 2.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class OptionSelectListener implements DialogInterface.OnClickListener
{
    final reg activity;

    OptionSelectListener(reg reg1)
    {
        super();
        activity = reg1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.selectedOption = i;
    }
}
