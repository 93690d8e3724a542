/*
 * Takes key/value string pairs one at a time; writeEntry may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface QueryParams2 {
    void writeEntry(String key, String value) throws IOException;
}
