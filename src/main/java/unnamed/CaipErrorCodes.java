/*
 * Holds a shared, fixed list of three CAIP error code strings.
 */
package unnamed;

import java.util.List;

public abstract class CaipErrorCodes {
    public static final List codes = CollectionUtils.listOf(new String[]{"CAIP0400", "CAIP2100", "CAIP2200"});
}
