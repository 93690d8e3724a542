/*
 * Listens to a pager's data, adapter and scroll events and forwards them to a PagerTitleStrip
 * through its a, b and c methods. It remembers the last scroll state so that page selections are
 * applied only when that state is 0.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerTitleStripObserver extends DataSetObserver implements PagerPageListener, PagerAdapterListener {
   public int scrollState;
   public final PagerTitleStrip strip;

   public PagerTitleStripObserver(PagerTitleStrip strip) {
      this.strip = strip;
   }

   @Override
   public final void onAdapterChanged(ViewPager pager, ViewPagerAdapter oldAdapter, ViewPagerAdapter newAdapter) {
      this.strip.a(oldAdapter, newAdapter);
   }

   @Override
   public final void onChanged() {
      PagerTitleStrip strip = this.strip;
      strip.b(strip.a.getCurrentItem(), this.strip.a.getAdapter());
      // A negative stored offset is passed on as 0.
      float lastOffset = this.strip.f;
      float offset;
      if (lastOffset >= 0.0F) {
         offset = lastOffset;
      } else {
         offset = 0.0F;
      }

      this.strip.c(offset, true, this.strip.a.getCurrentItem());
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      this.scrollState = state;
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      int shownPosition;
      // The page passed on flips to the next one past the halfway point: position 3 at offset 0.7
      // passes 4, and at offset 0.4 passes 3.
      if (positionOffset > 0.5F) {
         shownPosition = position + 1;
      } else {
         shownPosition = position;
      }

      this.strip.c(positionOffset, false, shownPosition);
   }

   @Override
   public final void onPageSelected(int position) {
      if (this.scrollState == 0) {
         PagerTitleStrip strip = this.strip;
         strip.b(strip.a.getCurrentItem(), this.strip.a.getAdapter());
         float lastOffset = this.strip.f;
         float offset;
         if (lastOffset >= 0.0F) {
            offset = lastOffset;
         } else {
            offset = 0.0F;
         }

         this.strip.c(offset, true, this.strip.a.getCurrentItem());
      }

   }
}
