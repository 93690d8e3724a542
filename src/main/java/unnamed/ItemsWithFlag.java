/*
 * Holds a list reference and a boolean in final fields without copying the list.
 */
package unnamed;

import java.util.List;

public final class ItemsWithFlag
{
    public final List a;
    public final boolean b;
    
    public ItemsWithFlag(final List a, final boolean b) {
        this.a = a;
        this.b = b;
    }

}
