package net.cj.cjhv.gs.tving.gcm.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class CNGCMMessageBroadcastReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Give the Intent to the service which should process it.
        // Do not perform long processing in this method.
        CNGCMNotifyMessageService.enqueueNotification(context, intent.setComponent(new ComponentName(context.getPackageName(), CNGCMNotifyMessageService.class.getName())));
    }
}
