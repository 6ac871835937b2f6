/*
 * On a dialog click, calls activity.applyFirstOption only; unlike ConfirmOptionsListener, it does
 * not go on to nextStep.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class ReloadListener implements DialogInterface.OnClickListener
{
    final reg activity;

    ReloadListener(reg reg1)
    {
        super();
        activity = reg1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.applyFirstOption();
    }
}
