/*
 * Enumerates feature flags, each carrying a lowercase string label, and groups six of them into
 * SPECIAL_TYPES.
 */
package unnamed;

import java.util.Set;

public enum FeatureFlag {
   CHROMECAST("chromecast"),
   BOOKMARK("bookmark"),
   TVINGTALK("tvingtalk"),
   TVINGTALK_REPORT("tvingtalk_report"),
   TVINGTALK_LIKE("tvingtalk_like"),
   LIVE_RESERVATION("live_reservation"),
   PLAY_CONTENTS("play_contents"),
   PLAY_CONTENTS_CTA("play_contents_cta"),
   END_PREVIEW("end_preview"),
   LIKE("like"),
   SPEED("speed"),
   WISH("wish"),
   DOWNLOAD("download"),
   QUALITY("quality"),
   PROGRESSBAR("progressbar"),
   PIP("pip");

   public static final Set SPECIAL_TYPES;
   public final String label;
   public static final CodecRegistry LOOKUP = new CodecRegistry(11);

   static {
      // Built in the static block, after all constants exist: CHROMECAST, QUALITY, PROGRESSBAR,
      // PIP, END_PREVIEW and SPEED.
      SPECIAL_TYPES = ArrayUtils.asSet(
              new FeatureFlag[]{FeatureFlag.CHROMECAST, FeatureFlag.QUALITY, FeatureFlag.PROGRESSBAR, FeatureFlag.PIP, FeatureFlag.END_PREVIEW, FeatureFlag.SPEED}
      );
   }

   private FeatureFlag(String label) {
      this.label = label;
   }
}
