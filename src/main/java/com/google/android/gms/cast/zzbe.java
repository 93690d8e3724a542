/*
 * Sends a namespaced payload with a fresh request id and keeps the task in the controller's map r
 * under that id, so the result can later be matched to it. The id comes from incrementAndGet on g,
 * then controller.g() runs and the task is put in the map. The parcel with namespace, payload, id
 * and metadata then goes to P0 with code 9. On a RemoteException the entry is removed and the task
 * is passed the exception through source.a.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class zzbe implements RemoteCall
{
    public final zzbr a;
    public final String b;
    public final String c;

    public zzbe(zzbr controller, String namespace, String payload)
    {
        this.a = controller;
        this.b = namespace;
        this.c = payload;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject)
    {
        String namespace = this.b;
        String payload = this.c;
        BaseGmsClient client = (com.google.android.gms.cast.internal.zzy)clientObject;
        TaskCompletionSource source = (TaskCompletionSource)sourceObject;
        zzbr controller = this.a;
        AtomicLong requestIds = controller.g;
        HashMap pendingRequests = controller.r;
        // incrementAndGet gives each call its own id, even when several calls run on different
        // threads.
        long requestId = requestIds.incrementAndGet();
        // Runs outside the try, so anything it throws leaves before the map entry is made.
        controller.g();
        try
        {
            // Put before the send so that an answer arriving during P0 can already find the task;
            // the id is boxed to Long as the key.
            pendingRequests.put(requestId, source);
            client.getContext();
            ApiMetadata metadata = ApiMetadata.r(ComplianceOptions.r().a());
            com.google.android.gms.internal.cast.zza service = (com.google.android.gms.cast.internal.zzah)client.getService();
            Parcel parcel = service.M0();
            parcel.writeString(namespace);
            parcel.writeString(payload);
            parcel.writeLong(requestId);
            com.google.android.gms.internal.cast.zzc.c(parcel, metadata);
            service.P0(9, parcel);
        }
        catch (RemoteException remoteException)
        {
            // Removed with a Long key to match the boxed key put above, so a failed send leaves no
            // entry for this id.
            pendingRequests.remove(Long.valueOf(requestId));
            source.a(remoteException);
        }
    }
}
