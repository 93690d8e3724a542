/*
 * Shared search type built with key "manual" and a label. equals accepts any ManualSearchType,
 * matching the fixed hash code.
 */
package unnamed;

public final class ManualSearchType extends BaseDao {
   public static final ManualSearchType INSTANCE = new ManualSearchType("manual", "검색 결과");

   @Override
   public final String toString() {
      return "Manual";
   }

   @Override
   public final int hashCode() {
      return 489369799;
   }

   @Override
   public final boolean equals(Object other) {
      // Class check only: there are no fields to compare.
      if (this != other) {
         if (!(other instanceof ManualSearchType)) {
            return false;
         }
      }

      return true;
   }

   public ManualSearchType(Object key, Object label) {
      super(key, label);
   }
}
