/*
 * zzo call that passes itself to the client's l. If h() holds, it writes a request parcel and
 * sends it to the service with code 14; otherwise it passes 2016 to the client's f. An
 * IllegalStateException goes to m(), and any other throwable is rethrown.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.zzah;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;

final class zzi extends zzo {
    @Override
    public final void n(zzx client) {
        try {
            client.l(this);
            zzbs listener = new zzbs();
            zza service = (zzah) client.getService();
            if (client.h()) {
                client.getContext();
                ApiMetadata metadata = ApiMetadata.r(ComplianceOptions.r().a());
                // Parcel contents are positional, so the two null strings, the listener and then
                // the metadata must stay in this order for the side that reads them.
                Parcel data = service.M0();
                data.writeString((String) null);
                data.writeString((String) null);
                zzc.c(data, listener);
                zzc.c(data, metadata);
                service.P0(14, data);
                return;
            }
            client.f(2016);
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
