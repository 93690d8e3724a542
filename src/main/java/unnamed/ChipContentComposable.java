/*
 * Composes a chip's outer box. It picks the box's size, emits one layout node that measures with
 * centered box alignment, and hosts an inner composable built from the chip's settings. invoke is
 * the Compose body lambda: it receives the Composer and the changed flags, then either runs or
 * skips the group. Between startReusableNode and endNode it sets the node's measure policy,
 * composition locals, key hash and modifier, then renders the content. The fields are only read by
 * invoke and passed on to ChipContentLambda.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipContentComposable implements Function2 {
    public final Modifier modifier;
    public final ButtonHelper theme;
    public final boolean enabled;
    public final Density colorScheme;
    public final ProgressState sizing;
    public final ContentState contentPadding;
    public final boolean checked;
    public final boolean focusable;
    public final boolean pressed;
    public final boolean hovered;
    public final float elevation;
    public final MutableState shape;
    public final String label;
    public final List items;
    public final boolean selectable;
    public final MutableState border;
    public final boolean showIcon;
    public final boolean showBadge;
    public final boolean closeable;
    public final boolean dense;
    public final boolean wrapped;
    public final boolean animated;
    public final boolean useTheme;

    public ChipContentComposable(Modifier modifier, ButtonHelper theme, boolean enabled, Density colorScheme, ProgressState sizing, ContentState contentPadding, boolean checked, boolean focusable, boolean pressed, boolean hovered, float elevation, MutableState shape,
                                 String label, List items, boolean selectable, MutableState border, boolean showIcon, boolean showBadge, boolean closeable, boolean dense, boolean wrapped, boolean animated, boolean useTheme) {
        this.modifier = modifier;
        this.theme = theme;
        this.enabled = enabled;
        this.colorScheme = colorScheme;
        this.sizing = sizing;
        this.contentPadding = contentPadding;
        this.checked = checked;
        this.focusable = focusable;
        this.pressed = pressed;
        this.hovered = hovered;
        this.elevation = elevation;
        this.shape = shape;
        this.label = label;
        this.items = items;
        this.selectable = selectable;
        this.border = border;
        this.showIcon = showIcon;
        this.showBadge = showBadge;
        this.closeable = closeable;
        this.dense = dense;
        this.wrapped = wrapped;
        this.animated = animated;
        this.useTheme = useTheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The first argument is false only when the low two bits of the flags equal 2. When
        // shouldExecute returns false, nothing is emitted and skipToGroupEnd moves past the whole
        // group.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ButtonHelper buttonHelper = this.theme;
            boolean isDefault = UtilHelper.isDefaultState(buttonHelper);
            boolean isEnabled = this.enabled;
            ProgressState progressState = this.sizing;
            float size;
            // Only a default-state theme that is disabled gets the fixed 36. Otherwise
            // progressState's size is passed through colorScheme.toDp, so an enabled chip never
            // uses 36 even with a default theme.
            if (isDefault && !isEnabled) {
                size = 36.0F;
            } else {
                float height = progressState.getSize();
                size = this.colorScheme.toDp(height);
            }
            // The computed size goes into a modifier chain built on this.modifier. That chain is
            // resolved against the composer before being set on the node.
            Modifier sized = SizeKt.sizeModifier(size, 0.0F, 2, this.modifier);
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.CENTER, false);
            // The values the node setters need are gathered before the node is started.
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalScope localScope = composer.getCurrentCompositionLocalMap();
            Modifier composed = ComposableSection.composed(composer, sized);
            // Node creation and the setValue calls follow a fixed order and are closed by
            // composer.endNode(); reordering or skipping them corrupts the composition.
            composer.startReusableNode();
            // While inserting, a new node is created from NodeFactories.CONSTRUCTOR. When
            // recomposing, the existing node is reused instead.
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.setValue(composer, measurePolicy, TypeSystemBridge.SET_MEASURE_POLICY);
            ComposeLayoutKt.setValue(composer, localScope, TypeSystemBridge.SET_COMPOSITION_LOCALS);
            ComposeLayoutKt.setValue(composer, compositeKeyHash, TypeSystemBridge.SET_COMPOSITE_KEY_HASH);
            ComposeLayoutKt.startNode(composer);
            ComposeLayoutKt.setValue(composer, composed, TypeSystemBridge.SET_MODIFIER);
            ContentState padding = this.contentPadding;
            // renderContent gets false only when contentPadding is a SeekPosition. It gets true
            // for any other ContentState, including null.
            boolean notSeeking = !(padding instanceof SeekPosition);
            // The content lambda is wrapped by rememberCachedComposableLambda under a fixed key.
            // Every field except modifier and colorScheme is forwarded to it, with isEnabled and
            // progressState read from this call.
            BackgroundKt.renderContent(384, 2,
                    ComposeUiUtils.rememberCachedComposableLambda(-702835810,
                    new ChipContentLambda(progressState, this.checked, buttonHelper, this.focusable, this.pressed, isEnabled, this.hovered, this.elevation, this.shape, this.label, this.items, this.selectable, padding, this.border, this.showIcon, this.showBadge, this.closeable, this.dense, this.wrapped, this.animated, this.useTheme), composer), composer,
                    null, notSeeking);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
