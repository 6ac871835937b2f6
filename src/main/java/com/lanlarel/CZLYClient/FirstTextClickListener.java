package com.lanlarel.CZLYClient;

import android.view.View;
import android.widget.TextView;

class FirstTextClickListener implements View.OnClickListener
{
    final TextViewsInflatedListener activity;

    FirstTextClickListener(TextViewsInflatedListener login)
    {
        super();
        activity = login;
    }

    @Override
    public void onClick(View view)
    {
		// The view must be a TextView; selectedText is stored first, then passed on unchanged.
		activity.activity.selectedText = ((TextView)view).getText().toString();
		reg.access$500(activity.activity, activity.activity.selectedText);
    }
}
