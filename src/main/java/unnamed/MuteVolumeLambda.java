/*
 * Composable lambda for a mute button with two layouts selected by kind. Kind 0 draws a padded box
 * holding a themed divider and, aligned to a corner and offset, a padded clickable box with a
 * theme background around the mute icon. Any other kind draws only a clickable box around the
 * icon. In both layouts, state.muted chooses the description string and the icon drawable. The
 * click callback and the callback built from the description are remembered in composer slots, and
 * each is rebuilt only when onClick or the description text changes.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.cj.cjhv.gs.tving.R;

public final class MuteVolumeLambda implements Function2 {

    /**
     * 0 selects the full layout with divider and background. Every other value selects the bare
     * icon button.
     */
    public final int kind;
    public final MuteState state;
    public final Function1 onClick;

    public MuteVolumeLambda(MuteState muteState, Function1 function1, int i) {
        this.kind = i;
        this.state = muteState;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The same node factory is used for every node these layouts create.
        NodeFactory nodeFactory = LayoutNodeCompanion2.endGroup;
        // A slot holding this marker has nothing remembered yet, so a fresh callback must be
        // created.
        EmptyMarker emptyMarker = EmptyMarker3.empty;
        Function1 onClick = this.onClick;
        MuteState state = this.state;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bits 1 and 2 of the mask decide skipping. For example, 2 (unchanged, not forced)
                // skips the body, while 3 or 0 executes it.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The outer box is the full-size modifier padded by 12.
                    Modifier modifierWithPadding = ComposeWidgets.withPadding(SizeModifiers.sizeModifier, 12.0f);
                    BoxPolicy boxMeasurePolicy = BoxLayouts.boxMeasurePolicy(AlignmentCompanion.contentAlignment, false);
                    int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope compositionLocalScope = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize = ComposableSection.materialize(composer, modifierWithPadding);
                    // Every startNodeGroup here is paired with an endNode at the end of this
                    // branch. Two are opened in this branch, so two are closed.
                    composer.startNodeGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter measurePolicySetter = TypeSystemBridge.floatHolderC;
                    ComposeLayoutKt.set(composer, boxMeasurePolicy, measurePolicySetter);
                    NodeSetter localScopeSetter = TypeSystemBridge.floatHolderB;
                    ComposeLayoutKt.set(composer, compositionLocalScope, localScopeSetter);
                    NodeSetter keyHashSetter = TypeSystemBridge.floatHolderD;
                    ComposeLayoutKt.set(composer, Integer.valueOf(compoundKeyHash), keyHashSetter);
                    ComposeLayoutKt.commit(composer);
                    NodeSetter modifierSetter = TypeSystemBridge.floatHolderA;
                    ComposeLayoutKt.set(composer, modifierMaterialize, modifierSetter);
                    AlignmentBias textAlignment = AlignmentCompanion.textAlignment;
                    BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    // The divider is placed inside the outer box using the text alignment.
                    Modifier alignedModifier = boxScope.align(emptyModifier, textAlignment);
                    CompositionKey colorsKey = SharedConfig.config;
                    // The divider colour is read from the theme provided through the composition
                    // local.
                    ComposeLayoutHelper.Divider(alignedModifier, false, ((ThemeColors) composer.consume(colorsKey)).justifiedTextColor, 5.0f, null, composer, 3072, 18);
                    // The muted flag is read once here so that the description and the icon agree.
                    boolean muted = state.muted;
                    // Muted picks desc_mute_volume_off, and unmuted picks desc_mute_volume_on. The
                    // icon below follows the same flag.
                    String stringResource = AssertUtil.stringResource(muted ? R.string.desc_mute_volume_off
                            : R.string.desc_mute_volume_on, composer);
                    // The inner button fills the box, is aligned by iconAlignment and is shifted
                    // by 12 horizontally and -12 vertically.
                    Modifier offsetModifier = OffsetModifiers.offset(boxScope.align(SizeModifiers.fillMaxSize(emptyModifier, null, 3), AlignmentCompanion.iconAlignment), 12.0f, -12.0f);
                    // changed and nextSlot must run on every composition, even when nothing
                    // changed, because composer slots are matched by position. Skipping them would
                    // shift every later slot.
                    boolean onClickChanged = composer.changed(onClick);
                    Object clickSlot = composer.nextSlot();
                    // A new click callback is stored when onClick differs from the last
                    // composition or the slot is still empty. Otherwise the remembered one is
                    // reused.
                    if (onClickChanged || clickSlot == emptyMarker) {
                        clickSlot = new ClickLambda(onClick, 26);
                        composer.updateRememberedValue(clickSlot);
                    }
                    Modifier clickableModifier = androidx.compose.foundation.ClickableKt.clickable(offsetModifier, false, null, null, (Function0) clickSlot, 15);
                    boolean zChanged = composer.changed(stringResource);
                    Object objNextSlot = composer.nextSlot();
                    if (zChanged || objNextSlot == emptyMarker) {
                        // The description callback is rebuilt only when the description text
                        // changes.
                        objNextSlot = new OperationDispatcher(stringResource, 20);
                        composer.updateRememberedValue(objNextSlot);
                    }
                    // The clickable modifier is wrapped with the description callback, padded by
                    // 14 and given the theme background colour.
                    Modifier backgroundModifier = Backgrounds.background(ComposeWidgets.withPadding(ModifierHelpers2.wrapWithCallbackFlag(clickableModifier, false, (Function1) objNextSlot), 14.0f), ((ThemeColors) composer.consume(colorsKey)).backgroundColor, Backgrounds.rectangleShape);
                    // The inner box uses labelAlignment and holds the icon.
                    BoxPolicy boxMeasurePolicy2 = BoxLayouts.boxMeasurePolicy(AlignmentCompanion.labelAlignment, false);
                    int compoundKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope compositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize2 = ComposableSection.materialize(composer, backgroundModifier);
                    composer.startNodeGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeLayoutKt.set(composer, boxMeasurePolicy2, measurePolicySetter);
                    ComposeLayoutKt.set(composer, compositionLocalScope2, localScopeSetter);
                    // For the inner node, updateKeyHash takes the place of the separate key-hash
                    // set and commit used by the outer node.
                    CompositeKeyHelper.updateKeyHash(compoundKeyHash2, composer, keyHashSetter, composer);
                    ComposeLayoutKt.set(composer, modifierMaterialize2, modifierSetter);
                    // Muted shows ic_mute_on and unmuted shows ic_mute_off, with no content
                    // description passed to the icon.
                    ComposeLayoutKt.Icon(ButtonHelper.painterResource(muted ? R.drawable.ic_mute_on
                            : R.drawable.ic_mute_off, composer, 0), null, 0L, 0L, 0.0f, composer, 440);
                    // The first endNode closes the inner button box and the second closes the
                    // outer box.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // In this branch muted is read before the skip check, though it is only used when
                // the body runs.
                boolean muted2 = state.muted;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // This uses the same skip rule as kind 0: a mask of 2 skips.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String stringResource3 = AssertUtil.stringResource(muted2 ? R.string.desc_mute_volume_off
                            : R.string.desc_mute_volume_on, composer2);
                    boolean onClickChanged2 = composer2.changed(onClick);
                    Object clickSlot2 = composer2.nextSlot();
                    if (onClickChanged2 || clickSlot2 == emptyMarker) {
                        clickSlot2 = new ClickLambda(onClick, 11);
                        composer2.updateRememberedValue(clickSlot2);
                    }
                    Function0 clickAction = (Function0) clickSlot2;
                    // The click modifier starts from an empty Modifier, so this button has no
                    // padding, offset or background.
                    Modifier clickableModifier2 = androidx.compose.foundation.ClickableKt.clickable(Modifier.Companion, false, null, null, clickAction, 15);
                    boolean zChanged2 = composer2.changed(stringResource3);
                    Object objNextSlot2 = composer2.nextSlot();
                    if (zChanged2 || objNextSlot2 == emptyMarker) {
                        objNextSlot2 = new OperationDispatcher(stringResource3, 16);
                        composer2.updateRememberedValue(objNextSlot2);
                    }
                    // The description callback is attached the same way as in kind 0, to the
                    // clickable modifier.
                    Modifier modifierWrapWithCallbackFlag = ModifierHelpers2.wrapWithCallbackFlag(clickableModifier2, false, (Function1) objNextSlot2);
                    BoxPolicy boxMeasurePolicy3 = BoxLayouts.boxMeasurePolicy(AlignmentCompanion.contentAlignment, false);
                    int compoundKeyHash3 = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalScope compositionLocalScope3 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize3 = ComposableSection.materialize(composer2, modifierWrapWithCallbackFlag);
                    composer2.startNodeGroup();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeLayoutKt.set(composer2, boxMeasurePolicy3, TypeSystemBridge.floatHolderC);
                    ComposeLayoutKt.set(composer2, compositionLocalScope3, TypeSystemBridge.floatHolderB);
                    ComposeLayoutKt.set(composer2, Integer.valueOf(compoundKeyHash3), TypeSystemBridge.floatHolderD);
                    ComposeLayoutKt.commit(composer2);
                    ComposeLayoutKt.set(composer2, modifierMaterialize3, TypeSystemBridge.floatHolderA);
                    ComposeLayoutKt.Icon(ButtonHelper.painterResource(muted2 ? R.drawable.ic_mute_on
                            : R.drawable.ic_mute_off, composer2, 0), null, 0L, 0L, 0.0f, composer2, 440);
                    // Only one node was opened in this branch, so one endNode closes it.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
