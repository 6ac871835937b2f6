/*
 * Forwards each click to form.showArrayDialog with the button80_item array resource id; the
 * clicked view is not used.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class Button80ItemsClickListener implements View.OnClickListener
{
    final add1 form;
    Button80ItemsClickListener(add1 form1)
    {
        super();
        form = form1;
    }

    @Override
    public void onClick(View view) 
    {
    	form.showArrayDialog(R.array.button80_item);
    }
}
