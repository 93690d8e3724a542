/*
 * Dropdown list popup for an AppCompatSpinner: it sizes and offsets itself against the spinner and
 * marks the spinner's current item as selected. show runs updateLayout first, sets input method
 * mode 2 (PopupWindow.INPUT_METHOD_NOT_NEEDED), then sets single choice mode (1), text direction
 * and alignment on the DropDownList. On the first showing it adds a GlobalLayoutAction to the
 * spinner's view tree and gives the same action to a PopupDismissListener. The adapter passed to p
 * is kept so updateLayout can measure it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

public final class DropdownPopup extends ListPopupWindow implements SpinnerPopup {
    public final AppCompatSpinner spinner;
    public CharSequence promptText;
    public DropDownAdapter adapter;
    public final Rect tempRect;
    public int horizontalOffset;

    public DropdownPopup(AppCompatSpinner appCompatSpinner, Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.spinner = appCompatSpinner;
        this.tempRect = new Rect();
        this.o = appCompatSpinner;
        this.y = true;
        PopupWindow popupWindow = this.z;
        popupWindow.setFocusable(true);
        this.p = new ItemClickDispatcher(this, 0);
    }

    @Override
    public final CharSequence getHintText() {
        return this.promptText;
    }

    @Override
    public final void setPromptText(CharSequence charSequence) {
        this.promptText = charSequence;
    }

    @Override
    public final void setHorizontalOriginalOffset(int i) {
        this.horizontalOffset = i;
    }

    @Override
    public final void show(int i, int i2) {
        ViewTreeObserver viewTreeObserver;
        PopupWindow popupWindow = this.z;
        // Read before anything changes, so the listener registration at the end happens only when
        // the popup was not already showing, not again on a re-show.
        boolean isShowing = popupWindow.isShowing();
        updateLayout();
        this.z.setInputMethodMode(2);
        f();
        DropDownList list = this.c;
        list.setChoiceMode(1);
        list.setTextDirection(i);
        list.setTextAlignment(i2);
        AppCompatSpinner spinner = this.spinner;
        int selectedItemPosition = spinner.getSelectedItemPosition();
        DropDownList list2 = this.c;
        // The spinner's selection is applied only when the popup is visible and the list exists;
        // if the choice mode is not none, that item is also checked.
        if (popupWindow.isShowing() && list2 != null) {
            list2.setListSelectionHidden(false);
            list2.setSelection(selectedItemPosition);
            if (list2.getChoiceMode() != 0) {
                list2.setItemChecked(selectedItemPosition, true);
            }
        }
        if (!isShowing && (viewTreeObserver = spinner.getViewTreeObserver()) != null) {
            GlobalLayoutAction globalLayoutAction = new GlobalLayoutAction(this, 2);
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutAction);
            popupWindow.setOnDismissListener(new PopupDismissListener(this, globalLayoutAction));
        }
    }

    @Override
    public final void p(ListAdapter listAdapter) {
        super.p(listAdapter);
        // Kept as a typed field because updateLayout measures it; any other adapter type makes
        // this cast throw ClassCastException.
        this.adapter = (DropDownAdapter) listAdapter;
    }

    /**
     * Works out a width from the spinner and the popup background and passes it to r, then
     * computes this.f from the padding and direction. Example for left-to-right: background
     * padding 8 on each side, spinner width 400, padding 16 and 16, screen 1080, measured content
     * 1200. The -2 branch caps 1200 at 1080-8-8=1064, takes max(1064, 368)=1064, and the offset is
     * -8+16+horizontalOffset.
     */
    public final void updateLayout() {
        PopupWindow popupWindow = this.z;
        Drawable background = popupWindow.getBackground();
        AppCompatSpinner appCompatSpinner = this.spinner;
        Rect rect = appCompatSpinner.h;
        int i = 0;
        // With a background, its padding goes into the spinner's shared rect and shifts the
        // offset: +right in right-to-left layouts, -left otherwise. Without one, the rect's sides
        // are set to zero so stale padding is not reused.
        if (background != null) {
            background.getPadding(rect);
            i = appCompatSpinner.getLayoutDirection() == 1 ? rect.right : -rect.left;
        } else {
            rect.right = 0;
            rect.left = 0;
        }
        int paddingLeft = appCompatSpinner.getPaddingLeft();
        int paddingRight = appCompatSpinner.getPaddingRight();
        int width = appCompatSpinner.getWidth();
        int i2 = appCompatSpinner.g;
        if (i2 == -2) {
            int s = appCompatSpinner.a(this.adapter, popupWindow.getBackground());
            int i3 = appCompatSpinner.getContext().getResources().getDisplayMetrics().widthPixels;
            int i4 = rect.left;
            int i5 = rect.right;
            int i6 = (i3 - i4) - i5;
            // Measured content is never wider than the screen less the background's horizontal
            // padding, and never narrower than the spinner's inner width.
            if (s > i6) {
                s = i6;
            }
            r(Math.max(s, (width - paddingLeft) - paddingRight));
        } else if (i2 == -1) {
            r((width - paddingLeft) - paddingRight);
        } else {
            r(i2);
        }
        this.f = appCompatSpinner.getLayoutDirection() == 1 ? i + ((width - paddingRight) - this.e) - this.horizontalOffset : i + paddingLeft + this.horizontalOffset;
    }
}
