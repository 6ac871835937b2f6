/*
 * Once the view is inflated, attaches click listeners to textView1, textView2 and textView3, each
 * holding this listener so it can reach the reg activity.
 */
package com.lanlarel.CZLYClient;

import android.view.View;
import com.lanlarel.comm.ViewInflatedListener;

class TextViewsInflatedListener implements ViewInflatedListener
{
    final reg activity;

    TextViewsInflatedListener(reg reg1)
    {
        super();
        activity = reg1;
    }

    @Override
    public void onViewInflated(View view)
    {
        // The view must contain all three ids, or findViewById returns null and setOnClickListener
        // throws.
        view.findViewById(R.id.textView1).setOnClickListener(new FirstTextClickListener(this));
        view.findViewById(R.id.textView2).setOnClickListener(new SecondTextClickListener(this));
        view.findViewById(R.id.textView3).setOnClickListener(new ThirdTextClickListener(this));
    }
}
