/*
 * zzo call that builds a LaunchOptions with field a set to false and passes it, with itself, to
 * the client's d; an IllegalStateException is routed to m().
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;

final class zzg extends zzo {
    @Override
    public final void n(zzx client) {
        try {
            LaunchOptions launchOptions = new LaunchOptions();
            launchOptions.a = false;
            client.d(launchOptions, this);
        } catch (IllegalStateException e) {
            m();
        }
    }

    @Override
    public final void k(Api.AnyClient anyClient) {
        n((zzx) anyClient);
    }
}
