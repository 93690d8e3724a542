/*
 * The static lock and the insertion-ordered cache are shared by every instance, while each
 * instance gets its own two caches.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ResourceCaches {
   public static final Object lock = new Object();
   public static final LinkedHashMap cache = new LinkedHashMap();
   public final StoreHolder memoryCache = new StoreHolder(25);
   public final FloatingWebViewNavigator bitmapCache = new FloatingWebViewNavigator(4);
}
