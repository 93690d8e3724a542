/*
 * Callback that receives an AppBarLayout and its new offset.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public interface OnOffsetChangedListener {
   void onOffsetChanged(AppBarLayout appBarLayout, int offset);
}
