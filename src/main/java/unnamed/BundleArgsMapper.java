/*
 * Rebuilds a PlaybackRoute from the string and boolean extras of an Android Bundle, resolving the
 * content type from its stored name, and returns the route's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import android.os.Bundle;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class BundleArgsMapper {
    public static PlaybackRoute fromBundle(Bundle bundle) {
        String code = bundle.getString("CODE");
        String typeName = bundle.getString("TYPE");
        RouteContentType type = null;
        if (typeName != null) {
            Iterator iterator = RouteContentType.getEntries().iterator();
            while (iterator.hasNext()) {
                RouteContentType candidate = (RouteContentType) iterator.next();
                // Compares the stored name exactly against each constant's name(); an unknown or
                // absent name leaves type null instead of failing.
                if (Intrinsics.areEqual(candidate.name(), typeName)) {
                    type = candidate;
                    break;
                }
            }
        }
        // IS_AUTO_PLAY becomes null when the key is absent, so a missing flag stays distinct from
        // false; each missing string extra arrives as null.
        return new PlaybackRoute(code, type, bundle.getString("SPORTS_URL"), bundle.getString("CATEGORY"), bundle.containsKey("IS_AUTO_PLAY") ? Boolean.valueOf(bundle.getBoolean("IS_AUTO_PLAY")) : null, bundle.getString("SOURCE_PAGE_TYPE"), bundle.getString("SERVICE_TYPE"), bundle.getString("SOURCE_BAND_CODE"));
    }

    public final KSerializer serializer() {
        return PlayerRouteSerializer.INSTANCE;
    }
}
