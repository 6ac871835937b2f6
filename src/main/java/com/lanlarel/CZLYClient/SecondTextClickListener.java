/*
 * Stores the tapped TextView's text in activity.selectedText and passes it to showUserType, just
 * as FirstTextClickListener does.
 */
package com.lanlarel.CZLYClient;

import android.view.View;
import android.widget.TextView;

class SecondTextClickListener implements View.OnClickListener
{
    final TextViewsInflatedListener listener;

    SecondTextClickListener(TextViewsInflatedListener listener1)
    {
        super();
        listener = listener1;
    }

    @Override
    public void onClick(View view)
    {
    	// A view that is not a TextView would make the cast throw.
    	listener.activity.selectedText = ((TextView)view).getText().toString();
    	listener.activity.showUserType(listener.activity.selectedText);
    }
}
