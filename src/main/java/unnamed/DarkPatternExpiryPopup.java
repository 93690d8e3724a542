/*
 * Composable that draws a full-screen overlay Box with a centred 310-wide popup column. The column
 * holds a close icon, a title image, two body texts and a detail button. The upper text formats a
 * string resource with the payment year, month and day from data. Both clickable parts send their
 * action through onAction using a remembered ScreenActionDispatcher: code 8 for the close icon and
 * 9 for the button. The body runs inside a restart group, so it can be skipped when inputs are
 * unchanged. The group then registers a callback that holds the same arguments.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.home.model.popup.DarkPatternPopUp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.R;

public abstract class DarkPatternExpiryPopup {

    public static final void DarkPatternExpiryContent(DarkPatternPopUp.DarkPatternAgreementInfo.DarkPatternNext data,
            Function1 onAction, Modifier modifier, Composer composer, int i) {
        data.getClass();
        onAction.getClass();
        composer.startRestartGroup(1824179085);
        // Bit 4 marks data as changed and bit 2 as unchanged; bit 32 marks onAction as changed and
        // bit 16 as unchanged. 0x180 is always ORed in.
        int flags = i | (composer.changed(data) ? 4 : 2) | (composer.changed(onAction) ? 32 : 16) | 0x180;
        Modifier usedModifier;
        // Mask 0x93 keeps bits 0, 1, 4 and 7. With i = 0 and neither argument changed, flags is
        // 0x192, and the masked value is 0x92 = 146, so the body may be skipped. If data changed,
        // the masked value is 0x90, and the body runs.
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            // The outer layer fills the screen with the theme's overlay colour;
            // BoxAlignment.center positions its child.
            Modifier overlayModifier = BackgroundKt.background(SizeKt.fillMaxSize,
                    composer.consume(SharedConfig.colors).overlay, BackgroundKt.defaultShape);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(BoxAlignment.center, false);
            int boxHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, overlayModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            kotlin.jvm.functions.Function0 factory = NodeFactories.constructor;
            // Creates a layout node on first composition; otherwise it moves onto the node that
            // already exists at this position.
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            // The policy, composition locals, key hash and modifier are pushed to the node in this
            // order, before any children are emitted.
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(composer, boxLocals, setLocalMap);
            Integer boxHashValue = boxHash;
            kotlin.jvm.functions.Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(composer, boxHashValue, setCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, boxModifier, setModifier);
            Modifier.Companion base = Modifier.Companion;
            // The popup is 310 wide with wrapped height, the popup background colour and corners
            // rounded to 4.
            Modifier popupModifier = BackgroundKt.background(SizeKt.wrapContent(SizeKt.width(base, 310.0F), 3),
                    composer.consume(SharedConfig.colors).popupBackground, Shapes.roundedCorner(4.0F));
            androidx.compose.ui.Alignment.Horizontal horizontal = BoxAlignment.centerHorizontally;
            MeasurePolicy columnPolicy = RememberKt.columnMeasurePolicy(Arrangements.top, horizontal, composer, 48);
            int columnHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, popupModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, columnLocals, setLocalMap);
            NodeUpdater.set(composer, columnHash, setCompositeKeyHash);
            NodeUpdater.set(composer, columnModifier, setModifier);
            Modifier closeBase = ClipModifiers.clip(base, Shapes.roundedCorner(4.0F));
            // Isolates onAction's change bits; the value 32 means onAction changed since the last
            // composition.
            int onActionFlags = flags & 0x70;
            int closeChanged = onActionFlags == 32 ? 1 : 0;
            Object closeAction = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Rebuilds the close handler only when onAction changed or nothing has been remembered
            // yet, so the same instance survives recompositions.
            if (closeChanged != 0 || closeAction == empty) {
                closeAction = new ScreenActionDispatcher(onAction, 8);
                composer.updateRememberedValue(closeAction);
            }
            // The clickable area is clipped to rounded corners, padded 12/12/12/8, sized 24 and
            // aligned to the column's end.
            Modifier closeModifier = SizeKt.size(ComposeWidgets.padding(
                    ClickModifiers.clickable(closeBase, false, null, null, (Function0) closeAction, 15), 12.0F,
                    12.0F, 12.0F, 8.0F), 24.0F);
            androidx.compose.ui.Alignment.Horizontal end = androidx.compose.ui.Alignment.Companion.getEnd();
            Modifier closeIconModifier = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(closeModifier, end);
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_close_bold, composer, 0), "close dark pattern expiry popup",
                    closeIconModifier, null, ConverterHolder.longConverter, 0.0F, null, composer, 24632, 104);
            Modifier titleModifier = ComposeWidgets.paddingDefault(base, 20.0F, 0.0F, 23.0F, 0.0F, 10);
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_title_dark_pattern_expiry_popup, composer, 0),
                    "dark pattern expiry popup's title", titleModifier, null, null, 0.0F, null, composer, 440, 120);
            Modifier topModifier = ComposeWidgets.paddingDefault(base, 20.0F, 24.0F, 20.0F, 0.0F, 8);
            // The three date parts fill the format arguments of the upper content string, in year,
            // month, day order.
            String res = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.home_popup_dark_pattern_expiry_content_top,
                    new Object[]{data.getPayYear(), data.getPayMonth(), data.getPayDay()}, composer, 0);
            androidx.compose.ui.text.TextStyle textStyle = composer.consume(TypographyLocals.local).body;
            TextKt.text(res, topModifier, composer.consume(SharedConfig.colors).contentText, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, composer, 48, 0, 131064);
            Modifier bottomModifier = ComposeWidgets.paddingDefault(base, 20.0F, 4.0F, 20.0F, 0.0F, 8);
            String res2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.home_popup_dark_pattern_expiry_content_bottom, composer, 0);
            androidx.compose.ui.text.TextStyle textStyle2 = composer.consume(TypographyLocals.local).body;
            TextKt.text(res2, bottomModifier, composer.consume(SharedConfig.colors).contentText, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, textStyle2, composer, 48, 0, 131064);
            Modifier buttonBase = BackgroundKt.background(ComposeWidgets.padding(base, 16.0F, 32.0F, 16.0F, 24.0F),
                    composer.consume(SharedConfig.colors).buttonBackground, Shapes.roundedCorner(4.0F));
            // Same rule as the close handler, but this slot holds the dispatcher with code 9 for
            // the detail button.
            int detailChanged = onActionFlags == 32 ? 1 : 0;
            Object detailAction = composer.rememberedValue();
            if (detailChanged != 0 || detailAction == empty) {
                detailAction = new ScreenActionDispatcher(onAction, 9);
                composer.updateRememberedValue(detailAction);
            }
            // The button is padded 16/32/16/24 outside its background, clickable, padded 13
            // vertically inside and stretched to full width.
            Modifier buttonModifier = SizeKt.wrapContent(SizeKt.fillMaxWidth(ComposeWidgets.symmetricPadding(0.0F,
                    13.0F, 1, ClickModifiers.clickable(buttonBase, false, null, null, (Function0) detailAction, 15)),
                    1.0F), 3);
            String res3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.home_popup_dark_pattern_expiry_button_detail, composer, 0);
            androidx.compose.ui.text.TextStyle buttonStyle = composer.consume(TypographyLocals.local).button;
            TextKt.text(res3, buttonModifier, composer.consume(SharedConfig.colors).buttonText, 0L, null, null, 0L, null,
                    DarkPatternPopUpParts.textAlign(3), 0L, 0, false, 0, 0, null, buttonStyle, composer, 0, 0, 130040);
            // The two endNode calls close the column and then the box, matching the two
            // startReusableNode calls above.
            composer.endNode();
            composer.endNode();
            // After a full run the restart callback receives Modifier.Companion; after a skip it
            // receives the caller's modifier.
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // A null result means no restart scope was recorded, so no callback is registered.
        ScopeUpdateScope v = composer.endRestartGroup();
        if (v != null) {
            v.updateScope(new ComposeLambda6(data, onAction, usedModifier, i, 14));
        }
    }
}
