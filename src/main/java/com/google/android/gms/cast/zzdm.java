/*
 * Media channel result that carries only the Status given to its constructor and returns it from
 * q().
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

final class zzdm implements RemoteMediaPlayer.MediaChannelResult {
    public final Status a;

    public zzdm(Status status) {
        this.a = status;
    }

    @Override
    public final Status q() {
        return this.a;
    }
}
