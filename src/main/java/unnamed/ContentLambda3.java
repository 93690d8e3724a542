/*
 * Composable lambda whose behaviour depends on which constructor built it. The UiStateHolder
 * constructor sets variant 0, which only forwards its stored arguments to reactionAnimationBox.
 * The ContentStyle constructor sets variant 1. That variant remembers an animation state, a
 * coroutine scope, a ProgressHolder built from both, and a content lambda, then draws a Section
 * with a weighted, centered, clipped modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    /**
     * Selects the invoke branch: 0 from the UiStateHolder constructor, 1 from the ContentStyle
     * constructor.
     */
    public final int variant;
    public final float value;
    /**
     * Holds the UiStateHolder in variant 0 and the first ContentStyle in variant 1; second
     * likewise holds the Modifier or the second style.
     */
    public final Object first;
    public final Object second;
    public final int flags;

    public ContentLambda3(float value, ContentStyle firstStyle, ContentStyle secondStyle, int flags) {
        this.variant = 1;
        this.value = value;
        this.first = firstStyle;
        this.second = secondStyle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                UiStateHolder stateHolder = (UiStateHolder) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Sets the lowest bit of the stored flags before adjusting them, so the forwarded
                // call gets the caller's flags plus that bit.
                int changedFlags = ComposeUtils2.updateChangedFlags(this.flags | 1);
                UiHelpers.reactionAnimationBox(stateHolder, this.value, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ContentStyle firstStyle = (ContentStyle) this.first;
                ContentStyle secondStyle = (ContentStyle) this.second;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                // Runs the body unless the two low bits of changed equal 2 and the composer allows
                // skipping; for example, changed 2 gives false with bit 0 clear, so the group may
                // be skipped.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ProgressAnimationState animationState = ColorUtils.rememberAnimationState(composer);
                    Object scopeValue = composer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    // Remembered slots are read in a fixed order, so these reads must keep this
                    // sequence; the EMPTY sentinel marks first composition, when the scope is
                    // created once.
                    if (scopeValue == empty) {
                        scopeValue = ComposeEffects.rememberCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    CoroutineContextProvider scope = (CoroutineContextProvider) scopeValue;
                    boolean holderChanged = composer.changed(animationState) | composer.changed(scope);
                    Object holderValue = composer.rememberedValue();
                    // A new ProgressHolder is built whenever the animation state or scope changes,
                    // so it never points at stale ones.
                    if (holderChanged || holderValue == empty) {
                        holderValue = new ProgressHolder(animationState, scope);
                        composer.updateRememberedValue(holderValue);
                    }
                    ProgressHolder progressHolder = (ProgressHolder) holderValue;
                    Modifier modifier = ClipModifiers.clipModifier(ModifierHelpers2.wrapWithCallbackFlag(ColorUtils.bindProgress(SizeKt.align(SizeKt.weight(Modifier.Companion, 1.0f), AlignmentCompanion.Center, 2), animationState, false), false, new DragHandler(7)));
                    float value = this.value;
                    boolean contentChanged = composer.changed(value) | composer.changed(firstStyle) | composer.changed(secondStyle) | composer.changedInstance(progressHolder);
                    int flags = this.flags;
                    boolean anyChanged = composer.changed(flags) | contentChanged;
                    Object contentValue = composer.rememberedValue();
                    // The content lambda is rebuilt when the value, either style, the holder or
                    // the flags change, keeping Section's content in step with its inputs.
                    if (anyChanged || contentValue == empty) {
                        ComposeLambda9 content = new ComposeLambda9(value, firstStyle, progressHolder, flags, secondStyle);
                        composer.updateRememberedValue(content);
                        contentValue = content;
                    }
                    ComposeUiUtils.Section(modifier, (Function2) contentValue, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ContentLambda3(UiStateHolder uiStateHolder, float value, Modifier modifier, int flags) {
        this.variant = 0;
        this.first = uiStateHolder;
        this.value = value;
        this.second = modifier;
        this.flags = flags;
    }
}
