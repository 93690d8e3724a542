/*
 * A static HashMap alongside a separate static lock object.
 */
package unnamed;

import java.util.HashMap;

public abstract class SharedRegistry2 {
   public static final HashMap REGISTRY = new HashMap();
   public static final Object LOCK = new Object();
}
