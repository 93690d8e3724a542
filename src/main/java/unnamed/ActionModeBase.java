/*
 * Declares the abstract contract of an action mode: reading and setting its title, subtitle and
 * custom view, reaching its menu and menu inflater, invalidating it and finishing it. Subclasses
 * supply every behaviour, and only the two public fields hold state here.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeBase {
    public Object tag;
    public boolean titleOptionalHint;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract android.view.Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int i);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitle(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleOptionalHint(boolean z);
}
