/*
 * Provides a shared MutableIntObjectMap created with capacity 0, and a factory that returns a new
 * map with default capacity on each call.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

public abstract class Pools {
   public static final MutableIntObjectMap defaultInstance = new MutableIntObjectMap(0);

   public static final MutableIntObjectMap newInstance() {
      return new MutableIntObjectMap();
   }
}
