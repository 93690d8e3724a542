/*
 * Sends one call to the Cast service through the client passed to accept. The parcel carries the
 * mute flag given to the constructor, the controller's stored l and m, and metadata built from
 * ComplianceOptions, and goes to P0 with code 8. After P0 returns, source.b is called with null.
 * The controller's fields are read here and never written.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzba implements RemoteCall
{
    public final zzbr a;
    /**
     * Written first into the parcel, as 1 for true and 0 for false.
     */
    public final boolean b;

    public zzba(zzbr controller, boolean mute)
    {
        this.a = controller;
        this.b = mute;
    }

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
            zzbr controller = this.a;
            // Read when accept runs, not when this object was built, so the parcel carries
            // whatever l and m hold at send time.
            double volume = controller.l;
            int currentMute = controller.m ? 1 : 0;
            ApiMetadata metadata = ApiMetadata.r(options);
            Parcel parcel = service.M0();
            int ignored = com.google.android.gms.internal.cast.zzc.a;
            // The order of mute flag, volume, stored mute and metadata is positional in the
            // Parcel, so the reader on the other side must take them in this same order.
            parcel.writeInt(this.b ? 1 : 0);
            parcel.writeDouble(volume);
            parcel.writeInt(currentMute);
            com.google.android.gms.internal.cast.zzc.c(parcel, metadata);
            service.P0(8, parcel);
            source.b(null);
        }
        catch (Throwable thrown)
        {
            // Anything thrown between the casts and P0 leaves through here unchanged, and source.b
            // is then never reached.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
