/*
 * Makes a single call to the Cast service, code 19, with only metadata in the parcel, then calls
 * source.b with Boolean.TRUE. It holds no fields, so one instance can serve every call.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbd implements RemoteCall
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
            service.P0(19, parcel);
            // The value is fixed. When P0 throws, this line is skipped and the exception leaves
            // through rethrow, so FALSE never comes from here.
            source.b(Boolean.TRUE);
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
