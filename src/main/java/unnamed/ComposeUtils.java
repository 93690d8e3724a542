/*
 * Composable helpers that draw an icon from a painter or an image vector, plus thin wrappers
 * around Compose's collectAsState, stringResource and node updates. PainterSurface and
 * TextStyleSurface adapt their inputs and both end in PainterBackgroundSurface, which sizes, tints
 * and labels the painter inside a Box. Each composable records which arguments changed in a dirty
 * bit set and skips its body when the composer allows. It also registers an updater that reruns it
 * with the same arguments on recomposition.
 */
package unnamed;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function1;

public abstract class ComposeUtils {

    /**
     * Fixed size given to a painter that reports no usable intrinsic size, taken from
     * ComposeDefaults.ICON_SIZE.
     */
    public static final Modifier DEFAULT_MODIFIER = SizeKt.size(Modifier.Companion, ComposeDefaults.ICON_SIZE);

    /**
     * Draws the painter untinted, with a remembered draw-with-cache step added to the modifier.
     * Each argument owns three bits of changedFlags, starting at bit 1, and defaultFlags bit 8
     * means the modifier was left at its default.
     */
    public static final void PainterSurface(Painter painter, String contentDescription, Modifier combinableContext, Composer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(1755070997);
        int dirty;
        if ((changedFlags & 6) == 0) {
            // When the caller could not tell whether painter changed (its slot bits are 0), the
            // composer compares it with the stored instance: 4 marks it different, 2 the same.
            dirty = (composer.changedInstance(painter) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composer.changed(contentDescription) ? 256 : 128;
        }
        int modifierDefault = defaultFlags & 8;
        if (modifierDefault != 0) {
            // A defaulted modifier has its slot set to 3072 (static), so it is never compared.
            dirty |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            dirty |= composer.changed(combinableContext) ? 2048 : 1024;
        }
        Modifier modifier;
        // 1171 picks bit 0 plus the "same" bit of all four slots. The body may be skipped only
        // when the result is 1170, meaning every argument is unchanged and nothing forces a rerun.
        // For example, 2|16|128|1024 = 1170 can skip, while a changed painter (4 instead of 2)
        // masks to 1168 and runs.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            } else {
                modifier = combinableContext;
            }
            // An unspecified tint makes PainterBackgroundSurface build no color filter.
            long tint = Color2.UNSPECIFIED;
            boolean changed = composer.changedInstance(null);
            Object remembered = composer.rememberedValue();
            // The draw callback is built on the first composition and reused afterwards, unless
            // the composer reports a change.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ScrollHandler(19);
                composer.updateRememberedValue(remembered);
            }
            // Flags handed on: the painter's bits are copied as is, and contentDescription's bits
            // are shifted down three into the callee's second slot. Tint is marked static with
            // 3072. For example, a changed contentDescription sets 256 here, and 256 >> 3 = 32
            // reads as "different" in the callee.
            PainterBackgroundSurface(painter, contentDescription, androidx.compose.ui.draw.DrawModifierKt.drawWithCache(modifier, (Function1) remembered), tint, composer, (dirty >> 3 & 112) | (dirty & 14) | 3072, 0);
        } else {
            // On a skip, the previous output stays and the caller's modifier is what the updater
            // reuses.
            composer.skipToGroupEnd();
            modifier = combinableContext;
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        // A non-null scope means this group can recompose on its own; the updater reruns the
        // composable with the original arguments and flags.
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PainterSurfaceUpdater(painter, contentDescription, modifier, changedFlags, defaultFlags, 4));
        }
    }

    /**
     * Draws an image vector by turning it into a remembered vector painter and handing it to
     * PainterBackgroundSurface. defaultFlags bit 4 defaults the modifier, and bit 8 makes the tint
     * default to LocalContentColor.
     */
    public static final void TextStyleSurface(androidx.compose.ui.graphics.vector.ImageVector textStyleSpec, String contentDescription, Modifier combinableContext, long tint, Composer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(-126890956);
        // The vector is always compared here, without first checking the caller's bits for its
        // slot.
        int dirty = (composer.changed(textStyleSpec) ? 4 : 2) | changedFlags;
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaultFlags & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= composer.changed(combinableContext) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            // A defaulted tint is marked "same" (1024) here, because its real value is read from
            // the composition only later.
            dirty |= (defaultFlags & 8) == 0 && composer.changed(tint) ? 2048 : 1024;
        }
        Modifier modifier;
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            composer.startDefaults();
            // When a rerun is forced and the stored defaults are still valid, the defaults are not
            // recomputed. -7169 is every bit but 7168, so it clears tint's slot and leaves tint
            // uncertain.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultFlags & 8) != 0) {
                    dirty &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    combinableContext = Modifier.Companion;
                }
                if ((defaultFlags & 8) != 0) {
                    // Reads the ambient content color as the tint; tint's slot bits are cleared
                    // because this value did not come from the caller.
                    tint = ComposeJavaBridge.colorValue(composer.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor()));
                    dirty &= -7169;
                }
            }
            modifier = combinableContext;
            composer.endDefaults();
            // The description, modifier and tint slots line up with the callee's and pass straight
            // through; a fixed 8 is given for the painter slot instead of the vector's bits.
            PainterBackgroundSurface(androidx.compose.ui.graphics.vector.VectorPainterKt.rememberVectorPainter(textStyleSpec, composer, 0), contentDescription, modifier, tint, composer, (dirty & 112) | 8 | (dirty & 896) | (dirty & 7168), 0);
        } else {
            composer.skipToGroupEnd();
            modifier = combinableContext;
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ComposableInvoker(textStyleSpec, contentDescription, modifier, tint, changedFlags, defaultFlags, 1));
        }
    }

    /**
     * Draws the painter in a Box, sized by the modifier or by DEFAULT_MODIFIER and scaled to fit.
     * It is tinted through a color filter unless the tint is unspecified, and labelled for
     * accessibility when contentDescription is non-null. defaultFlags bit 4 defaults the modifier.
     */
    public static final void PainterBackgroundSurface(Painter painter, String contentDescription, Modifier combinableContext, long tint, Composer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(-2142239481);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(painter) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaultFlags & 4;
        Modifier modifier = combinableContext;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= composer.changed(combinableContext) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composer.changed(tint) ? 2048 : 1024;
        }
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            composer.startDefaults();
            Modifier combinableContext2 = Modifier.Companion;
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if (modifierDefault != 0) {
                modifier = combinableContext2;
            }
            composer.endDefaults();
            // The filter is rebuilt when the tint may differ. That is the case when the caller
            // said "different" (2048), or was uncertain (0, which XOR 3072 gives 3072 > 2048) and
            // the composer sees a change. "Same" (1024 becomes 2048) and static (3072 becomes 0)
            // skip the check.
            boolean tintChanged = (((dirty & 7168) ^ 3072) > 2048 && composer.changed(tint)) || (dirty & 3072) == 2048;
            Object remembered = composer.rememberedValue();
            Object emptyMarker3 = Composer.Companion.getEmpty();
            if (tintChanged || remembered == emptyMarker3) {
                // A null holder means no color filter.
                remembered = Color2.areEqual(tint, Color2.UNSPECIFIED) ? null : new ColorFilterHolder(tint, 5);
                composer.updateRememberedValue(remembered);
            }
            ColorFilterHolder colorFilterHolder = (ColorFilterHolder) remembered;
            Modifier semanticsModifier;
            if (contentDescription != null) {
                // Separate replace groups keep the labelled and unlabelled paths apart in the slot
                // table when contentDescription switches between null and non-null.
                composer.startReplaceGroup(-536990979);
                boolean descriptionChanged = (dirty & 112) == 32;
                Object rememberedSemantics = composer.rememberedValue();
                if (descriptionChanged || rememberedSemantics == emptyMarker3) {
                    // The semantics block is rebuilt only when the description's slot is marked
                    // "different" (32).
                    rememberedSemantics = new OperationDispatcher(contentDescription, 10);
                    composer.updateRememberedValue(rememberedSemantics);
                }
                // Semantics go on a fresh modifier that is appended after the painter modifier,
                // not onto the caller's modifier.
                semanticsModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(combinableContext2, false, (Function1) rememberedSemantics);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-536832197);
                composer.endReplaceGroup();
                semanticsModifier = combinableContext2;
            }
            // Painters without a usable intrinsic size fall back to the default size.
            Modifier sizeModifier = combinableContext2;
            long intrinsicSize = ComposeJavaBridge.intrinsicSize(painter);
            // A painter reporting exactly this packed size, or one whose upper and lower 32 bits
            // both read as infinite floats, gets DEFAULT_MODIFIER. Any other size leaves the
            // sizing to the caller's modifier.
            if (intrinsicSize != 9205357640488583168L) {
                long currentSize = ComposeJavaBridge.intrinsicSize(painter);
                if (Float.isInfinite(Float.intBitsToFloat((int) (currentSize >> 32))) && Float.isInfinite(Float.intBitsToFloat((int) (currentSize & 4294967295L)))) {
                    sizeModifier = DEFAULT_MODIFIER;
                }
            } else {
                sizeModifier = DEFAULT_MODIFIER;
            }
            // The chain is the caller's modifier, then the size, then the painter drawn with
            // ContentScale.Fit through the filter if one exists, then the semantics.
            BoxKt.Box(StateFlowFactory.painterModifier(modifier.then(sizeModifier), painter, null, androidx.compose.ui.layout.ContentScale.Companion.getFit(), 0.0f, colorFilterHolder == null ? null : androidx.compose.ui.graphics.AndroidColorFilter_androidKt.asComposeColorFilter(colorFilterHolder.colorFilter), 22).then(semanticsModifier), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ComposableInvoker(painter, contentDescription, modifier, tint, changedFlags, defaultFlags, 2));
        }
    }

    /** Compose's collectAsState for a StateFlow, in the caller's composition. */
    public static <T> androidx.compose.runtime.State<T> collectAsState(kotlinx.coroutines.flow.StateFlow<? extends T> flow, Composer composer, int changed) {
        // Passes the empty coroutine context, so collection adds nothing to the composition's own
        // context.
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    public static String stringResource(int id, Composer composer) {
        // Looks up the string in the resources of the current composition's context.
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static void update(Composer composer, Object value, Object block) {
        NodeUpdater.set(composer, value, block);
    }
}
