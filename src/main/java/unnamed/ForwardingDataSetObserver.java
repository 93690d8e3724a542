/*
 * Relays adapter data-set notifications to one of four targets, picked by the integer kind given
 * at construction: 0 a ValidatingAdapter, 1 a ListPopupWindow, 2 a TabLayout, and any other value
 * a ViewPager. The target is cast on each callback, so its type must match the kind or a
 * ClassCastException is thrown.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ForwardingDataSetObserver extends DataSetObserver {
   public final int kind;
   public final Object target;

   public ForwardingDataSetObserver(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged() {
      switch (this.kind) {
         case 0:
            ValidatingAdapter adapter = (ValidatingAdapter)this.target;
            // The validity flag is set before notifying, so listeners of the adapter already see
            // the new state.
            adapter.dataValid = true;
            adapter.notifyDataSetChanged();
            return;
         case 1:
            ListPopupWindow window = (ListPopupWindow)this.target;
            // A popup that is showing is shown again to pick up the new data. A hidden popup stays
            // hidden.
            if (window.mPopup.isShowing()) {
               window.show();
            }

            return;
         case 2:
            ((TabLayout)this.target).populateFromPagerAdapter();
            return;
         default:
            ((ViewPager)this.target).dataSetChanged();
            return;
      }
   }

   @Override
   public final void onInvalidated() {
      switch (this.kind) {
         case 0:
            ValidatingAdapter adapter = (ValidatingAdapter)this.target;
            adapter.dataValid = false;
            adapter.notifyDataSetInvalidated();
            return;
         case 1:
            ((ListPopupWindow)this.target).dismiss();
            return;
         case 2:
            ((TabLayout)this.target).populateFromPagerAdapter();
            return;
         default:
            ((ViewPager)this.target).dataSetChanged();
            return;
      }
   }
}
