package unnamed;

import kotlinx.serialization.KSerializer;
import android.os.Bundle;

import java.util.Iterator;

public final class BundleArgsMapper {
    /**
     * Missing keys yield null. TYPE must equal an enum constant name exactly, and an unknown name
     * leaves type null.
     */
    public static SearchRequest fromBundle(Bundle bundle) {
        String code = bundle.getString("CODE");
        String typeName = bundle.getString("TYPE");
        SportsCategory type = null;
        if (typeName != null) {
            SportsCategory.Companion.getClass();
            Iterator iterator = SportsCategory.ENTRIES.iterator();
            while (iterator.hasNext()) {
                SportsCategory candidate = (SportsCategory) iterator.next();
                if (ObjectUtil.areEqual(candidate.name(), typeName)) {
                    type = candidate;
                    break;
                }
            }
        }
        // IS_AUTO_PLAY is null when the key is absent, so absent stays distinct from false.
        return new SearchRequest(code, type, bundle.getString("SPORTS_URL"), bundle.getString("CATEGORY"), bundle.containsKey("IS_AUTO_PLAY") ? Boolean.valueOf(bundle.getBoolean("IS_AUTO_PLAY")) : null, bundle.getString("SOURCE_PAGE_TYPE"), bundle.getString("SERVICE_TYPE"), bundle.getString("SOURCE_BAND_CODE"), 256);
    }

    public final KSerializer serializer() {
        return PlayerRouteSerializer.INSTANCE;
    }
}
