/*
 * Empties form.textInput on any click; the clicked view is not consulted.
 */
package com.lanlarel.CZLYClient;

import android.view.View;

class ClearTextListener implements View.OnClickListener
{
    final add1 form;
    
    ClearTextListener(add1 form1)
    {
        super();
        form = form1;
    }

    @Override
    public void onClick(View view)
    {
    	form.textInput.setText("");
    }
}
