/*
 * Shows activity.messageId via showMessage, reading the id at run time so the latest value is
 * used.
 */
package com.lanlarel.CZLYClient;

class MainLoadRunnable implements Runnable
{
    final MainActivity activity;

    MainLoadRunnable(MainActivity activity1)
    {
        super();
        activity = activity1;
    }

    @Override
    public void run()
    {
        activity.showMessage(activity.messageId);
    }
}
