/*
 * Holds one static e82, CONTENT, built once from ConfigMode.INSTANCE.
 */
package unnamed;

public abstract class Defaults3 {
   public static final e82 CONTENT;

   static {
      ConfigMode mode = ConfigMode.INSTANCE;
      CONTENT = new e82(-1548712596, mode, false);
   }
}
