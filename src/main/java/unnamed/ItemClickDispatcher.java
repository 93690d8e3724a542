/*
 * Routes item clicks from a list to one of three owners chosen by type: a DropdownPopup backing a
 * spinner, a MaterialAutoCompleteTextView with a ListPopupWindow, or a SearchView. The target is
 * held as Object and cast in the matching branch, so type and target must agree or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
   /**
    * 0 expects a DropdownPopup, 1 a MaterialAutoCompleteTextView, and any other value a
    * SearchView.
    */
   public final int type;
   public final Object target;

   public ItemClickDispatcher(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      switch (this.type) {
         case 0:
            DropdownPopup popup = (DropdownPopup)this.target;
            AdapterView spinner = popup.spinner;
            spinner.setSelection(position);
            // The spinner selection changes first. performItemClick runs only when a listener
            // exists, and it uses the item id from the popup's own adapter for that position.
            if (spinner.getOnItemClickListener() != null) {
               spinner.performItemClick(view, position, popup.adapter.getItemId(position));
            }

            popup.dismiss();
            break;
         case 1:
            MaterialAutoCompleteTextView textView = (MaterialAutoCompleteTextView)this.target;
            ListPopupWindow listPopup = textView.e;
            Object selectedItem;
            // A negative position has no adapter row to read, so the item comes from listPopup.c's
            // selection instead, or stays null while listPopup.z is not showing.
            if (position < 0) {
               if (!listPopup.z.isShowing()) {
                  selectedItem = null;
               } else {
                  selectedItem = listPopup.c.getSelectedItem();
               }
            } else {
               selectedItem = textView.getAdapter().getItem(position);
            }

            // The chosen item, possibly null, is handed on before any click listener runs.
            MaterialAutoCompleteTextView.a(textView, selectedItem);
            AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
            if (listener != null) {
               // Without a clicked view or position, report the popup's current selection instead.
               if (view == null || position < 0) {
                  // Each of the three values gets its own isShowing check. When nothing is
                  // showing, they fall back to view null, position -1 and id Long.MIN_VALUE.
                  if (!listPopup.z.isShowing()) {
                     view = null;
                  } else {
                     view = listPopup.c.getSelectedView();
                  }

                  if (!listPopup.z.isShowing()) {
                     position = -1;
                  } else {
                     position = listPopup.c.getSelectedItemPosition();
                  }

                  if (!listPopup.z.isShowing()) {
                     id = Long.MIN_VALUE;
                  } else {
                     id = listPopup.c.getSelectedItemId();
                  }
               }

               // The listener receives listPopup.c as its parent, not the AdapterView that fired
               // this click.
               listener.onItemClick(listPopup.c, view, position, id);
            }

            // Runs whether or not a listener was set, so the popup always closes after a click.
            listPopup.dismiss();
            break;
         // Any type other than 0 or 1 passes only the position to the SearchView's n method.
         default:
            ((SearchView)this.target).n(position);
      }

   }
}
