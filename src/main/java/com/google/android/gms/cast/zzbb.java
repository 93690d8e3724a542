/*
 * Sends a namespace and a message string to the Cast service and parks the task on the controller
 * instead of settling it. controller.g() runs first. The parcel with namespace, message, a null
 * slot and metadata then goes to P0 with code 14. Only after that send, under the lock h, is the
 * task stored in e, and any task already there is first handed to i(2477). Settling e is left to
 * other code.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbb implements RemoteCall
{
    public final zzbr a;
    public final String b;
    public final String c;

    public zzbb(zzbr controller, String namespace, String message)
    {
        this.a = controller;
        this.b = namespace;
        this.c = message;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject)
    {
        try
        {
            zzbr controller = this.a;
            String namespace = this.b;
            String message = this.c;
            BaseGmsClient client = (com.google.android.gms.cast.internal.zzy)clientObject;
            TaskCompletionSource source = (TaskCompletionSource)sourceObject;
            Logger logger = zzbr.w;
            // Called before the parcel is built, so if it throws, nothing is sent and e is
            // untouched.
            controller.g();
            client.getContext();
            ComplianceOptions options = ComplianceOptions.r().a();
            com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah)client.getService();
            ApiMetadata metadata = ApiMetadata.r(options);
            Parcel parcel = service.M0();
            parcel.writeString(namespace);
            parcel.writeString(message);
            // A null fills the slot ahead of the metadata, keeping the metadata at the position
            // the reader expects.
            com.google.android.gms.internal.cast.zzc.c(parcel, null);
            com.google.android.gms.internal.cast.zzc.c(parcel, metadata);
            service.P0(14, parcel);
            // Every read and write of e here happens under h, so other code that locks h sees the
            // old task handled and the new one stored together.
            synchronized (controller.h)
            {
                // A still pending task is failed before it is replaced.
                if (controller.e != null) {
                    controller.i(2477);
                }
                // Reached only when P0 returned, so a failed send leaves the earlier task in e.
                controller.e = source;
            }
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
