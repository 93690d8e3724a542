/*
 * zzae call that checks a session id before calling the client's g. An empty id produces a Status
 * with code 2001 and an argument message instead.
 */
package com.google.android.gms.cast;

import android.text.TextUtils;

import com.google.android.gms.cast.internal.zzae;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

final class zzl extends zzae {
    @Override
    public final void n(zzx client) {
        // TextUtils.isEmpty returns true for null, so with the null checked here the else branch
        // is taken.
        if (!TextUtils.isEmpty((CharSequence) null)) {
            try {
                client.g((String) null, this);
            } catch (IllegalStateException e) {
                m();
            }
        } else {
            a(new Status(2001, "IllegalArgument: sessionId cannot be null or empty", null, null));
        }
    }

    @Override
    public final void k(Api.AnyClient anyClient) {
        n((zzx) anyClient);
    }
}
