/*
 * Base call type: k narrows the client to zzx and hands it to n, which zzg, zzh and zzi override,
 * and d wraps a Status in a zzn result.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzc;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

class zzo extends zzc {
    public void n(zzx client) {
        throw null;
    }

    @Override
    public final Result d(Status status) {
        return new zzn(status);
    }

    @Override
    public void k(Api.AnyClient anyClient) {
        n((zzx) anyClient);
    }
}
