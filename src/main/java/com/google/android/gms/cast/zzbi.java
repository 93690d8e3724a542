/*
 * Builds the Cast client for the Google API framework. The options object is cast to
 * Cast.CastOptions and checked with Preconditions.i using the message shown. Its fields a, c and d
 * then go, together with the context, looper, settings and both callbacks, into a new internal
 * zzy.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

final class zzbi extends Api.AbstractClientBuilder
{
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object optionsObject, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener)
    {
        // A non-null value that is not a CastOptions fails here with ClassCastException, before
        // the check below runs.
        Cast.CastOptions castOptions = (Cast.CastOptions)optionsObject;
        Preconditions.i(castOptions, "Setting the API options is required.");
        return new com.google.android.gms.cast.internal.zzy(context, looper, settings, castOptions.a, castOptions.c, castOptions.d, callbacks, failedListener);
    }

    public zzbi()
    {
    }
}
