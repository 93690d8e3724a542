/*
 * A three-argument callback whose kind picks what it does. Kinds 0 to 4 and 6 treat the arguments
 * as a scope, a Composer and an int of change flags, and run their composable body only when the
 * composer's skip check allows it. Kind 5 draws a match card without that check. Any other kind
 * receives three strings and sends a ClickShorts event to the stored action. Where a branch wraps
 * the action in a callback, that callback is kept in the composer's remembered slot and rebuilt
 * only when the action instance changes. Every branch returns Unit.
 */
package unnamed;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.R;

public final class ComposeLambda13 implements ActionContent {
    /**
     * Values 0 to 6 have their own branch. Any other value, including a negative one, takes the
     * string branch.
     */
    public final int kind;
    public final Function1 action;

    public ComposeLambda13(Function1 function1, int i) {
        this.kind = i;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object p2, Object p3, Object p4) {
        int kind = this.kind;
        Modifier.Companion emptyModifier1 = Modifier.Companion;
        // Compared by identity with rememberedValue(). A match means the slot holds nothing yet,
        // so a new callback has to be created.
        EmptyMarker empty = ComposerEmpty.DEFAULT_SPEC;
        Function1 function1 = this.action;

        switch (kind) {
            case 0: {
                WeightModifier scope = (WeightModifier) p2;
                Composer composer = (Composer) p3;
                int intValue = (Integer) p4;
                scope.getClass();
                // Runs the body only when composer.V accepts bit 0 and the check on bits 0 and 4.
                // Flags 16 give false, 17 gives true. Otherwise composer.skipToGroupEnd() is called.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    String res1 = ComposeNavigator.getStringRes(R.string.history_watch_delete_all, composer);
                    Integer valueOf = R.drawable.ic_trash;
                    // A new BoundCallback with tag 2 is made and passed to composer.p0 only when
                    // the action instance changed or nothing was remembered. Otherwise the earlier
                    // callback is reused, so ActionRow keeps the same Function0 across
                    // recompositions.
                    boolean changed = composer.changedInstance(function1);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new BoundCallback(function1, 2);
                        composer.p0(remembered);
                    }
                    FlowLifecycleUtils.ActionRow(res1, null, valueOf, (Function0) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ItemScope itemScope = (ItemScope) p2;
                Composer composer = (Composer) p3;
                int intValue = (Integer) p4;
                itemScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Modifier modifierY = ComposeWidgets.applyPadding(0.0f, 100.0f, 1, SizeModifiers.fill(emptyModifier1, 1.0f));
                    MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(AlignmentCompanion.defaultAlignment, false);
                    // Long.hashCode folds the 64-bit value into an int as the high word XOR the
                    // low word. For example, 0x100000002 gives 1 ^ 2 = 3. The result is the key
                    // hash written to the node below.
                    int hashCode = Long.hashCode(composer.T);
                    CompositionLocalScope locals = composer.l();
                    Modifier modifier = ComposableSection.materializeModifier(composer, modifierY);
                    LayoutNodeCompanion.INSTANCE.getClass();
                    // composer.j0 here pairs with composer.endNode() at the end of this branch. Keep
                    // both, and keep the update calls between them in this order.
                    composer.j0();
                    if (composer.S) {
                        composer.k(NodeFactories.CONSTRUCTOR);
                    } else {
                        composer.s0();
                    }
                    ComposeLayoutKt.updateCompositionValue(composer, measurePolicy, TypeSystemBridge.SET_MEASURE_POLICY);
                    ComposeLayoutKt.updateCompositionValue(composer, locals, TypeSystemBridge.SET_LOCALS);
                    ComposeLayoutKt.updateCompositionValue(composer, hashCode, TypeSystemBridge.SET_KEY_HASH);
                    ComposeLayoutKt.sideEffectUnit(composer);
                    ComposeLayoutKt.updateCompositionValue(composer, modifier, TypeSystemBridge.SET_MODIFIER);
                    // The same remember check as kind 0, but the cached callback is a
                    // BoundCallback with tag 24, and it is rendered inside the box before the node
                    // ends.
                    boolean changed = composer.changedInstance(function1);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new BoundCallback(function1, 24);
                        composer.p0(remembered);
                    }
                    ContentHelperExt.render(null, (Function0) remembered, composer, 0, 1);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LiveType2 liveType = (LiveType2) p2;
                Composer composer = (Composer) p3;
                int intValue = (Integer) p4;
                liveType.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The player, view manager and out-stream ad player all come from one bundle
                    // remembered in composition. The stored action is passed to LiveMainContent as
                    // it is.
                    TvingPlayerBundle bundle = ChannelHelper.rememberPlayerComponent(composer);
                    LiveMainUtils.LiveMainContent(bundle.player, bundle.viewManager, bundle.outStreamAdPlayer, this.action, null, null, null, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                OverlayScope overlayScope = (OverlayScope) p2;
                Composer composer = (Composer) p3;
                int intValue = (Integer) p4;
                overlayScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The player is remembered through ChannelHelper and handed, together with the
                    // action, to the view model host.
                    ListUtils.RenderViewModelHost(ChannelHelper.rememberPlayer(composer), this.action, null, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ItemScope itemScope = (ItemScope) p2;
                Composer composer = (Composer) p3;
                int intValue = (Integer) p4;
                itemScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Modifier modifierY = ComposeWidgets.applyPadding(0.0f, 10.0f, 1, emptyModifier1);
                    String res7 = ComposeNavigator.getStringRes(R.string.my_notification_banner, composer);
                    // The same remember check again, but the cached callback is an IndexedCallback
                    // with tag 22. The banner's padding uses 10 rather than 100, with no fill
                    // modifier.
                    boolean changed = composer.changedInstance(function1);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new IndexedCallback(function1, 22);
                        composer.p0(remembered);
                    }
                    ComposeUtils3.DrawBannerRow(384, composer, modifierY, res7, (Function0) remembered);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ConfigEvent event = (ConfigEvent) p2;
                Composer composer = (Composer) p3;
                int intValue = (Integer) p4;
                event.getClass();
                // There is no skip check here. Only bits 1 to 3 of the flags reach MatchCard
                // through intValue & 14, so flags 31 give 14 and flags 16 give 0.
                ComposeUtils4.MatchCard(event, function1, composer, intValue & 14);
                return Unit.INSTANCE;
            }
            case 6: {
                ColorArgb color = (ColorArgb) p2;
                Composer composer = (Composer) p3;
                int intValue = (Integer) p4;
                color.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Only the action is passed to ColorUtils.content; the color argument is just
                    // null-checked.
                    ColorUtils.content(function1, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Here the three arguments are strings, not a scope, a composer and flags. Each is
                // null-checked, and then a ClickShorts is built from them in the same order and
                // passed to the action.
                String channelCode = (String) p2;
                String frequency = (String) p3;
                String cursorId = (String) p4;
                channelCode.getClass();
                frequency.getClass();
                cursorId.getClass();
                function1.invoke(new ClickShorts(channelCode, frequency, cursorId));
                return Unit.INSTANCE;
            }
        }
    }
}
