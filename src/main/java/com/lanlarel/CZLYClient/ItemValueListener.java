/*
 * Deletes a message through form.app.deleteMessage, choosing the item by form.selectedItemIndex
 * rather than by the click index i.
 */
package com.lanlarel.CZLYClient;

import android.content.DialogInterface;

class ItemValueListener implements DialogInterface.OnClickListener
{
    final add1 form;
    
    private final String[] items;

    ItemValueListener(add1 form1, String[] array)
    {
        super();
        form = form1;
        items = array;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	// That index must lie within items, or the lookup throws.
    	String item = this.items[form.selectedItemIndex];
    	form.app.deleteMessage(item);
    }
}
