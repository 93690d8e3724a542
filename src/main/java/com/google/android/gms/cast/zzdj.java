/*
 * Result callback that casts each delivered result to Status and acts only when its r() returns
 * false.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class zzdj implements ResultCallback {
    @Override
    public final void a(Result result) {
        if (!((Status) result).r()) {
            int playerValue = RemoteMediaPlayer.a;
            throw null;
        }
    }
}
