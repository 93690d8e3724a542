/*
 * Lets callers place a View inside a ViewGroup parent and change its visibility.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ViewAttachment {
   void attachTo(View view, ViewGroup parent);

   void setVisibility(int visibility);
}
