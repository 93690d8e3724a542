/*
 * Composes a vertically scrolling column with a fixed height and surface style, and draws an
 * accent-colored indicator over it once the tracked offset reaches the threshold. Inside it, a
 * second column carries a layout callback built from the same offset holder and threshold, and the
 * caller's content is composed in that inner column. Each node goes through the same steps: start
 * a reusable node, create or reuse it, then set the measure policy, locals, key hash and modifier
 * before its children.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentSlotLambda3 implements TripleFunction {
    public final OffsetHolder state;
    public final float threshold;
    public final float height;
    public final SurfaceStyle style;
    public final ScrollPosition scrollState;
    public final ScopedContent content;

    public ContentSlotLambda3(OffsetHolder state, float threshold, float height, SurfaceStyle style, ScrollPosition scrollState, ScopedContent content) {
        this.state = state;
        this.threshold = threshold;
        this.height = height;
        this.style = style;
        this.scrollState = scrollState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        VerticalScope scope = (VerticalScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs unless the changed bits masked with 0x11 equal exactly 16; when they do,
        // the previous output is kept through skipToGroupEnd.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            OffsetHolder state = this.state;
            float current = state.offset.getFloatValue();
            // The comparison allows a margin of 1.0: with a threshold of 100, an offset of 99.0
            // already counts as reached, while 98.9 does not.
            float threshold = this.threshold;
            // the indicator is drawn once the offset has reached the threshold
            boolean reached = current >= threshold - 1.0F;
            BaseModifier base = BaseModifier.INSTANCE;
            Modifier styled = ModifierStyles.applyStyle(SizeModifiers.withHeight(base, this.height), style, null);
            ScrollPosition scrollState = this.scrollState;
            Modifier indicator;
            if (reached) {
                // Each branch opens its own replace group with a distinct key, so the composer can
                // tell the drawing and non-drawing cases apart; the empty group keeps the
                // structure balanced.
                composer.startReplaceGroup(-916368163);
                long color = ((ThemeColors) composer.consume(PaletteKeys.PALETTE)).accentColor;
                indicator = DrawModifiers.draw(base, new DrawLambda(scrollState, color, 3));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-916366382);
                composer.endReplaceGroup();
                indicator = base;
            }
            // The indicator modifier is chained after the styled height modifier, and
            // verticalScroll wraps the combined chain using the same scrollState the indicator
            // draws from.
            Modifier scrolled = ScrollModifiers.verticalScroll(styled.then(indicator), scrollState, true);
            HorizontalAlign start = Alignments.START;
            VerticalArrangement top = Arrangements.TOP;
            LayoutPolicy policy = ColumnLayouts.columnPolicy(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, scrolled);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.LAYOUT_NODE;
            // On the first composition the node is created from the layout-node constructor; on
            // recomposition the existing node is reused.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdates.set(composer, policy, setPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdates.set(composer, locals, setLocals);
            Integer hash = hashCode;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdates.set(composer, hash, setKeyHash);
            NodeUpdates.markUpdated(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdates.set(composer, materialized, setModifier);
            // The OffsetCallback is rebuilt only when state or threshold has changed or nothing is
            // remembered yet; otherwise the stored instance is passed to withCallback again.
            boolean inputsChanged = composer.changed(state) | composer.changed(threshold);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == Slots.EMPTY) {
                remembered = new OffsetCallback(state, threshold, 0);
                composer.updateRememberedValue(remembered);
            }
            Modifier tracked = LayoutCallbacks.withCallback(base, (Function1) remembered);
            LayoutPolicy innerPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
            int innerHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ModifierMaterializer.materialize(composer, tracked);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, innerPolicy, setPolicy);
            NodeUpdates.set(composer, innerLocals, setLocals);
            ComposeHelpers.updateKeyHash(innerHashCode, composer, setKeyHash, composer);
            NodeUpdates.set(composer, innerMaterialized, setModifier);
            // Content is invoked inside the inner node with VerticalScope.INSTANCE and a fixed
            // changed value of 6.
            Integer contentFlags = 6;
            content.invoke(VerticalScope.INSTANCE, composer, contentFlags);
            // The two endNode calls close the inner node and then the outer one, matching the two
            // startReusableNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
