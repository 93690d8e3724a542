/*
 * Creates a DRM session for the DRM scheme that a UUID identifies.
 */
package unnamed;

import java.util.UUID;

public interface DrmProvider {
   DrmSession createDrm(UUID drmType);
}
