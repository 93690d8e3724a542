/*
 * Abstract zzc base whose d wraps a Status into a zzdm media channel result, and whose k narrows
 * the client it receives to zzx.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzc;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class zzdn extends zzc {
    @Override
    public final Result d(Status status) {
        return new zzdm(status);
    }

    @Override
    public final void k(Api.AnyClient anyClient) {
        // The cast throws ClassCastException if a client of another type is passed.
        zzx client = (zzx) anyClient;
        int playerValue = RemoteMediaPlayer.a;
        throw null;
    }
}
