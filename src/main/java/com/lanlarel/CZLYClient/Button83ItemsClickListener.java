/*
 * Forwards each click to form.showArrayDialog with the button83_item array resource id; the
 * clicked view is not used.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class Button83ItemsClickListener implements View.OnClickListener
{
    final add1 form;

    Button83ItemsClickListener(add1 form1)
    {
        super();
        form = form1;
    }

    @Override
    public void onClick(View view) 
    {
    	form.showArrayDialog(R.array.button83_item);
    }
}
