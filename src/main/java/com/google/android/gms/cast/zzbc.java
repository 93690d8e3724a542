/*
 * Makes two calls to the Cast service in a fixed order and then calls source.b with null. The
 * first parcel holds the controller's zzbq a, written with zzc.d, plus metadata, and goes to P0
 * with code 18. The second parcel holds only metadata and goes with code 17. Both metadata objects
 * are built from one ComplianceOptions value. If the first send throws, the second is never made.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbc implements RemoteCall
{
    public final zzbr a;

    public zzbc(zzbr controller)
    {
        this.a = controller;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject)
    {
        try
        {
            BaseGmsClient client = (com.google.android.gms.cast.internal.zzy)clientObject;
            TaskCompletionSource source = (TaskCompletionSource)sourceObject;
            client.getContext();
            ComplianceOptions options = ComplianceOptions.r().a();
            com.google.android.gms.internal.cast.zza firstService = (com.google.android.gms.cast.internal.zzah)client.getService();
            ApiMetadata firstMetadata = ApiMetadata.r(options);
            // This zzbq is the same kind of object through whose field c the Runnable classes
            // reach the controller.
            zzbq holder = this.a.a;
            Parcel firstParcel = firstService.M0();
            com.google.android.gms.internal.cast.zzc.d(firstParcel, holder);
            com.google.android.gms.internal.cast.zzc.c(firstParcel, firstMetadata);
            firstService.P0(18, firstParcel);
            // The service is taken from the client again for the second call rather than reusing
            // the first reference.
            com.google.android.gms.internal.cast.zza secondService = (com.google.android.gms.cast.internal.zzah)client.getService();
            ApiMetadata secondMetadata = ApiMetadata.r(options);
            Parcel secondParcel = secondService.M0();
            com.google.android.gms.internal.cast.zzc.c(secondParcel, secondMetadata);
            secondService.P0(17, secondParcel);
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
