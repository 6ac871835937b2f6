/*
 * Applies the second option on the reg activity, then calls loadData, so the load runs after the
 * option is applied.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class ResetAndLoadListener implements DialogInterface.OnClickListener
{
    final reg activity;

    ResetAndLoadListener(reg reg1)
    {
        super();
        activity = reg1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
		activity.applySecondOption();
		activity.loadData();
    }
}
