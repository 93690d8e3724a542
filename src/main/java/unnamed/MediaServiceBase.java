/*
 * Abstract MediaServiceImpl that keeps its own final reference to the MediaBrowserServiceCompat it
 * also passes to the superclass.
 */
package unnamed;

import androidx.media.MediaBrowserServiceCompat;

public abstract class MediaServiceBase extends MediaServiceImpl {
        public final MediaBrowserServiceCompat service;

        public MediaServiceBase(final MediaBrowserServiceCompat service) {
                super(service);
                this.service = service;
        }
}
