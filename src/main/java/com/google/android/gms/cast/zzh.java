/*
 * zzo call that invokes the client's d with null launch options and itself; unlike zzg, it builds
 * no LaunchOptions object.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;

final class zzh extends zzo {
    @Override
    public final void n(zzx client) {
        try {
            client.d((LaunchOptions) null, this);
        } catch (IllegalStateException e) {
            m();
        }
    }

    @Override
    public final void k(Api.AnyClient anyClient) {
        n((zzx) anyClient);
    }
}
