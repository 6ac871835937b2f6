/*
 * Calls activity.applySecondOption on a dialog click and nothing more, unlike the variants that
 * also load or submit.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class ResetListener implements DialogInterface.OnClickListener
{
    final reg activity;

    ResetListener(reg reg1)
    {
        super();
        activity = reg1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
		activity.applySecondOption();
    }
}
