/*
 * Builds a key object from a key format and may throw a security exception.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyDeriver {
    ChannelUtils deriveKey(KeyFormat keyFormat) throws GeneralSecurityException;
}
