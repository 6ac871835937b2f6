/*
 * Accepts a dialog click and takes no action; neither the click index nor the stored Detail is
 * touched.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

/** 
 * 空的对话框点击监听
 */
class NoOpDialogListener implements DialogInterface.OnClickListener
{
    final Detail detail;

    NoOpDialogListener(Detail detail1)
    {
        super();
        detail = detail1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
