/*
 * Tracks whether Wi-Fi was last seen turned on or off by reading the WifiManager state on each
 * connectivity broadcast, except the first broadcast this instance receives. The two flags belong
 * to the instance and change only inside onReceive.
 */
package net.cj.cjhv.gs.tving.view.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class CNNetworkStateChangeReceiver extends BroadcastReceiver {

    private boolean initialized = false;
    private WifiManager wifiManager = null;
    private boolean wasEnabled = false;
    private boolean wasDisabled = false;

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        // The first broadcast this instance receives, whatever its action, only sets initialized
        // and is otherwise ignored.
        if ( !initialized ) {
            initialized = true;
            return;

        } else if ( action.equals( ConnectivityManager.CONNECTIVITY_ACTION ) ) {

            if ( wifiManager == null ) {
                wifiManager = (WifiManager) context.getApplicationContext().getSystemService( Context.WIFI_SERVICE );
            }

            // The state is read from WifiManager rather than from the intent, so
            // WIFI_STATE_ENABLING or WIFI_STATE_UNKNOWN leaves both flags as they were.
            int wifiStateExtra = wifiManager.getWifiState();

            if ( wifiStateExtra == WifiManager.WIFI_STATE_DISABLED || wifiStateExtra == WifiManager.WIFI_STATE_DISABLING ) {

                if ( wasEnabled )  wasEnabled = false;

                wasDisabled = true;

            } else if ( wifiStateExtra == WifiManager.WIFI_STATE_ENABLED ) {
                if ( wasDisabled )  wasDisabled = false;
                wasEnabled = true;
            }

        }
    }

}
