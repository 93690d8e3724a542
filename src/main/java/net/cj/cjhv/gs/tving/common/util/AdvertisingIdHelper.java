package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;

import com.dorretec.android.share.GetAdvertisingIdTask;

/** Loads the device's advertising id in the background and keeps it (PREF_ADVERTISING_ID), which the older screens send. */
public final class AdvertisingIdHelper {
    private AdvertisingIdHelper() {}

    public static void requestAdvertisingId(Context context) {
        new GetAdvertisingIdTask(context, info -> {
            if (info != null && info.getId() != null) {
                PrefUtil.putString("PREF_ADVERTISING_ID", info.getId());
            }
        }).execute();
    }
}
