package unnamed;

/**
 * Holds a shared pool built with 0 and makes new pools on demand.
 */
public abstract class Pools {
   public static final ObjectPool defaultInstance = new ObjectPool(0);

   /**
    * Returns a fresh pool on each call, never the shared default.
    */
   public static final ObjectPool newInstance() {
      return new ObjectPool();
   }
}
