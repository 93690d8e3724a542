/*
 * zzae call that passes an empty string and itself to the client's g; an IllegalStateException
 * from that call is routed to m().
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzae;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;

final class zzk extends zzae {
    @Override
    public final void n(zzx client) {
        try {
            client.g("", this);
        } catch (IllegalStateException e) {
            m();
        }
    }

    @Override
    public final void k(Api.AnyClient anyClient) {
        n((zzx) anyClient);
    }
}
