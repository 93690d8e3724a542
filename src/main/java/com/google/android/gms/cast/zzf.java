/*
 * zzae call that hands the zzx client two null strings and itself through e; argument or state
 * exceptions from that call are routed to m().
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzae;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;

final class zzf extends zzae {
    @Override
    public final void n(zzx client) {
        try {
            client.e((String) null, (String) null, this);
        } catch (IllegalArgumentException | IllegalStateException e) {
            m();
        }
    }

    @Override
    public final void k(Api.AnyClient anyClient) {
        n((zzx) anyClient);
    }
}
