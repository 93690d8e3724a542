/*
 * Builds the Cast API client. The options object is cast to Cast.CastOptions and passed to
 * Preconditions.i, and its a, b and c fields go, with the context, looper, settings and callbacks,
 * into a new zzx.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

final class zze extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Options of another type fail here with ClassCastException, before the check runs.
        Cast.CastOptions castOptions = (Cast.CastOptions) apiOptions;
        Preconditions.i(castOptions, "Setting the API options is required.");
        return new zzx(context, looper, clientSettings, castOptions.a, castOptions.b, castOptions.c, connectionCallbacks, onConnectionFailedListener);
    }
}
