/*
 * Holds tint settings for a compound button or a checked text view, and reapplies them to that
 * view's button or check-mark drawable. loadFromAttributes reads the button drawable, tint list
 * and tint mode from styled attributes into the view. The two apply methods push the stored
 * buttonTintList and buttonTintMode onto the drawable. They do so only when the matching has-flag
 * is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public final class CompoundButtonHelper {
    /**
     * The apply methods cast this to CompoundButton or AppCompatCheckedTextView, so the view must
     * be the matching type for the method called.
     */
    public final TextView view;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean hasTintFlag;

    public CompoundButtonHelper(TextView view) {
        this.view = view;
    }

    /**
     * Does nothing when there is no drawable or when neither flag is set. mutate() gives the
     * drawable its own state, so tinting it does not change other drawables that share the same
     * resource. Copying the button's drawable state keeps a stateful tint showing the current
     * checked or pressed look. Setting the drawable back makes the button use the tinted copy.
     */
    public void applyButtonTint() {
        CompoundButton button = (CompoundButton) view;
        Drawable buttonDrawable = button.getButtonDrawable();
        if (buttonDrawable != null && (hasButtonTint || hasButtonTintMode)) {
            buttonDrawable = buttonDrawable.mutate();
            if (hasButtonTint) {
                buttonDrawable.setTintList(buttonTintList);
            }
            if (hasButtonTintMode) {
                buttonDrawable.setTintMode(buttonTintMode);
            }
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(button.getDrawableState());
            }
            button.setButtonDrawable(buttonDrawable);
        }
    }

    /**
     * Same steps as applyButtonTint, applied to the check mark of an AppCompatCheckedTextView.
     */
    public void applyCheckMarkTint() {
        Drawable checkMarkDrawable = ((AppCompatCheckedTextView) view).getCheckMarkDrawable();
        if (checkMarkDrawable != null && (hasButtonTint || hasButtonTintMode)) {
            checkMarkDrawable = checkMarkDrawable.mutate();
            if (hasButtonTint) {
                checkMarkDrawable.setTintList(buttonTintList);
            }
            if (hasButtonTintMode) {
                checkMarkDrawable.setTintMode(buttonTintMode);
            }
            if (checkMarkDrawable.isStateful()) {
                checkMarkDrawable.setState(((AppCompatCheckedTextView) view).getDrawableState());
            }
            ((AppCompatCheckedTextView) view).setCheckMarkDrawable(checkMarkDrawable);
        }
    }

    /**
     * Attribute index 1 is tried first. Index 0 is used when index 1 is missing, resolves to 0, or
     * its drawable is not found. Index 2 sets the tint list. Index 3 is parsed as a tint mode,
     * with -1 as the default when the value cannot be read. The finally block recycles the
     * attributes even when a lookup throws.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int n) {
        CompoundButton view = (CompoundButton) this.view;
        ResourceHolder w = ResourceHolder.obtainWithDefStyle(view.getContext(), attributeSet, StyleableAttributes.COMPOUND_BUTTON, n);
        TypedArray secondary = (TypedArray) w.secondary;
        ViewAttributeHelper.saveAttributes(view, view.getContext(), StyleableAttributes.COMPOUND_BUTTON, attributeSet, (TypedArray) w.secondary, n);
        try {
            boolean hasValue = secondary.hasValue(1);
            loadDrawable:
            {
                if (hasValue) {
                    final int resourceId = secondary.getResourceId(1, 0);
                    if (resourceId != 0) {
                        try {
                            view.setButtonDrawable(AnimationUtils2.getDrawableCompat(view.getContext(), resourceId));
                            break loadDrawable;
                        } catch (final Resources.NotFoundException ex) {
                            // falls back to the drawable at index 0
                        }
                    }
                }
                if (secondary.hasValue(0)) {
                    final int resourceId2 = secondary.getResourceId(0, 0);
                    if (resourceId2 != 0) {
                        view.setButtonDrawable(AnimationUtils2.getDrawableCompat(view.getContext(), resourceId2));
                    }
                }
            }
            if (secondary.hasValue(2)) {
                view.setButtonTintList(w.resolveColorStateList(2));
            }
            if (secondary.hasValue(3)) {
                view.setButtonTintMode(TintModeConverter.parseTintMode(secondary.getInt(3, -1), null));
            }
        } finally {
            w.recycleAttributes();
        }
    }

}
