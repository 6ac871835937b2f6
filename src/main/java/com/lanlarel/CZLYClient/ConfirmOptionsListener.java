/*
 * On a dialog click, applies the first option on the reg activity and then advances with nextStep,
 * in that order.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class ConfirmOptionsListener implements DialogInterface.OnClickListener
{
    final reg activity;

    ConfirmOptionsListener(reg reg1)
    {
        super();
        activity = reg1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
		activity.applyFirstOption();
		activity.nextStep();
    }
}
