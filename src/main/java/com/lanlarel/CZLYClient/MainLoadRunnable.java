package com.lanlarel.CZLYClient;

class MainLoadRunnable implements Runnable
{
    final MainActivity activity;

    MainLoadRunnable(MainActivity cmdtypeIn)
    {
        super();
        activity = cmdtypeIn;
    }

    @Override
    public void run()
    {
        // Reads messageId when run, so it must be set before posting.
        MainActivity.access$100(activity, activity.messageId);
    }
}
