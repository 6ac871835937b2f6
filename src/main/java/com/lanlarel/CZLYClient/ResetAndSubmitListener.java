/*
 * Applies the second option, then submits; submit is called only after applySecondOption returns,
 * within the same click.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class ResetAndSubmitListener implements DialogInterface.OnClickListener
{
    final reg activity;

    ResetAndSubmitListener(reg reg1)
    {
        super();
        activity = reg1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
		activity.applySecondOption();
		activity.submit();
    }
}
