/*
 * Checks the controller's state v, then sends the namespace to the Cast service with code 12. Only
 * when a callback was given does it send the same namespace again with code 11. After that,
 * source.b is called with null. The callback object is never written to a parcel and only decides
 * whether the second call happens. Both parcels share one metadata object.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbf implements RemoteCall
{
    public final zzbr a;
    public final String b;
    public final Cast.MessageReceivedCallback c;

    /**
     * The callback is the first parameter here but is stored last, in c.
     */
    public zzbf(Cast.MessageReceivedCallback callback, zzbr controller, String namespace)
    {
        this.a = controller;
        this.b = namespace;
        this.c = callback;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject)
    {
        try
        {
            BaseGmsClient client = (com.google.android.gms.cast.internal.zzy)clientObject;
            TaskCompletionSource source = (TaskCompletionSource)sourceObject;
            Logger logger = zzbr.w;
            // Checks v against 1 with the message 'Not active connection', before any parcel is
            // built or sent.
            Preconditions.j(this.a.v != 1, "Not active connection");
            client.getContext();
            ApiMetadata metadata = ApiMetadata.r(ComplianceOptions.r().a());
            com.google.android.gms.internal.cast.zza firstService = (com.google.android.gms.cast.internal.zzah)client.getService();
            Parcel firstParcel = firstService.M0();
            String namespace = this.b;
            firstParcel.writeString(namespace);
            com.google.android.gms.internal.cast.zzc.c(firstParcel, metadata);
            firstService.P0(12, firstParcel);
            // With a null callback, only the code 12 call is made.
            if (this.c != null)
            {
                com.google.android.gms.internal.cast.zza secondService = (com.google.android.gms.cast.internal.zzah)client.getService();
                Parcel secondParcel = secondService.M0();
                secondParcel.writeString(namespace);
                com.google.android.gms.internal.cast.zzc.c(secondParcel, metadata);
                secondService.P0(11, secondParcel);
            }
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
