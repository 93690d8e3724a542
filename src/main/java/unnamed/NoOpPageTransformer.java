/*
 * Page transformer that leaves every page unchanged at any scroll position.
 */
package unnamed;

import android.view.View;

public final class NoOpPageTransformer extends BasePageTransformer {
   @Override
   public final void transformPage(View page, float position) {
   }
}
