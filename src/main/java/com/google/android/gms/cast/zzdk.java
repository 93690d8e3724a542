/*
 * Counter implementing zzas: the public field a starts at zero, and zza adds one and returns the
 * new value, so successive calls give 1, 2, 3.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzas;

final class zzdk implements zzas {
    public long a;

    @Override
    public final long zza() {
        long incremented = this.a + 1;
        this.a = incremented;
        return incremented;
    }

    @Override
    public final void a(String first, String second, long number) {
        throw null;
    }
}
