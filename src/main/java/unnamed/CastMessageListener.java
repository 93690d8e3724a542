/*
 * Handles messages from a Google Cast receiver by logging each one, parsing it as JSON and acting
 * on its "type" field. The types "error", "LOAD_FAILED" and "LOAD_CANCELLED" disconnect through
 * the shared castController and then report the device, namespace and message to Crashlytics. For
 * "error", a non-empty "message" text is first forwarded as a CastErrorEvent. Other types are
 * ignored.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralromex.core.cast.googlecast.GoogleCastManager;
import com.ralromex.logger.TvingLog;

import org.json.JSONObject;

public final class CastMessageListener implements Cast.MessageReceivedCallback {
    /**
     * May be null; each use is guarded, so without it nothing is disconnected, but logging and
     * reporting still happen.
     */
    public AnalyticsLogger castController;

    @Override
    public final void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        AnalyticsLogger analyticsLogger = this.castController;
        TvingLog.d("<<<<<<< onMessageReceived: " + message);
        TvingLog.e("<<<<<<< onMessageReceived : " + castDevice.r() + ", " + namespace + ", " + message);
        try {
            JSONObject jSONObject = new JSONObject(message);
            TvingLog.d("<<<<<<< messageObject - " + jSONObject.toString());
            // getString throws when "type" is absent, so such messages end in the outer catch
            // rather than here.
            if (jSONObject.getString("type") != null) {
                String string = jSONObject.getString("type");
                if (string.equals("error")) {
                    if (message != null && analyticsLogger != null) {
                        String string2 = jSONObject.optString("message");
                        // optString gives an empty string for a missing field, so no event is
                        // sent, yet the disconnect below still runs.
                        if (string2 != null && !TextUtils.isEmpty(string2)) {
                            ((GoogleCastManager) analyticsLogger.target).eventSink.send(new CastErrorEvent(string2));
                        }
                        analyticsLogger.disconnectCast();
                    }
                    try {
                        // Thrown and caught at once only to hand Crashlytics an exception with a
                        // stack trace; it never leaves this method.
                        throw new RuntimeException(castDevice.e + ", " + castDevice.r() + ", " + castDevice.f + ", " + castDevice.d + ", " + namespace + ", " + message);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        return;
                    }
                }
                if (string.equals("LOAD_FAILED")) {
                    TvingLog.e("<<<<<<< CHROMECAST LOAD FAILURE");
                    if (analyticsLogger != null) {
                        analyticsLogger.disconnectCast();
                    }
                    try {
                        throw new RuntimeException(castDevice.e + ", " + castDevice.r() + ", " + castDevice.f + ", " + castDevice.d + ", " + namespace + ", " + message);
                    } catch (Exception e2) {
                        FirebaseCrashlytics.getInstance().recordException(e2);
                        return;
                    }
                }
                if (string.equals("LOAD_CANCELLED")) {
                    TvingLog.e("<<<<<<< CHROMECAST LOAD CANCELED");
                    if (analyticsLogger != null) {
                        analyticsLogger.disconnectCast();
                    }
                    try {
                        throw new RuntimeException(castDevice.e + ", " + castDevice.r() + ", " + castDevice.f + ", " + castDevice.d + ", " + namespace + ", " + message);
                    } catch (Exception e3) {
                        FirebaseCrashlytics.getInstance().recordException(e3);
                        return;
                    }
                }
                string.equals("MEDIA_STATUS");
                return;
            }
            return;
        } catch (Exception e4) {
            // Malformed JSON and failures in the branches above are only logged, and the callback
            // returns normally.
            TvingLog.e(e4.getMessage());
        }
    }
}
