/*
 * Forwards each click to form.handleTextButton with the button58Txt string resource id; the
 * clicked view is not used.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class Button58ClickListener implements View.OnClickListener
{
    final add1 form;

    Button58ClickListener(add1 form1)
    {
        super();
        form = form1;
    }

    @Override
    public void onClick(View view) 
    {
    	form.handleTextButton(R.string.button58Txt);
    }
}
