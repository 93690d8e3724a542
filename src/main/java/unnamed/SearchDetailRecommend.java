/*
 * Singleton key that pairs a storage name with an uppercase label. Every instance equals every
 * other one and shares one fixed hash code and text form.
 */
package unnamed;

public final class SearchDetailRecommend extends BaseDao {
   public static final SearchDetailRecommend searchDetailRecommend = new SearchDetailRecommend("search_detail_recommend", "SEARCH_DETAIL_RECOMMEND");

   @Override
   public final boolean equals(Object other) {
      // Equality ignores the key and label given to the constructor, so two instances built with
      // different arguments still compare equal, in line with the constant hash code.
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchDetailRecommend)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 1256695170;
   }

   @Override
   public final String toString() {
      return "SearchDetailRecommend";
   }

   public SearchDetailRecommend(Object key, Object label) {
      super(key, label);
   }
}
