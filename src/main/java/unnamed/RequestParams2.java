/*
 * Describes a request that must supply a URL. By default its headers come from MapDefaults and its
 * parameters are null.
 */
package unnamed;

import java.util.Map;

public interface RequestParams2 extends RequestConfig {
    String getUrl();

    default Map getHeaders() {
        return MapDefaults.defaultMap();
    }

    default Map getParams() {
        return null;
    }
}
