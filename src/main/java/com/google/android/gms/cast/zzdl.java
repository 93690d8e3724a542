/*
 * Implements zzat with two callbacks: one takes a name, three longs, an int and an object; the
 * other takes a name and three longs.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzat;

final class zzdl implements zzat {
    @Override
    public final void b(String name, long first, int code, Object value, long second, long third) {
        throw null;
    }

    @Override
    public final void a(String name, long first, long second, long third) {
        throw null;
    }
}
