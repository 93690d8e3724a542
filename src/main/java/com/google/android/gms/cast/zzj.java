/*
 * zzae call that passes itself to the client's m. If h() holds, it sends the service a parcel
 * containing only API metadata, with code 4; otherwise it calls the client's k with 2016.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.zzae;
import com.google.android.gms.cast.internal.zzah;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;

final class zzj extends zzae {
    @Override
    public final void n(zzx client) {
        try {
            client.m(this);
            zza service = (zzah) client.getService();
            if (client.h()) {
                client.getContext();
                ApiMetadata metadata = ApiMetadata.r(ComplianceOptions.r().a());
                Parcel data = service.M0();
                zzc.c(data, metadata);
                service.P0(4, data);
                return;
            }
            // This is the client's k, not the k override declared below in this class.
            client.k(2016);
        } catch (IllegalStateException e) {
            m();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void k(Api.AnyClient anyClient) {
        n((zzx) anyClient);
    }

    // Rethrows checked exceptions from the service calls unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
