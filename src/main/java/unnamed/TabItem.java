/*
 * Tab model that holds its icon, text, description, position and links to its layout and view.
 * setText updates the text and refreshes the attached TabView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabItem {
    public Drawable icon;
    public CharSequence text;
    public CharSequence contentDesc;
    public int position;
    public View customView;
    public TabLayout parent;
    public TabView view;

    public final void setText(CharSequence text) {
        // The text also becomes the view's content description, but only when no explicit
        // description is set and the new text is not empty.
        if ((TextUtils.isEmpty(this.contentDesc)) && (!TextUtils.isEmpty(text))) {
            this.view.setContentDescription(text);
        }
        this.text = text;
        TabView tabView = this.view;
        if (tabView != null) {
            tabView.update();
        }
    }
}
