/*
 * Draws a vertically scrolling popup that compares a current plan with a next plan and collects
 * the user's choice through a single callback. showPopUp builds the outer column and hands the
 * agreement card to showAgreementInfo and the bottom row to showButtons. The card stacks title
 * images, showAgreementContent (two showProfitAmount cards around showProfitDivider, each filled
 * by showPlanRow and, for the next plan, showInfoRow), two guide lines, and an agreement button.
 * Every clickable wraps the same Function1 in an action object, and colours and text styles come
 * from the SharedConfig.colors and TypographyLocals.local composition locals. Each method opens a
 * restart group, decides from its change flags whether to run or skip, and registers a restart
 * lambda that calls it again with the same arguments.
 */
package unnamed;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.R;

/**
 * Static composable functions only; nothing here keeps instance state, so the abstract class is
 * just a holder and is never created.
 */
public abstract class DarkPatternAgreementDialog {

    /**
     * Root of the popup. It reads only the agreement info and the popup itself, forwards function1
     * to both children, and lets them own all click handling.
     */
    public static final void showPopUp(DarkPatternPopUp darkPatternPopUp, Function1 function1, Modifier modifier, Composer composer, int i2) {
        composer.startRestartGroup(-536215008);
        // Change flags use three bits per parameter: 4 or 2 for the popup, 32 or 16 for the
        // callback, and 384 fixed for the modifier slot. A changed popup with an unchanged
        // callback gives 4|16|384 = 404, plus any bits already in i2.
        int i3 = (composer.changed(darkPatternPopUp) ? 4 : 2) | i2 | (composer.changed(function1) ? 32 : 16) | 384;
        // 147 masks the force bit and the low "same" bit of each slot, and 146 means every slot
        // reported same with no force. With 404, 404 & 147 = 144, which is not 146, so the body
        // runs; with 402 it equals 146 and the previous output is reused.
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            // The full-width popup background is laid down first and verticalScroll wraps it, so
            // tall content scrolls inside the coloured area. The remembered scroll state starts at
            // offset 0 and keeps its position across recompositions.
            Modifier modifierScroll = ScrollKt.verticalScroll(BackgroundKt.background(SizeModifiers.fillMaxWidth, composer.consume(SharedConfig.colors).popupBackground, BackgroundKt.rectangleShape), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            Alignment.Horizontal horizontal = BoxAlignment.centerHorizontally;
            // The children are centred on both axes. Arrangement center only shows when the
            // content is shorter than the column.
            MeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), horizontal, composer, 54);
            // The key hash, composition locals and materialized modifier are read before the node
            // starts, then written into whichever node the branch below supplies.
            int currentHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, modifierScroll);
            // Node start and the reuse/create branch below must pair with composer.endNode() at the
            // end of this block. Dropping either side unbalances the group stack.
            composer.startReusableNode();
            // On first composition a new layout node is inserted. Afterwards the existing node is
            // reused and only its properties are updated by the setters that follow.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, currentHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(composer, modifierF, NodeSetters.setModifier);
            // i3 & 112 keeps only the callback's slot, which is also the second parameter of
            // showAgreementInfo. Its first slot is zero, so showAgreementInfo checks the agreement
            // info itself.
            showAgreementInfo(darkPatternPopUp.getAgreementInfo(), function1, composer, i3 & 112);
            // i3 & 126 passes both the popup and the callback slots, so showButtons trusts them
            // and skips its own changed() calls.
            showButtons(darkPatternPopUp, function1, composer, i3 & 126);
            composer.endNode();
            // After a full run the restart lambda captures the default Modifier, not the caller's
            // value. On a skipped pass the caller's modifier is kept.
            modifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
        }
        Modifier modifier2 = modifier;
        // endRestartGroup returns null when nothing read inside can invalidate this scope, so no
        // restart lambda is needed then.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // recomposes this popup with the same arguments
            scopeUpdate.updateScope(new ComposeLambda6(darkPatternPopUp, function1, modifier2, i2, 13));
        }
    }

    /**
     * Bottom row with two text buttons, separated by a thin vertical bar. Both buttons report
     * through function1 via DarkPatternAction, told apart only by the last constructor argument, 0
     * for the stop message and 1 for close.
     */
    public static final void showButtons(DarkPatternPopUp darkPatternPopUp, Function1 function1, Composer composer, int i2) {
        composer.startRestartGroup(780145110);
        int i3;
        // A slot of 0 in i2 means the caller did not know whether the popup changed, so it is
        // checked here. When showPopUp passes 126 these checks are skipped.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(darkPatternPopUp) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(function1) ? 32 : 16;
        }
        // 19 masks the force bit and both "same" bits, and 18 means both parameters are unchanged.
        // Any changed slot or the force bit makes the row compose again.
        if (composer.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            Modifier modifierCompanion = Modifier.Companion;
            // Width 310 matches the agreement card in showAgreementInfo, so the buttons line up
            // under it.
            Modifier modifierE = SizeModifiers.width(modifierCompanion, 310.0f);
            Alignment.Horizontal horizontal = BoxAlignment.centerHorizontally;
            MeasurePolicy measurePolicyA = RowPolicies.rowMeasurePolicy(DarkPatternPopUpParts.spacedBy(0.0f, horizontal), BoxAlignment.centerVertically, composer, 54);
            int currentHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, modifierE);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicyA, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, currentHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(composer, modifierF, NodeSetters.setModifier);
            // Sizing for the stop-message button. The next remembered lambda is tied to this
            // button and must stay before the close button's lambda, because rememberedValue reads
            // slots in call order.
            Modifier modifierQ = SizeModifiers.widthInDefault(128.0f, 184.0f, 0, modifierCompanion);
            int i4 = i3 & 112;
            // The non-short-circuit | makes composer.changed(darkPatternPopUp) run on every pass,
            // which keeps the slot table positions fixed. i4 == 32 means the callback slot
            // reported a change.
            boolean zChanged = i4 == 32 | composer.changed(darkPatternPopUp);
            Object gVar = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The action is rebuilt when the callback or popup changed, or on first composition
            // when the slot holds the Empty marker. Otherwise the earlier instance is reused, so
            // clickable sees the same lambda.
            if (zChanged || gVar == empty) {
                gVar = new DarkPatternAction(function1, darkPatternPopUp, 0);
                composer.updateRememberedValue(gVar);
            }
            // The label comes straight from the popup's stop message. An empty message still
            // yields a clickable area with the given sizing.
            DarkPatternPopUpParts.PopUpButtonText(ClickModifiers.clickable(modifierQ, false, null, null, (Function0) gVar, 15), darkPatternPopUp.getPopupStopMessage(), composer, 0);
            // A 1-wide, 16-tall Spacer filled with the secondary text colour acts as the divider
            // between the two buttons.
            SpacerKt.Spacer(BackgroundKt.background(SizeModifiers.height(SizeModifiers.width(modifierCompanion, 1.0f), 16.0f),
                    composer.consume(SharedConfig.colors).secondaryText, BackgroundKt.rectangleShape), composer, 0);
            Modifier modifierQ2 = SizeModifiers.widthInDefault(26.0f, 126.0f, 0, modifierCompanion);
            // Same key as the first button's lambda, but it reads the next remembered slot, so the
            // two actions never overwrite each other.
            boolean zChanged2 = i4 == 32 | composer.changed(darkPatternPopUp);
            Object gVar2 = composer.rememberedValue();
            if (zChanged2 || gVar2 == empty) {
                gVar2 = new DarkPatternAction(function1, darkPatternPopUp, 1);
                composer.updateRememberedValue(gVar2);
            }
            // The close label is a fixed string resource, not popup data, so only the action
            // depends on the popup.
            DarkPatternPopUpParts.PopUpButtonText(ClickModifiers.clickable(modifierQ2, false, null, null, (Function0) gVar2, 15), StringResources_androidKt.stringResource(R.string.common_close, composer, 0), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart captures the original i2, not the widened i3, so a restart recomputes
            // the flags from scratch.
            scopeUpdate.updateScope(new DarkPatternRestart(0, false, darkPatternPopUp, function1, null, i2));
        }
    }

    /**
     * Agreement card, from top to bottom: title images, plan comparison, two guide lines, and the
     * agreement button. Only the agreement button is clickable here, and it reports through
     * function1 with the agreement info.
     */
    public static final void showAgreementInfo(DarkPatternPopUp.DarkPatternAgreementInfo darkPatternAgreementInfo, Function1 function1, Composer composer, int i2) {
        composer.startRestartGroup(-462189758);
        int i3;
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(darkPatternAgreementInfo) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(function1) ? 32 : 16;
        }
        if (composer.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            ProvidableCompositionLocal colorsLocal = SharedConfig.colors;
            // The card colour is read once and reused below through the same local reference,
            // colorsLocal.
            long cardBackground = ((ThemeColors) composer.consume(colorsLocal)).cardBackground;
            Shape shape = Shapes.roundedCorner(4.0f);
            Modifier modifierCompanion = Modifier.Companion;
            // Order matters: the background is drawn before width, height and padding are applied,
            // so the 310-wide coloured rounded card includes the padding area.
            Modifier modifierW = Paddings.W(SizeModifiers.wrapContentHeight(SizeModifiers.width(BackgroundKt.background(modifierCompanion, cardBackground, shape), 310.0f), 3), 16.0f, 24.0f);
            Alignment.Horizontal horizontal = BoxAlignment.centerHorizontally;
            // Children stack from the top and are centred horizontally, so the 278-wide pieces sit
            // centred inside the 310-wide card.
            MeasurePolicy measurePolicyA = ColumnLayouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 54);
            int currentHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, modifierW);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicyA, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, currentHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(composer, modifierF, NodeSetters.setModifier);
            // Flag 0 gives showTitleImages no changed parameters, so it is left to the composer
            // whether it runs again.
            showTitleImages(0, composer);
            // i3 & 14 forwards the agreement info slot unchanged. 48 marks the modifier slot so
            // showAgreementContent skips changedInstance, since the modifier built here is
            // structurally the same on every pass.
            showAgreementContent(darkPatternAgreementInfo, Paddings.Z(modifierCompanion, 0.0f, 20.0f, 0.0f, 0.0f, 13), composer,
                    (i3 & 14) | 48);
            // Flag 6 marks the modifier parameter as fixed. Both guide rows take width 278 to
            // match the content block above.
            showGuidePre(SizeModifiers.width(Paddings.Z(modifierCompanion, 0.0f, 10.0f, 0.0f, 0.0f, 13), 278.0f), composer, 6);
            showGuidePost(SizeModifiers.width(Paddings.Z(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13), 278.0f), composer, 6);
            // A 278 by 44 rounded box in the button colour, with the top offset applied before the
            // background so the gap stays transparent.
            Modifier modifierE = SizeModifiers.height(SizeModifiers.width(BackgroundKt.background(Paddings.Z(modifierCompanion, 0.0f, 20.0f, 0.0f, 0.0f, 13),
                    ((ThemeColors) composer.consume(colorsLocal)).buttonBackground, Shapes.roundedCorner(4.0f)), 278.0f), 44.0f);
            // Rebuilt when the callback slot reported a change or the agreement info differs. The
            // | again keeps the changed() call on every pass.
            boolean zChanged = ((i3 & 112) == 32) | composer.changed(darkPatternAgreementInfo);
            Object yxVar = composer.rememberedValue();
            if (zChanged || yxVar == Composer.Companion.getEmpty()) {
                yxVar = new DarkPatternAgreeAction(function1, darkPatternAgreementInfo);
                composer.updateRememberedValue(yxVar);
            }
            // clickable sits outside wrapContentHeight, so the whole 44-tall box responds to taps,
            // not only the text.
            Modifier modifierS2 = SizeModifiers.wrapContentHeight(ClickModifiers.clickable(modifierE, false, null, null, (Function0) yxVar, 15), 2);
            String strS = StringResources_androidKt.stringResource(R.string.home_popup_dark_pattern_agreement_button, composer, 0);
            TextStyle textStyle2 = composer.consume(TypographyLocals.local).buttonStyle;
            // The button label is drawn in the primary text colour with the button style. The long
            // trailing number is Compose's default-argument mask for Text.
            TextKt.Text(strS, modifierS2, ((ThemeColors) composer.consume(colorsLocal)).primaryText, 0L, null, null, 0L, null, DarkPatternPopUpParts.textAlign(3), 0L, 0,
                    false, 0, 0, null, textStyle2, composer, 0, 0, 130040);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new DarkPatternRestart(1, false, darkPatternAgreementInfo, function1, null, i2));
        }
    }

    /**
     * One guide line: a bullet followed by a single text built from head, emphasis and tail
     * strings. Only the middle part gets the emphasis span.
     */
    public static final void showGuidePost(Modifier modifier, Composer composer, int i2) {
        composer.startRestartGroup(-1428838791);
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // A top-aligned row with a 6 gap keeps the bullet on the first line when the sentence
            // wraps.
            MeasurePolicy measurePolicyA = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(6.0f), BoxAlignment.top, composer, 6);
            int currentHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicyA, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, currentHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(composer, modifierF, NodeSetters.setModifier);
            Modifier modifierZ = Paddings.Z(Modifier.Companion, 6.0f, 0.0f, 0.0f, 0.0f, 14);
            ProvidableCompositionLocal typographyLocal = TypographyLocals.local;
            // Both texts read the guide style and colour from the same locals, so bullet and body
            // match.
            TextStyle textStyle2 = ((AppTypography) composer.consume(typographyLocal)).guideStyle;
            ProvidableCompositionLocal colorsLocal = SharedConfig.colors;
            TextKt.Text("•", modifierZ, ((ThemeColors) composer.consume(colorsLocal)).guideText, 0L, null, null, 0L, null, DarkPatternPopUpParts.textAlign(3), 0L, 0,
                    false, 0, 0, null, textStyle2, composer, 54, 0, 130040);
            // This group and the nested one at 207 must be closed by the two composer.endReplaceGroup()
            // calls below, in reverse order.
            composer.startReplaceGroup(-703188687);
            // The annotated string is rebuilt on every run of the body and is not remembered. It
            // is cheap, and the string resources it reads may change with configuration.
            AnnotatedString.Builder uxVar = new AnnotatedString.Builder();
            uxVar.append(StringResources_androidKt.stringResource(R.string.home_popup_dark_pattern_agreement_guide_post_head, composer, 0));
            composer.startReplaceGroup(-703184762);
            // the emphasis part is appended inside a pushed style
            int i5 = uxVar.pushStyle(DarkPatternPopUpParts.emphasisSpan());
            // The finally block pops the pushed style even if resolving the resource throws, so
            // the builder's style stack stays balanced for the tail text.
            try {
                uxVar.append(StringResources_androidKt.stringResource(R.string.home_popup_dark_pattern_agreement_guide_post_emphasis, composer, 0));
            } finally {
                uxVar.pop(i5);
            }
            composer.endReplaceGroup();
            // The tail is appended after the pop, so it gets no emphasis.
            uxVar.append(StringResources_androidKt.stringResource(R.string.home_popup_dark_pattern_agreement_guide_post_tail, composer, 0));
            // The resulting AnnotatedString keeps the emphasis span over exactly the emphasis
            // characters: it starts at the head's length and ends where the tail begins.
            AnnotatedString annotatedText = uxVar.toAnnotatedString();
            composer.endReplaceGroup();
            TextStyle textStyle22 = ((AppTypography) composer.consume(typographyLocal)).guideStyle;
            // StyledText takes an AnnotatedString, which plain TextKt.Text here does not, so the
            // span survives to rendering.
            TextViews.StyledText(annotatedText, null, ((ThemeColors) composer.consume(colorsLocal)).guideText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, textStyle22, composer, 0, 0, 262138);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart captures only the modifier and flags, because the text content comes
            // entirely from resources.
            scopeUpdate.updateScope(new ModifierRestartLambda(modifier, i2, 7));
        }
    }

    /**
     * Plain guide line before the post guide: a bullet and one string resource in the guide style
     * and colour, with no emphasis.
     */
    public static final void showGuidePre(Modifier modifier, Composer composer, int i2) {
        composer.startRestartGroup(321749938);
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            MeasurePolicy measurePolicyA = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(6.0f), BoxAlignment.top, composer, 6);
            int currentHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicyA, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, currentHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(composer, modifierF, NodeSetters.setModifier);
            Modifier modifierZ = Paddings.Z(Modifier.Companion, 6.0f, 0.0f, 0.0f, 0.0f, 14);
            ProvidableCompositionLocal typographyLocal = TypographyLocals.local;
            TextStyle textStyle2 = ((AppTypography) composer.consume(typographyLocal)).guideStyle;
            ProvidableCompositionLocal colorsLocal = SharedConfig.colors;
            // The bullet takes the same padding, style and colour as in showGuidePost, so the two
            // guide rows line up.
            TextKt.Text("•", modifierZ, ((ThemeColors) composer.consume(colorsLocal)).guideText, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, textStyle2, composer, 54, 0, 131064);
            String strS = StringResources_androidKt.stringResource(R.string.home_popup_dark_pattern_agreement_guide_pre, composer, 0);
            TextStyle textStyle22 = ((AppTypography) composer.consume(typographyLocal)).guideStyle;
            // The body text has no modifier, so it takes the row's remaining width after the
            // bullet and the 6 gap.
            TextKt.Text(strS, null, ((ThemeColors) composer.consume(colorsLocal)).guideText, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, textStyle22, composer, 0, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ModifierRestartLambda(modifier, i2, 8));
        }
    }

    /**
     * One 254-wide plan card. isCurrent picks colours, badge text and plan row data. Only the
     * next-plan card adds payment date and payment method rows.
     */
    public static final void showProfitAmount(boolean isCurrent, DarkPatternPopUp.DarkPatternAgreementInfo darkPatternAgreementInfo, Modifier modifier, Composer composer, int i2) {
        composer.startRestartGroup(1977316383);
        int i3;
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(isCurrent) ? 4 : 2);
        } else {
            i3 = i2;
        }
        // 384 fixes the modifier slot. Called with flags 38 from showAgreementContent, both slots
        // are already set, so no changed() call runs and 38|384 = 422 goes on to the skip test.
        int i4 = ((i2 & 48) == 0 ? i3 | (composer.changed(darkPatternAgreementInfo) ? 32 : 16) : i3) | 384;
        Modifier modifier2;
        // 422 & 147 = 130, which is not 146, so the card composes. With the "same" flags 22, 406 &
        // 147 = 146 and the card is skipped.
        if (composer.shouldExecute((i4 & 147) != 146, i4 & 1)) {
            long borderColor;
            if (isCurrent) {
                // Each branch opens its own group with a distinct key and closes it at
                // composer.endReplaceGroup(). Both branches must open exactly one group, or the slot table
                // goes out of step when isCurrent flips.
                composer.startReplaceGroup(1825508550);
                borderColor = composer.consume(SharedConfig.colors).currentHighlight;
            } else {
                composer.startReplaceGroup(1825509476);
                borderColor = composer.consume(SharedConfig.colors).nextBorder;
            }
            composer.endReplaceGroup();
            Shape shape = Shapes.roundedCorner(4.0f);
            Modifier modifierCompanion = Modifier.Companion;
            // The 1-wide rounded border comes first, then the width and wrapped height, so the
            // border hugs the card's outer edge.
            Modifier modifierS = SizeModifiers.wrapContentHeight(SizeModifiers.width(Decorations.border(modifierCompanion, 1.0f, borderColor, shape), 254.0f), 3);
            long backgroundColor;
            if (isCurrent) {
                composer.startReplaceGroup(1825515430);
                backgroundColor = composer.consume(SharedConfig.colors).cardBackground;
            } else {
                composer.startReplaceGroup(1825516356);
                backgroundColor = composer.consume(SharedConfig.colors).nextBackground;
            }
            composer.endReplaceGroup();
            // The background is applied after the border and before the 12 padding, so the fill
            // covers the padded area inside the border.
            Modifier modifierV = Paddings.padding(BackgroundKt.background(modifierS, backgroundColor, Shapes.roundedCorner(4.0f)), 12.0f);
            // Children align to the start edge, unlike the centred columns around this card.
            MeasurePolicy measurePolicyRemember = ColumnLayouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), BoxAlignment.start, composer, 0);
            int currentHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, modifierV);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicyRemember, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, currentHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(composer, modifierF, NodeSetters.setModifier);
            long badgeColor;
            if (isCurrent) {
                composer.startReplaceGroup(25371984);
                badgeColor = composer.consume(SharedConfig.colors).currentHighlight;
            } else {
                composer.startReplaceGroup(25372910);
                badgeColor = composer.consume(SharedConfig.colors).nextBadgeBackground;
            }
            composer.endReplaceGroup();
            // The badge colour and text both follow isCurrent. The current card reuses the
            // highlight colour of its border for the badge.
            DarkPatternPopUpParts.BadgeText(BackgroundKt.background(modifierCompanion, badgeColor, Shapes.roundedCorner(4.0f)), StringResources_androidKt.stringResource(isCurrent ? R.string.home_popup_dark_pattern_agreement_current_profit
                    : R.string.home_popup_dark_pattern_agreement_next_profit, composer, 0), composer, 0);
            // i4 & 126 forwards both the isCurrent and info slots, so showPlanRow does no
            // changed() calls of its own.
            showPlanRow(isCurrent, darkPatternAgreementInfo, composer, i4 & 126);
            // Both branches open a replace group with their own keys, and the else branch opens an
            // empty one, so the group count matches whichever way isCurrent goes.
            if (!isCurrent) {
                composer.startReplaceGroup(786992910);
                Modifier modifierZ = Paddings.Z(modifierCompanion, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                String strS3 = StringResources_androidKt.stringResource(R.string.home_popup_dark_pattern_agreement_next_payment_date, composer, 0);
                // The date is taken as a number and turned into its decimal digits before parsing,
                // so a value with fewer than eight digits will not fit the yyyyMMdd pattern as
                // intended.
                long payDate = darkPatternAgreementInfo.getNext().getPayDate();
                // the payment date comes as yyyyMMdd; shown empty when it cannot be parsed
                String string;
                try {
                    Locale locale = Locale.KOREA;
                    // New SimpleDateFormat instances on each run avoid sharing that
                    // non-thread-safe class. Locale.KOREA fixes digit and calendar handling
                    // whatever the device locale.
                    DateFormat inputFormat = new SimpleDateFormat("yyyyMMdd", locale);
                    DateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd", locale);
                    Date date = inputFormat.parse(String.valueOf(payDate));
                    string = outputFormat.format(date);
                } catch (Exception unused) {
                    string = "";
                }
                // 384 is the fixed modifier slot for showInfoRow. Label and value are still
                // checked inside it.
                showInfoRow(384, composer, modifierZ, strS3, string);
                showInfoRow(384, composer, Paddings.Z(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13),
                        StringResources_androidKt.stringResource(R.string.home_popup_dark_pattern_agreement_next_payment_method, composer, 0),
                        darkPatternAgreementInfo.getNext().getPayMethod());
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(787680025);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // As in showPopUp, a full run hands the default Modifier to the restart lambda, and a
            // skip keeps the caller's.
            modifier2 = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new DarkPatternRestart(3, isCurrent, darkPatternAgreementInfo, modifier2, null, i2));
        }
    }

    /**
     * Comparison block: the current plan card, a divider with an icon, then the next plan card,
     * all on a 278-wide rounded background.
     */
    public static final void showAgreementContent(DarkPatternPopUp.DarkPatternAgreementInfo darkPatternAgreementInfo, Modifier modifier, Composer composer, int i2) {
        composer.startRestartGroup(1863178110);
        int i3;
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(darkPatternAgreementInfo) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            // changedInstance compares the modifier by equality. showAgreementInfo sets this slot
            // to 48, so the call is normally skipped.
            i3 |= composer.changedInstance(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            // The caller's modifier is the base of the chain, so its top offset comes before the
            // width, background and 12 padding.
            Modifier modifierV = Paddings.padding(BackgroundKt.background(SizeModifiers.wrapContentHeight(SizeModifiers.width(modifier, 278.0f), 3),
                    composer.consume(SharedConfig.colors).contentBackground, Shapes.roundedCorner(8.0f)), 12.0f);
            Alignment.Horizontal horizontal = BoxAlignment.centerHorizontally;
            // The column is centred horizontally so the 254-wide cards sit inside the 278-wide
            // padded block.
            MeasurePolicy measurePolicyRemember = ColumnLayouts.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 48);
            int currentHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, modifierV);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicyRemember, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, currentHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(composer, modifierF, NodeSetters.setModifier);
            // Shifting the info slot left by 3 moves it into the second parameter's slot of
            // showProfitAmount, and 6 marks the literal isCurrent as fixed. Info changed (4) gives
            // 32|6 = 38; info same (2) gives 16|6 = 22.
            int i5 = ((i3 << 3) & 112) | 6;
            // The first card is the current plan. Both cards get null as the modifier and take
            // their sizing from showProfitAmount itself.
            showProfitAmount(true, darkPatternAgreementInfo, null, composer, i5);
            // Flag 0 gives the divider no changed parameters, so it reruns only when the composer
            // cannot skip it.
            showProfitDivider(0, composer);
            showProfitAmount(false, darkPatternAgreementInfo, null, composer, i5);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart keeps the caller's modifier, since this method never replaces it.
            scopeUpdate.updateScope(new DarkPatternRestart(2, false, darkPatternAgreementInfo, modifier, null, i2));
        }
    }

    /**
     * A horizontal divider: two equal-weight canvases drawn with the current highlight colour,
     * with a 20-size icon between them.
     */
    public static final void showProfitDivider(int i2, Composer composer) {
        composer.startRestartGroup(-242203554);
        // With i2 == 0 the first argument is false, so only the force bit or the composer's own
        // state makes it run.
        if (composer.shouldExecute(i2 != 0, i2 & 1)) {
            // The colour is read once and shared by both canvases. The remembered draw lambdas
            // below are keyed on it.
            long highlightColor = composer.consume(SharedConfig.colors).currentHighlight;
            Modifier modifierCompanion = Modifier.Companion;
            Modifier modifierX = Paddings.X(0.0f, 8.0f, 1, modifierCompanion);
            Alignment.Vertical vertical = BoxAlignment.centerVertically;
            MeasurePolicy measurePolicyA = RowPolicies.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer, 48);
            int currentHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, modifierX);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicyA, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, currentHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(composer, modifierF, NodeSetters.setModifier);
            // Weight 1 with fill true makes each canvas take half the width the icon leaves, so
            // the icon stays centred.
            Modifier modifierA = modifierCompanion.then(new LayoutWeightElement(1.0f, true));
            boolean zChanged = composer.changed(highlightColor);
            Object taskLambda2 = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A draw lambda is rebuilt only when the highlight colour changes or the slot is empty
            // on first composition. The second block uses the next slot, so the order must stay
            // Canvas, Image, Canvas.
            if (zChanged || taskLambda2 == empty) {
                taskLambda2 = new TaskLambda(highlightColor, 6);
                composer.updateRememberedValue(taskLambda2);
            }
            CanvasKt.Canvas(modifierA, (Function1) taskLambda2, composer, 0);
            // The icon gets a 4 offset from Paddings.X, then a fixed size of 20.
            Modifier modifierK = SizeModifiers.size(Paddings.X(4.0f, 0.0f, 2, modifierCompanion), 20.0f);
            // ContentScale.None draws the icon at its own size inside the 20 box without scaling.
            // The content description gives it an accessibility label.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_dark_pattern_agreement_profit_change, composer, 0), "profit's dividing line", modifierK,
                    null, ContentScale.Companion.getNone(), 0.0f, null, composer, 25016, 104);
            Modifier modifierA2 = modifierCompanion.then(new LayoutWeightElement(1.0f, true));
            boolean zChanged2 = composer.changed(highlightColor);
            Object taskLambda = composer.rememberedValue();
            if (zChanged2 || taskLambda == empty) {
                taskLambda = new TaskLambda(highlightColor, 5);
                composer.updateRememberedValue(taskLambda);
            }
            // The right canvas has a different second argument in TaskLambda than the left one, so
            // the two halves are built by different lambdas sharing one colour.
            CanvasKt.Canvas(modifierA2, (Function1) taskLambda, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new DarkPatternRestart(4, false, null, null, null, i2));
        }
    }

    /**
     * A label and value pair on one full-width row. The parameter order differs from the other
     * methods: flags first, then composer, modifier, label and value.
     */
    public static final void showInfoRow(int i2, Composer composer, Modifier modifier, String label, String value) {
        composer.startRestartGroup(-232556447);
        // Label takes slot 0 (4 or 2) and value slot 1 (32 or 16), both compared by equality with
        // changedInstance. The caller's 384 fixes the modifier slot.
        int i3 = i2 | (composer.changedInstance(label) ? 4 : 2) | (composer.changedInstance(value) ? 32 : 16);
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            // Full width comes after the caller's modifier, so the caller's top offset is kept and
            // the row still spans the card.
            Modifier modifierD = SizeModifiers.fillMaxWidth(modifier, 1.0f);
            MeasurePolicy measurePolicyA = RowPolicies.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), BoxAlignment.top, composer, 6);
            int currentHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, modifierD);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicyA, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, currentHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(composer, modifierF, NodeSetters.setModifier);
            // The label column is 132 wide, the same as the plan name column in showPlanRow, so
            // labels and values line up across the card.
            Modifier modifierP = SizeModifiers.width(Modifier.Companion, 132.0f);
            // A bullet is put in front of the label here, so callers pass bare labels.
            String title = StringUtils.concat("• ", label);
            ProvidableCompositionLocal typographyLocal = TypographyLocals.local;
            TextStyle textStyle2 = ((AppTypography) composer.consume(typographyLocal)).infoStyle;
            ProvidableCompositionLocal colorsLocal = SharedConfig.colors;
            TextKt.Text(title, modifierP, ((ThemeColors) composer.consume(colorsLocal)).infoText, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, textStyle2, composer, 48, 0, 131064);
            TextStyle textStyle22 = ((AppTypography) composer.consume(typographyLocal)).infoStyle;
            // (i3 >> 3) & 14 moves the value's slot into Text's first-parameter slot, so Text gets
            // to know whether its string changed. Value text uses textAlign(2), unlike the label.
            TextKt.Text(value, null, ((ThemeColors) composer.consume(colorsLocal)).infoText, 0L, null, null, 0L, null, DarkPatternPopUpParts.textAlign(2), 0L, 0, false,
                    0, 0, null, textStyle22, composer, (i3 >> 3) & 14, 0, 130042);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart captures label, value and modifier with the original flags, so a restart
            // checks both strings again.
            scopeUpdate.updateScope(new DarkPatternRestart(5, false, label, value, modifier, i2));
        }
    }

    /**
     * One row of the plan card: the plan name on the left, and on the right a formatted line with
     * duration type and price, picked from current or next data by isCurrent.
     */
    public static final void showPlanRow(boolean isCurrent, DarkPatternPopUp.DarkPatternAgreementInfo darkPatternAgreementInfo, Composer composer, int i2) {
        composer.startRestartGroup(1210744200);
        int i3;
        // When showProfitAmount passes 126-masked flags, both slots are already filled and these
        // changed() calls are skipped.
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(isCurrent) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(darkPatternAgreementInfo) ? 32 : 16;
        }
        if (composer.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            Modifier modifierCompanion = Modifier.Companion;
            // The top offset is applied before full width, so the row sits 12 below the badge and
            // spans the card's inner width.
            Modifier modifierD = SizeModifiers.fillMaxWidth(Paddings.Z(modifierCompanion, 0.0f, 12.0f, 0.0f, 0.0f, 13), 1.0f);
            MeasurePolicy measurePolicyA = RowPolicies.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), BoxAlignment.top, composer, 6);
            int currentHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, modifierD);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicyA, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, currentHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(composer, modifierF, NodeSetters.setModifier);
            Modifier modifierP = SizeModifiers.width(modifierCompanion, 132.0f);
            // The current plan shows its promotion, and the next plan shows the product name at
            // the top level of the info. An empty value still takes the 132-wide slot.
            String planName = isCurrent ? darkPatternAgreementInfo.getCurrent().getPromotion() : darkPatternAgreementInfo.getProductName();
            TextStyle textStyle2;
            if (isCurrent) {
                // Each of the four isCurrent switches below opens one replace group per branch
                // with its own key, and closes it straight after. Merging them would change the
                // group structure between the two card kinds.
                composer.startReplaceGroup(198031664);
                textStyle2 = composer.consume(TypographyLocals.local).emphasisStyle;
            } else {
                composer.startReplaceGroup(198032624);
                textStyle2 = composer.consume(TypographyLocals.local).bodyStyle;
            }
            composer.endReplaceGroup();
            long planNameColor;
            if (isCurrent) {
                composer.startReplaceGroup(198034515);
                planNameColor = composer.consume(SharedConfig.colors).secondaryText;
            } else {
                composer.startReplaceGroup(198035441);
                planNameColor = composer.consume(SharedConfig.colors).primaryText;
            }
            composer.endReplaceGroup();
            // Current-plan text uses the emphasis style in the secondary colour, and next-plan
            // text uses the body style in the primary colour.
            TextKt.Text(planName, modifierP, planNameColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 48, 0,
                    131064);
            // The argument order must match the format string: price label first, then the price
            // of the plan chosen by isCurrent.
            String strT = StringResources_androidKt.stringResource(R.string.home_popup_dark_pattern_agreement_profit_plan_price,
                    new Object[]{darkPatternAgreementInfo.getDurationType(),
                            isCurrent ? darkPatternAgreementInfo.getCurrent().getCurrentPrice() : darkPatternAgreementInfo.getNext().getNextPrice()},
                    composer, 0);
            TextStyle textStyle22;
            // Style and colour follow isCurrent in step with the name row above, so both texts in the row
            // look the same.
            if (isCurrent) {
                composer.startReplaceGroup(198045520);
                textStyle22 = composer.consume(TypographyLocals.local).emphasisStyle;
            } else {
                composer.startReplaceGroup(198046480);
                textStyle22 = composer.consume(TypographyLocals.local).bodyStyle;
            }
            composer.endReplaceGroup();
            long jColor2;
            if (isCurrent) {
                composer.startReplaceGroup(198048371);
                jColor2 = composer.consume(SharedConfig.colors).secondaryText;
            } else {
                composer.startReplaceGroup(198049297);
                jColor2 = composer.consume(SharedConfig.colors).primaryText;
            }
            composer.endReplaceGroup();
            // The price text has no modifier, so it fills the width left after the 132 name column
            // and is aligned by textAlign(2).
            TextKt.Text(strT, null, jColor2, 0L, null, null, 0L, null, DarkPatternPopUpParts.textAlign(2), 0L, 0, false, 0, 0, null, textStyle22, composer, 0,
                    0, 130042);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart captures isCurrent and the info, so a recomposed row keeps showing the
            // same plan.
            scopeUpdate.updateScope(new DarkPatternRestart(6, isCurrent, darkPatternAgreementInfo, null, null, i2));
        }
    }

    /**
     * Two title images stacked with a 6 gap and centred. No parameters beyond the flags, so it
     * reruns only as the composer decides.
     */
    public static final void showTitleImages(int i2, Composer composer) {
        composer.startRestartGroup(906601235);
        if (composer.shouldExecute(i2 != 0, i2 & 1)) {
            Alignment.Horizontal horizontal = BoxAlignment.centerHorizontally;
            // spacedBy(6) adds the gap only between the two images, not above or below them.
            MeasurePolicy measurePolicyRemember = ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(6.0f), horizontal, composer, 54);
            int currentHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierF = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, measurePolicyRemember, NodeSetters.setMeasurePolicy);
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap);
            NodeUpdater.set(composer, currentHash, NodeSetters.setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(composer, modifierF, NodeSetters.setModifier);
            // The images have no modifier or scaling arguments, so they show at their drawable
            // size. Each has its own content description.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_title1_dark_pattern_agreement_popup, composer, 0), "dark pattern's upper title", null,
                    null, null, 0.0f, null, composer, 56, 124);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_title2_dark_pattern_agreement_popup, composer, 0), "dark pattern's bottom title", null,
                    null, null, 0.0f, null, composer, 56, 124);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart keeps only the flags, since nothing else feeds this group.
            scopeUpdate.updateScope(new DarkPatternRestart(7, false, null, null, null, i2));
        }
    }
}
