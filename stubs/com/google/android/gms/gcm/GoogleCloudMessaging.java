// Stand-in for Google Cloud Messaging's client (play-services-gcm, not served): the service it
// registers with has been shut down, so registering fails as the client does when the service
// cannot be reached.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;

public class GoogleCloudMessaging {
    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /** Asks the service for a registration id for the given senders. */
    public String register(String... senderIds) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /** Drops this app's registration with the service. */
    public void unregister() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
