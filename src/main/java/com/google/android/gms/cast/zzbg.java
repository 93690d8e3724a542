/*
 * Makes one call to the Cast service, code 6, with a parcel holding only metadata, and then calls
 * source.b with null. It keeps no fields and touches no controller state, so the outcome depends
 * only on whether the send throws.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbg implements RemoteCall
{
    @Override
    public final void accept(Object clientObject, Object sourceObject)
    {
        try
        {
            BaseGmsClient client = (com.google.android.gms.cast.internal.zzy)clientObject;
            TaskCompletionSource source = (TaskCompletionSource)sourceObject;
            Logger logger = zzbr.w;
            client.getContext();
            ComplianceOptions options = ComplianceOptions.r().a();
            com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah)client.getService();
            ApiMetadata metadata = ApiMetadata.r(options);
            Parcel parcel = service.M0();
            com.google.android.gms.internal.cast.zzc.c(parcel, metadata);
            service.P0(6, parcel);
            // Reached only when P0 returns; if it throws, the exception goes out through rethrow
            // instead and this line is skipped.
            source.b(null);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
