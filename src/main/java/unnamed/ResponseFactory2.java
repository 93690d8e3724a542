/*
 * Builds a codec adapter from a tint helper and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResponseFactory2 {
    CodecAdapter create(ResourceTintHelper p0) throws IOException;
}
