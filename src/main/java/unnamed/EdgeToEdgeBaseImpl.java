/*
 * Sets a window up for drawing edge to edge. It makes the status and navigation bars transparent
 * and takes one colour for side 2 and another for sides 1, 4 and 8 from the two selectors. It then
 * either recolours a protection layout found among the root view's children or adds a new one.
 * Finally it turns off navigation-bar contrast enforcement and picks a system-bar controller by
 * API level, which sets bar state from the two boolean flags.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.insets.ProtectionLayout;

import java.util.List;

public final class EdgeToEdgeBaseImpl extends EdgeToEdgeStrategy {
    @Override
    public void setUp(BooleanSelector booleanSelector, BooleanSelector booleanSelector2, Window window, View view, boolean z, boolean z2) {
        ComposeUtils4 inVar;
        ComposeUtils3.setLightStatusBar(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        // select is the colour for side 2 and select2 the colour for sides 1, 4 and 8, each chosen
        // by its selector from the matching flag.
        int select = booleanSelector.select(z);
        int select2 = booleanSelector2.select(z2);
        // Only a ViewGroup root can hold the protection layout. Any other view skips straight to
        // the contrast and controller setup.
        ViewGroup list;
        if (view instanceof ViewGroup) {
            list = (ViewGroup) view;
        } else {
            list = null;
        }
        // A child tagged with the four side protections is an earlier protection layout: recolour it instead of adding another.
        existing:
        if (list != null) {
            int i = 0;
            while (true) {
                if ((i < list.getChildCount() ? 1 : 0) == 0) {
                    break;
                }
                int i2 = i + 1;
                View childAt = list.getChildAt(i);
                if (childAt != null) {
                    Object tag = childAt.getTag();
                    if (tag instanceof List) {
                        List list2 = (List) tag;
                        if (list2.size() == 4 && (list2.get(0) instanceof SlideAnimator)) {
                            // Entries that are not SlideAnimator are skipped. Each matching entry
                            // is marked initialized and repainted only when its colour differs, so
                            // a repeat call with the same colours does no view work.
                            for (Object obj : (Iterable) tag) {
                                SlideAnimator slideAnimator = obj instanceof SlideAnimator ? (SlideAnimator) obj : null;
                                if (slideAnimator == null) {
                                    continue;
                                }
                                int i3 = slideAnimator.side;
                                DrawableStyle drawableStyle2 = slideAnimator.state;
                                ColorDrawable colorDrawable = slideAnimator.background;
                                // The side branches differ only in the colour they use: side 2
                                // takes select, sides 1, 4 and 8 take select2, and any other side
                                // value is left untouched and not marked initialized.
                                if (i3 != 1) {
                                    if (i3 != 2) {
                                        if (i3 != 4) {
                                            if (i3 == 8) {
                                                slideAnimator.initialized = true;
                                                if (slideAnimator.color != select2) {
                                                    slideAnimator.color = select2;
                                                    colorDrawable.setColor(select2);
                                                    drawableStyle2.background = colorDrawable;
                                                    // A repaint also sets the new drawable on the view
                                                    // held by the listener, when one is attached. With
                                                    // no listener, only the stored background changes.
                                                    JsonStore remember = drawableStyle2.listener;
                                                    if (remember != null) {
                                                        ((View) remember.secondary).setBackground(colorDrawable);
                                                    }
                                                }
                                            }
                                        } else {
                                            slideAnimator.initialized = true;
                                            if (slideAnimator.color != select2) {
                                                slideAnimator.color = select2;
                                                colorDrawable.setColor(select2);
                                                drawableStyle2.background = colorDrawable;
                                                JsonStore remember2 = drawableStyle2.listener;
                                                if (remember2 != null) {
                                                    ((View) remember2.secondary).setBackground(colorDrawable);
                                                }
                                            }
                                        }
                                    } else {
                                        slideAnimator.initialized = true;
                                        if (slideAnimator.color != select) {
                                            slideAnimator.color = select;
                                            colorDrawable.setColor(select);
                                            drawableStyle2.background = colorDrawable;
                                            JsonStore remember3 = drawableStyle2.listener;
                                            if (remember3 != null) {
                                                ((View) remember3.secondary).setBackground(colorDrawable);
                                            }
                                        }
                                    }
                                } else {
                                    slideAnimator.initialized = true;
                                    if (slideAnimator.color != select2) {
                                        slideAnimator.color = select2;
                                        colorDrawable.setColor(select2);
                                        drawableStyle2.background = colorDrawable;
                                        JsonStore remember4 = drawableStyle2.listener;
                                        if (remember4 != null) {
                                            ((View) remember4.secondary).setBackground(colorDrawable);
                                        }
                                    }
                                }
                            }
                            // After the first matching child is recoloured, the whole block is
                            // left, so no new layout is added and later children are not checked.
                            break existing;
                        }
                    }
                    i = i2;
                } else {
                    // getChildAt returned null for an index below getChildCount, and this is
                    // treated as an index error.
                    throw new IndexOutOfBoundsException();
                }
            }
            // A new layout is added only when at least one colour is nonzero. With both at 0
            // (transparent), none is created, though an existing one is still recoloured above.
            if (select != 0 || select2 != 0) {
                // The same list is passed to ProtectionLayout and set as its tag, which is what
                // lets a later call recognise and recolour this layout.
                List protections = CollectionIndexUtils.listOf(new SlideAnimator[]{new SlideAnimator(2, select), new SlideAnimator(1, select2), new SlideAnimator(4, select2), new SlideAnimator(8, select2)});
                ProtectionLayout protectionLayout = new ProtectionLayout(((ViewGroup) view).getContext(), protections);
                protectionLayout.setTag(protections);
                // The layout is appended as the last child, so by default it draws above the
                // earlier children.
                list.addView(protectionLayout);
            }
        }
        window.setNavigationBarContrastEnforced(false);
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(view);
        // API 35 and up, 30 to 34, and below 30 each get a different controller. All of them wrap
        // the same MultiTypeHolder around the root view.
        int i4 = Build.VERSION.SDK_INT;
        if (i4 >= 35) {
            inVar = new InsetsControllerApi30(window, multiTypeHolder);
        } else if (i4 >= 30) {
            inVar = new WindowBarController(window, multiTypeHolder);
        } else {
            inVar = new SystemBarsController(window, multiTypeHolder);
        }
        // Both states are the inverse of their inputs: z true sets the visible state false, and z2
        // true sets the enabled state false.
        inVar.setVisibleState(true ^ z);
        inVar.setEnabledState(!z2);
    }
}
