package unnamed;

public final class ShortsType extends ContentCategory {
   public static final ShortsType INSTANCE = new ShortsType();
   /** The shorts feed, as a view type of the player (any ShortsType is the singleton). */
   public static final ShortsType FEED = INSTANCE;
   /** The shorts screen, as a video surface type. */
   public static final ShortsType SHORTS = INSTANCE;

   /**
    * Any ShortsType equals the singleton, which fits the constant hash code and fixed name.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (!(other instanceof ShortsType)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1027736010;
   }

   @Override
   public String toString() {
      return "Shorts";
   }
}
