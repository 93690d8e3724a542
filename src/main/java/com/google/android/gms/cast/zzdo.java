/*
 * Media channel result with no status: q() always returns null.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

final class zzdo implements RemoteMediaPlayer.MediaChannelResult {
    @Override
    public final Status q() {
        return null;
    }
}
