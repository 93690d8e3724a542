/*
 * Implements many unrelated two-argument callbacks in one class; the kind fixed at construction
 * picks the branch, and branches cast their arguments to the types they expect, so the wrong pair
 * for a kind throws ClassCastException. The branches fall into groups: composable bodies that take
 * a composer and change flags and either emit UI or skip, setters that push a value into the view
 * holder of a node, small helpers that choose a band layout, compute scroll progress or join
 * strings, and a default branch that draws a widget refresh icon. Both constructors store only
 * kind.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import android.os.Bundle;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/** Shared two-argument lambda; {@link #kind} selects which body runs. */
public final class LambdaDispatcher6 implements Function2 {
    public final int kind;

    public LambdaDispatcher6(int kind) {
        this.kind = kind;
    }

    public LambdaDispatcher6(int unused, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                ComposerScope composer = (ComposerScope) o;
                int flags = (Integer) o1;
                // The second argument is true unless the two low flag bits equal 2: flags 2 gives
                // shouldCompose(0, false) and flags 3 gives shouldCompose(1, true). When it
                // returns false the group is skipped and nothing is emitted.
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    androidx.compose.ui.Modifier modifier = SizeModifiers.fillMaxSize;
                    Bundle bundle = Bundle.EMPTY;
                    // On first composition the slot holds the empty marker, so NO_FRAGMENT_UPDATE
                    // is stored once and later recompositions reuse the same instance instead of
                    // passing a new one.
                    Object update = composer.rememberedValue();
                    if (update == ComposerMarkers.empty) {
                        update = ComposeUi.NO_FRAGMENT_UPDATE;
                        composer.updateRememberedValue(update);
                    }
                    ComposeUi.fragmentContainer(HostedFragment.class, modifier, bundle, (Function1) update, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerScope composer = (ComposerScope) o;
                int flags = (Integer) o1;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    androidx.compose.ui.Modifier modifier = SizeModifiers.fillMaxSize;
                    ColorWrapper[] colors = new ColorWrapper[2];
                    // Both gradient colors come from the same theme local, read twice; gradientTop
                    // is the first list element and gradientBottom the second.
                    CompositionKey key = ColorLocals.colors;
                    long top = ((ThemeColors) composer.consume(key)).gradientTop;
                    colors[0] = new ColorWrapper(top);
                    long bottom = ((ThemeColors) composer.consume(key)).gradientBottom;
                    colors[1] = new ColorWrapper(bottom);
                    BoxLayout.box(BackgroundModifiers.background(modifier, GradientBrushes.vertical(ListFactory.listOf(colors), 0.0F, 0.0F, 14), null, 6), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerScope composer = (ComposerScope) o;
                // This kind ignores the flags argument and never skips; it always calls
                // SimpleSection.show.
                SimpleSection.show(ComposeFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 3: {
                NodeRef node = (NodeRef) o;
                LayoutDir direction = (LayoutDir) o1;
                View view = ViewHolders.requireHolder(node);
                int layoutDirection;
                // Ordinal 0 gives View.LAYOUT_DIRECTION_LTR and ordinal 1
                // View.LAYOUT_DIRECTION_RTL; any other constant reaches noBranchMatched and, if
                // that returns, null is returned without touching the view.
                int ordinal = direction.ordinal();
                if (ordinal == 0) {
                    layoutDirection = 0; // left to right
                } else if (ordinal == 1) {
                    layoutDirection = 1; // right to left
                } else {
                    WhenErrors.noBranchMatched();
                    return null;
                }
                view.setLayoutDirection(layoutDirection);
                return Unit.INSTANCE;
            }
            // Kinds 4 to 9 share one shape: find the view holder of the node and hand the second
            // argument to one setter on it.
            case 4: {
                NodeRef node = (NodeRef) o;
                Function1 function = (Function1) o1;
                ViewHolders.requireHolder(node).setUpdateBlock(function);
                return Unit.INSTANCE;
            }
            case 5: {
                NodeRef node = (NodeRef) o;
                Function1 function = (Function1) o1;
                ViewHolders.requireHolder(node).setReleaseBlock(function);
                return Unit.INSTANCE;
            }
            case 6: {
                NodeRef node = (NodeRef) o;
                Modifier modifier = (Modifier) o1;
                ViewHolders.requireHolder(node).setModifier(modifier);
                return Unit.INSTANCE;
            }
            case 7: {
                NodeRef node = (NodeRef) o;
                DisplayDensity density = (DisplayDensity) o1;
                ViewHolders.requireHolder(node).setDensity(density);
                return Unit.INSTANCE;
            }
            case 8: {
                NodeRef node = (NodeRef) o;
                LifecycleHost owner = (LifecycleHost) o1;
                ViewHolders.requireHolder(node).setLifecycleOwner(owner);
                return Unit.INSTANCE;
            }
            case 9: {
                NodeRef node = (NodeRef) o;
                SavedStateHost owner = (SavedStateHost) o1;
                ViewHolders.requireHolder(node).setSavedStateRegistryOwner(owner);
                return Unit.INSTANCE;
            }
            case 10:
                // URL loading is never overridden.
                return Boolean.FALSE;
            case 11: {
                BandKind bandKind = (BandKind) o;
                List list = (List) o1;
                int ordinal = bandKind.ordinal();
                // Kinds 0 to 2 depend only on the count: exactly one item gives SINGLE_BAND_GRID,
                // while zero or several give MULTI_BAND_HORIZONTAL.
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                    return list.size() == 1 ? BandLayout.SINGLE_BAND_GRID : BandLayout.MULTI_BAND_HORIZONTAL;
                }
                // Kind 3 uses the grid only for a single item that is not LIVE_ONAIR, including a
                // null element whose status is taken as null; a lone live item, an empty list or
                // several items get the horizontal layout.
                if (ordinal == 3) {
                    if (list.size() == 1) {
                        BandItem item = (BandItem) ListQueries.firstOrNull(list);
                        Object status = item != null ? item.status() : null;
                        if (status != BroadcastStatus.LIVE_ONAIR) {
                            return BandLayout.SINGLE_BAND_GRID;
                        }
                    }
                    return BandLayout.MULTI_BAND_HORIZONTAL;
                }
                // Kind 4 is always horizontal; any later ordinal reaches noBranchMatched.
                if (ordinal == 4) {
                    return BandLayout.MULTI_BAND_HORIZONTAL;
                }
                WhenErrors.noBranchMatched();
                return null;
            }
            case 12: {
                int index = (Integer) o;
                ItemCollection collection = (ItemCollection) o1;
                // Arguments arrive as (index, collection), but entryAt takes them in the reverse
                // order.
                return ItemCollections.entryAt(collection, index);
            }
            // Kind 13 ignores both arguments and does nothing.
            case 13:
                return Unit.INSTANCE;
            case 14: {
                // Only the second argument is used; the first is never read.
                BandHeader header = (BandHeader) o1;
                return header.key;
            }
            // Kinds 15, 16 and 21, like kind 2, ignore the flags argument and always call their
            // show function.
            case 15: {
                ComposerScope composer = (ComposerScope) o;
                SimpleFooter.show(ComposeFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 16: {
                ComposerScope composer = (ComposerScope) o;
                SimpleHeader.show(ComposeFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 17: {
                ComposerScope composer = (ComposerScope) o;
                int flags = (Integer) o1;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // The align modifier is built first and the padding is chained onto it, so the
                    // chain order is align, then padding.
                    Modifier root = Modifier.Companion;
                    AlignmentBias alignment = AlignmentPresets.topEnd;
                    CornerBadge.show(0, composer, Paddings.padding(BoxScopeHolder.instance.align(root, alignment), 0.0F, 4.0F, 4.0F, 0.0F, 9), null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ScrollMetrics metrics = (ScrollMetrics) o1;
                // The offset is negated, so progress grows as it becomes more negative. Example:
                // viewport 200 and offset -50 give 50 / 200 = 0.25; offset -300 gives 1.5, clamped
                // to 1; offset 20 gives -0.1, clamped to 0. A viewport of 0 or less returns 0
                // directly, avoiding division by zero.
                IntState viewport = metrics.viewport;
                // Scroll progress clamped to [0, 1].
                return viewport.intValue() > 0
                        ? RangesKt.coerceIn(-metrics.offset.intValue() / (float) viewport.intValue(), 0.0F, 1.0F)
                        : 0.0F;
            }
            case 19: {
                String s = (String) o;
                CoroutineContext.Element element = (CoroutineContext.Element) o1;
                // Works as a fold step for joining context elements: an empty accumulator takes
                // the first element's string alone and later steps add a comma, so A then B give
                // "A", then "A, B".
                return s.length() == 0 ? element.toString() : s + ", " + element;
            }
            case 20: {
                StringBuilder builder = (StringBuilder) o;
                ModifierPart part = (ModifierPart) o1;
                // A builder holding one character, such as an opening bracket, gets its first part
                // with no leading comma; the same builder is returned so the next call appends to
                // it.
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                return builder.append(part);
            }
            case 21: {
                ComposerScope composer = (ComposerScope) o;
                SimplePlaceholder.show(ComposeFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            // Six kinds share this body.
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27: {
                // Empty content: only skips when nothing changed.
                ComposerScope composer = (ComposerScope) o;
                int flags = (Integer) o1;
                if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ComposerScope composer = (ComposerScope) o;
                int flags = (Integer) o1;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    TooltipAnchor anchor = TooltipAnchor.TopCenter;
                    // Most parameters are passed as null, 0 or false; only the arrow position and
                    // the body content are set here.
                    TooltipBox.show(null, 0L, null, false, TooltipArrow.BottomCenter, 0L, TooltipContents.defaultBody, composer, 1572864, 47);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind not listed above, including negative values or values above 28, ends up
            // here.
            default: {
                ComposerScope composer = (ComposerScope) o;
                int flags = (Integer) o1;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    DrawableImage icon = new DrawableImage(net.cj.cjhv.gs.tving.R.drawable.ic_refresh_widget);
                    androidx.glance.GlanceModifier size = WidgetSizing.withSize(WidgetFill.fill(WidgetModifiers.empty), 16.0F);
                    // Copying an empty array yields an empty parameter array, so the refresh
                    // action carries no parameters.
                    ActionParams params = ActionParamsFactory.of(Arrays.copyOf(new ActionParam[0], 0));
                    RefreshCallback refresh = new RefreshCallback(params);
                    // The click action is chained after the 16-unit size modifier, and "Refresh"
                    // is the description text passed with the icon.
                    WidgetImage.show(icon, "Refresh", size.then(new ClickAction(refresh)), 0, composer, 48, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
