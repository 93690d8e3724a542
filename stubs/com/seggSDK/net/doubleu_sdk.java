// Stand-in for the "doubleu" ad image SDK (not served): the device type it is set up with and its
// network state receiver, which the older ad popup registers for connectivity changes.
package com.seggSDK.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class doubleu_sdk {
    private String device;

    public void setDEVICE(String device) {
        this.device = device;
    }

    /** The SDK's connectivity receiver; with no ad server behind it, a change has nothing to resume. */
    public class networkinfo extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
