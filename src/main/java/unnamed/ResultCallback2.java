/*
 * Result listener that marks each pending event in its batch as delivered when the response has no
 * error and a JSON body whose success field is true. Variant 0 runs this only while AnrReporter is
 * absent from CrashReporter.reportedObjects and sends any other thrown error to CrashReporter.
 * Every other variant makes the same check without that guard.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultCallback2 implements ResultListener {


    public final int variant;
    public final List events;

    public ResultCallback2(int variant, List events) {
        this.variant = variant;
        this.events = events;
    }

    @Override
    public final void onResult(RequestResult result) {
        JSONObject jsonResponse;
        List list;
        switch (variant) {
            case 0:
                list = this.events;
                // Once AnrReporter is in reportedObjects, this branch does nothing at all.
                if (!CrashReporter.reportedObjects.contains(AnrReporter.class)) {
                    try {
                        // getClass throws a NullPointerException on a null result before any field
                        // is read; here it is caught below and reported.
                        result.getClass();
                        try {
                            // getBoolean throws JSONException when success is missing or not a
                            // boolean; that is swallowed, and no event is marked.
                            if (result.error == null && (jsonResponse = result.json) != null && jsonResponse.getBoolean("success")) {
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    EventStore.markDelivered(((PendingEvent) it.next()).id);
                                }
                            }
                            return;
                        } catch (JSONException unused) {
                            return;
                        }
                    } catch (Throwable th) {
                        CrashReporter.reportError(AnrReporter.class, th);
                        return;
                    }
                }
                return;
            default:
                // In this branch a null result throws out of onResult, since only JSONException is
                // caught.
                result.getClass();
                try {
                    JSONObject jsonResponse2 = result.json;
                    if (result.error == null && jsonResponse2 != null && jsonResponse2.getBoolean("success")) {
                        Iterator it2 = this.events.iterator();
                        while (it2.hasNext()) {
                            EventStore.markDelivered(((PendingEvent) it2.next()).id);
                        }
                    }
                    return;
                } catch (JSONException unused2) {
                    return;
                }
        }
    }
}
