/*
 * Sends an application id to the Cast service with code 5 and parks the task in the controller's
 * field f, which holds one task at a time. controller.g() runs first, and then the parcel with the
 * id and metadata is sent. Under the lock i, an empty f takes the task. Otherwise the new task is
 * passed an exception built from Status 2001 through source.a, and f keeps the earlier task. The
 * parked task is settled by other code.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbh implements RemoteCall
{
    public final zzbr a;
    public final String b;

    public zzbh(zzbr controller, String appId)
    {
        this.a = controller;
        this.b = appId;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject)
    {
        try
        {
            zzbr controller = this.a;
            String appId = this.b;
            BaseGmsClient client = (com.google.android.gms.cast.internal.zzy)clientObject;
            TaskCompletionSource source = (TaskCompletionSource)sourceObject;
            Logger logger = zzbr.w;
            // Called before the send, so if it throws, neither the send nor the check on f
            // happens.
            controller.g();
            client.getContext();
            ComplianceOptions options = ComplianceOptions.r().a();
            com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah)client.getService();
            ApiMetadata metadata = ApiMetadata.r(options);
            Parcel parcel = service.M0();
            parcel.writeString(appId);
            com.google.android.gms.internal.cast.zzc.c(parcel, metadata);
            service.P0(5, parcel);
            // The send has already happened when f is checked, so a task that is turned away still
            // had its parcel passed to P0.
            synchronized (controller.i)
            {
                if (controller.f == null)
                {
                    controller.f = source;
                    // Returning here skips the rejection below and leaves the task pending in f.
                    return;
                }
                // Only one such task may be pending at a time.
                source.a(ApiExceptionUtil.a(new Status(2001, null, null, null)));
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
