/*
 * Captures every argument of a ContentHelperExt.render call so Compose can run it again later as a
 * (Composer, Integer) function. All three kind branches do the same work: they take the composer,
 * ignore the integer's value, recompute the change flags, pass the captured values, the composer
 * and the flags to render, and return Unit. The constructor's parameter order matches render's
 * argument order, with the composer and flag arguments placed after onDismiss.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsLambda2 implements Function2 {
    public final boolean $checked;
    public final String $description;
    public final String $hint;
    public final List $items;
    public final List $options;
    /**
     * Last constructor argument. It only selects among identical branches, so any value produces
     * the same rendering.
     */
    public final int kind;
    public final boolean $showDivider;
    public final boolean $showIcon;
    public final String $tag;
    /**
     * Caller's change bitmask. Its lowest bit is forced on before conversion.
     */
    public final int $$changed;
    public final int $$default;
    /**
     * Passed to render unchanged, without going through updateChangedFlags.
     */
    public final int $$defaultFlags;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final Function2 $onSubmit;
    public final boolean $enabled;
    public final String $footer;
    public final List $groups;
    public final boolean $loading;
    public final String $title;
    public final String $caption;
    public final boolean $expanded;
    public final String $label;
    public final String $subtitle;

    public ParamsLambda2(boolean z, List list, List list2, String str, Function0 function0, Function2 function2, String str2, String str3, String str4, String str5, String str6, List list3, boolean z2, String str7, String str8, boolean z3, boolean z4, boolean z5, boolean z6, Function0 function02, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.$enabled = z;
        this.$items = list;
        this.$groups = list2;
        this.$title = str;
        this.$onClick = function0;
        this.$onSubmit = function2;
        this.$hint = str2;
        this.$subtitle = str3;
        this.$label = str4;
        this.$caption = str5;
        this.$footer = str6;
        this.$options = list3;
        this.$checked = z2;
        this.$tag = str7;
        this.$description = str8;
        this.$loading = z3;
        this.$showDivider = z4;
        this.$showIcon = z5;
        this.$expanded = z6;
        this.$onDismiss = function02;
        this.$$changed = i;
        this.$$default = i2;
        this.$$defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the lowest bit first: for example, a $$changed of 6 becomes 7
                // before updateChangedFlags. $$default is converted as it is.
                int changed = ComposeUtils2.updateChangedFlags(this.$$changed | 1);
                int changed1 = ComposeUtils2.updateChangedFlags(this.$$default);
                // The argument order here must match the constructor's field order. Reordering
                // either side silently swaps same-typed values, such as the many String and
                // boolean parameters.
                ContentHelperExt.render(this.$enabled, this.$items, this.$groups, this.$title, this.$onClick, this.$onSubmit, this.$hint, this.$subtitle, this.$label, this.$caption, this.$footer, this.$options, this.$checked, this.$tag, this.$description, this.$loading, this.$showDivider, this.$showIcon, this.$expanded, this.$onDismiss, composer, changed, changed1, this.$$defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeUtils2.updateChangedFlags(this.$$changed | 1);
                int changed1 = ComposeUtils2.updateChangedFlags(this.$$default);
                ContentHelperExt.render(this.$enabled, this.$items, this.$groups, this.$title, this.$onClick, this.$onSubmit, this.$hint, this.$subtitle, this.$label, this.$caption, this.$footer, this.$options, this.$checked, this.$tag, this.$description, this.$loading, this.$showDivider, this.$showIcon, this.$expanded, this.$onDismiss, composer, changed, changed1, this.$$defaultFlags);
                return Unit.INSTANCE;
            }
            // Covers kind 1 and every other value with the same body as kind 0.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeUtils2.updateChangedFlags(this.$$changed | 1);
                int changed1 = ComposeUtils2.updateChangedFlags(this.$$default);
                ContentHelperExt.render(this.$enabled, this.$items, this.$groups, this.$title, this.$onClick, this.$onSubmit, this.$hint, this.$subtitle, this.$label, this.$caption, this.$footer, this.$options, this.$checked, this.$tag, this.$description, this.$loading, this.$showDivider, this.$showIcon, this.$expanded, this.$onDismiss, composer, changed, changed1, this.$$defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
