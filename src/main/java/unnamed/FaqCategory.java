/*
 * Enumerates FAQ categories, each pairing a code string as its tag with the string resource for
 * its title.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public enum FaqCategory {
   /**
    * ALL is the only category with a null tag.
    */
   ALL(null, R.string.faqtype_all),
   LOGIN("FAQC0001", R.string.faqtype_login),
   LIVE("FAQC0002", R.string.faqtype_live),
   VOD("FAQC0003", R.string.faqtype_vod),
   PLAYER("FAQC0004", R.string.faqtype_player),
   MOBILE("FAQC0005", R.string.faqtype_mobile),
   PAY("FAQC0007", R.string.faqtype_pay),
   ETC("FAQC0008", R.string.faqtype_etc),
   SMARTTV("FAQC0009", R.string.faqtype_smarttv);

   public final String tag;
   public final int titleRes;

   private FaqCategory(String tag, int titleRes) {
      this.tag = tag;
      this.titleRes = titleRes;
   }
}
