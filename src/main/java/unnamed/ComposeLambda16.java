/*
 * Draws a circular fan button in Compose. The toggle state decides the icon, and a remembered
 * pointer handler receives taps. Composition starts with classId 0, which supplies typography and
 * content built from a second instance carrying the same captured values. The contentDescription
 * provider, interaction tracker, click callback and two MutableState holders are passed through
 * unchanged to both the pointer handler and that second instance.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;

/**
 * Shorts fan button. classId 0 wraps the content in TypographyLocals.provide, re-creating this
 * lambda with classId 1 as that content. Any other id draws the button.
 */
public final class ComposeLambda16 implements Function2 {
    public final int classId;
    public final CoroutineContextProvider $androidx_compose_ui_contentDescription;
    public final InteractionTracker $interactionSource;
    public final Function1 $onClick;
    public final MutableState $onClickAbilityAction$delegate;
    public final MutableState $visible$delegate;

    public ComposeLambda16(CoroutineContextProvider coroutineContextProvider, InteractionTracker interactionTracker, Function1 function1, MutableState mutableState, MutableState mutableState2, int n) {
        this.classId = n;
        this.$androidx_compose_ui_contentDescription = coroutineContextProvider;
        this.$interactionSource = interactionTracker;
        this.$onClick = function1;
        this.$onClickAbilityAction$delegate = mutableState;
        this.$visible$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                // Compose skipping: when the changed bits (n & 3) equal 2, no parameter changed,
                // so the group can be skipped unless the composer still requires execution.
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    // The lambda is wrapped in rememberComposableLambda under a fixed key, so
                    // recompositions reuse the same content slot.
                    TypographyLocals.provide(null, null, null,
                            ComposablesKt.rememberComposableLambda(1691420889, new ComposeLambda16(this.$androidx_compose_ui_contentDescription, this.$interactionSource, this.$onClick, this.$onClickAbilityAction$delegate, this.$visible$delegate, 1), composer), composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    // The order matters. Size 18 comes first, then padding 6 by 4, a test tag and
                    // a circular clip, and the background is applied after the clip so that it
                    // fills the circle with the theme's buttonBackground colour.
                    Modifier modifier = BackgroundKt.background(ModifierClip.clip(TestTags.testTag(Paddings.padding(SizeModifiers.size(Modifier.Companion, 18.0F), 6.0F, 4.0F), "shorts_fan_button"), RoundShapes.CIRCLE),
                            ((ShortsColors) composer.consume(LocalShortsColors.LOCAL)).buttonBackground, BackgroundKt.rectangleShape);
                    Unit key = Unit.INSTANCE;
                    CoroutineContextProvider contextProvider = this.$androidx_compose_ui_contentDescription;
                    // The pointer handler is rebuilt only when the context provider, the
                    // interaction source or onClick changes, or when nothing has been remembered
                    // yet. The two MutableState holders are not compared.
                    boolean changed = composer.changedInstance(contextProvider);
                    InteractionTracker interactionSource = this.$interactionSource;
                    boolean changed1 = changed | composer.changedInstance(interactionSource);
                    Function1 onClick = this.$onClick;
                    boolean changed2 = changed1 | composer.changed(onClick);
                    Object handler = composer.rememberedValue();
                    MutableState visible = this.$visible$delegate;
                    if (changed2 || handler == ComposerEmpty.EMPTY) {
                        handler = new FanButtonPointerHandler(contextProvider, interactionSource, this.$onClickAbilityAction$delegate, visible, onClick);
                        composer.updateRememberedValue(handler);
                    }
                    // The key is the constant Unit, so the pointer input is tied only to the
                    // remembered handler object.
                    Modifier pointerModifier = PointerInputModifiers.pointerInput(modifier, key, (PointerInputEventHandler) handler);
                    // This is the inline form of a Box: it starts a reusable node, creates it on
                    // first insertion and reuses it otherwise, then sets the measure policy, local
                    // map, key hash and modifier in that order.
                    LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.BOX_ALIGNMENT, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValuesMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, pointerModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(UiNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, policy, NodeSetters.SET_MEASURE_POLICY);
                    NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP);
                    NodeUpdater.set(composer, hashCode, NodeSetters.SET_COMPOSITE_KEY_HASH);
                    NodeUpdater.finishNodeSetup(composer);
                    NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER);
                    // Each icon has its own replace-group key, so switching visibility replaces
                    // the icon group rather than patching it in place.
                    if ((Boolean) visible.getValue()) {
                        composer.startReplaceGroup(-399987772);
                        FanIcons.ActiveIcon(null, composer, 0);
                    } else {
                        composer.startReplaceGroup(-399987037);
                        FanIcons.InactiveIcon(null, composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
