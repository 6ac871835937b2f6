/*
 * Stores the clicked list position in form.selectedItemIndex, the field ItemValueListener reads to
 * pick an item.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class ItemSelectListener implements DialogInterface.OnClickListener
{
    final add1 form;
    
    ItemSelectListener(add1 form1)
    {
        super();
        form = form1;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	form.selectedItemIndex = i;
    }
}
