/*
 * Application connection result that carries only a Status. q() returns it, g(), i() and
 * getSessionId() return null, and a() returns false.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

final class zzn implements Cast.ApplicationConnectionResult {
    public final Status a;

    public zzn(Status status) {
        this.a = status;
    }

    @Override
    public final String g() {
        return null;
    }

    @Override
    public final ApplicationMetadata i() {
        return null;
    }

    @Override
    public final String getSessionId() {
        return null;
    }

    @Override
    public final Status q() {
        return this.a;
    }

    @Override
    public final boolean a() {
        return false;
    }
}
