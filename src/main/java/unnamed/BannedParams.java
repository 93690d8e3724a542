/*
 * Removes every key named in the shared bannedParams set from a Bundle, but only while the static
 * enabled switch is on, and leaves the removed names as a JSON array string under "_bannedParams".
 * The method returns at once when CrashReporter.reportedObjects already holds this class, and
 * passes any error thrown inside to CrashReporter.reportError.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;

public final class BannedParams {
    public static final BannedParams INSTANCE = new BannedParams();
    public static boolean enabled;
    public static HashSet bannedParams = new HashSet();

    // Removes banned keys from the bundle and lists them under "_bannedParams".
    public static final void removeBannedParams(Bundle parameters) {
        if (CrashReporter.reportedObjects.contains(BannedParams.class)) {
            return;
        }
        try {
            if (!enabled || parameters == null) {
                return;
            }
            JSONArray removedArray = new JSONArray();
            HashSet hashSet = bannedParams;
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                String paramName = (String) it.next();
                if (parameters.containsKey(paramName)) {
                    parameters.remove(paramName);
                    removedArray.put(paramName);
                }
            }
            // The marker key is added only when something was removed, so a bundle with no banned
            // keys comes back unchanged.
            if (removedArray.length() > 0) {
                parameters.putString("_bannedParams", removedArray.toString());
            }
        } catch (Throwable error) {
            CrashReporter.reportError(BannedParams.class, error);
        }
    }
}
