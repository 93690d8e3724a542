package unnamed;

public final class ShortsType extends ContentCategory {
   public static final ShortsType INSTANCE = new ShortsType();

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
