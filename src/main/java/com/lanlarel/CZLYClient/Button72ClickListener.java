/*
 * Forwards each click to form.handleTextButton with the button72Txt string resource id; the
 * clicked view is not used.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class Button72ClickListener implements View.OnClickListener
{
    final add1 form;

    Button72ClickListener(add1 form1)
    {
        super();
        form = form1;
    }

    @Override
    public void onClick(View view) 
    {
    	form.handleTextButton(R.string.button72Txt);
    }
}
