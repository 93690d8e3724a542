/*
 * Adapts one of six composable calls to a two-argument Compose content lambda. The kind field
 * picks the branch in invoke, and the data, callback and text fields carry that branch's arguments
 * in whatever types the branch casts them to. Kinds 0, 1, 2 and 4 and the default branch each
 * forward to one composable with a flags value from a fixed constant. Kind 3 instead lays out a
 * header row inline: a back icon, a title and subtitle column, and an optional trailing action.
 * Instances are built by one of three constructors, and their fields are final.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda6 implements Function2 {
    /**
     * Selects the branch of invoke: values 0 to 4 match a case, and any other value falls to the
     * default branch, which draws a group item row.
     */
    public final int kind;
    /**
     * Holds a different type per kind, for example a WishHistoryItem for kind 0, a Function1 for
     * kind 3 and a String for kind 4; invoke casts it, so a kind paired with the wrong value
     * throws ClassCastException.
     */
    public final Object data;
    /**
     * Passed through to the target composable; in kind 3 a false value is what shows the trailing
     * action.
     */
    public final boolean enabled;
    /**
     * Despite its name, holds a ScheduleUiState in kind 1, an ItemState2 in kind 2, a Function0 in
     * kind 4 and a String in kind 3 and the default branch.
     */
    public final Object callback;
    /**
     * Holds a Modifier in kind 0, a Function1 in kinds 1 and 2 and in the default branch, and a
     * String in kinds 3 and 4.
     */
    public final Object text;
    public final boolean visible;

    /**
     * Builds a kind-4 instance for TitleBar: the first string goes into data, the second into text
     * and the click handler into callback; the trailing int is not stored.
     */
    public ContentLambda6(String data, String text, boolean enabled, boolean visible, Function0 callback, int i) {
        this.kind = 4;
        this.data = data;
        this.text = text;
        this.enabled = enabled;
        this.visible = visible;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object text = this.text;
        Object callback = this.callback;
        Object data = this.data;
        switch (kind) {
            case 0:
                WishHistoryItem wishItem = (WishHistoryItem) data;
                Function0 function = (Function0) callback;
                Modifier modifier = (Modifier) text;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils2.updateChangedFlags(1);
                ChannelCards.WishHistoryRow(wishItem, this.enabled, this.visible, function, modifier, composer, flags);
                return Unit.INSTANCE;
            case 1:
                TimerState timer = (TimerState) data;
                ScheduleUiState schedule = (ScheduleUiState) callback;
                Function1 function2 = (Function1) text;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = ComposeUtils2.updateChangedFlags(4097);
                SerializerFactory2.TimerRow(timer, this.enabled, this.visible, schedule, function2, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                ItemState item = (ItemState) data;
                ItemState2 itemState = (ItemState2) callback;
                Function1 function3 = (Function1) text;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = ComposeUtils2.updateChangedFlags(4097);
                SerializerFactory2.ItemRow(item, this.enabled, this.visible, itemState, function3, composer3, flags3);
                return Unit.INSTANCE;
            case 3:
                Function1 function4 = (Function1) data;
                String str = (String) callback;
                String str2 = (String) text;
                Composer composer4 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Skips re-running this layout when the low two bits of the incoming flags equal
                // 2; for example, intValue 2 gives false, so the composer jumps to skipToGroupEnd
                // and keeps the previous output.
                if (composer4.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier fullWidth = SizeKt.fillWidth(Modifier.Companion, 1.0f);
                    Modifier padded = ComposeWidgets.paddingSymmetric(16.0f, 0.0f, 2, fullWidth);
                    Alignment.Vertical verticalCenter = BoxAlignment.verticalCenter;
                    RowPolicy rowPolicy = MaskPadding.rowPolicy(Alignment3.spaced, verticalCenter, composer4, 54);
                    int hashCode = Long.hashCode(composer4.compoundKeyHash);
                    CompositionLocalScope scope = composer4.currentScope();
                    Modifier materialized = ComposerFactory.materialize(composer4, padded);
                    ComposerEmptyKey.Companion.getClass();
                    // Every node here follows the same order: start it, create it on first
                    // insertion or reuse it otherwise, then set the measure policy, composition
                    // locals, key hash and modifier before emitting children. This outer row is
                    // closed by the last endNode, after the optional trailing action, so that
                    // action sits beside the inner row.
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(ComposeRuntimeSupport.nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    ComposeLayoutKt.set(composer4, rowPolicy, TypeSystemBridge.setMeasurePolicy);
                    ComposeLayoutKt.set(composer4, scope, TypeSystemBridge.setLocals);
                    Integer valueOf = Integer.valueOf(hashCode);
                    ComposeLambdaAdapter setter = TypeSystemBridge.setKeyHash;
                    ComposeLayoutKt.set(composer4, valueOf, setter);
                    ComposeLayoutKt.applyKeyHash(composer4);
                    ComposeLayoutKt.set(composer4, materialized, TypeSystemBridge.setModifier);
                    WeightModifier weight = new WeightModifier2(1.0f, true);
                    RowPolicy innerPolicy = MaskPadding.rowPolicy(Alignment3.start, verticalCenter, composer4, 48);
                    int hashCode2 = Long.hashCode(composer4.compoundKeyHash);
                    CompositionLocalScope scope2 = composer4.currentScope();
                    Modifier materialized2 = ComposerFactory.materialize(composer4, weight);
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(ComposeRuntimeSupport.nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    ComposeLayoutKt.set(composer4, innerPolicy, TypeSystemBridge.setMeasurePolicy);
                    ComposeLayoutKt.set(composer4, scope2, TypeSystemBridge.setLocals);
                    ComposeNodeUtils.updateKeyHash(hashCode2, composer4, setter, composer4);
                    ComposeLayoutKt.set(composer4, materialized2, TypeSystemBridge.setModifier);
                    Modifier iconSize = SizeKt.squareSize(Modifier.Companion, 28.0f);
                    // Remembered slots are read by position, so these rememberedValue calls must
                    // keep the same order on every composition; the dispatcher is created only
                    // when its slot is still empty, on the first pass.
                    Object remembered = composer4.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = StringBuilderHelper.rememberDispatcher(composer4);
                    }
                    ActionDispatcher3 actionDispatcher3 = (ActionDispatcher3) remembered;
                    // Rebuilds the click lambda only when function4 differs from the previous
                    // composition or nothing is stored yet, so otherwise the icon's clickable
                    // modifier keeps the same callback object.
                    boolean changed = composer4.changed(function4);
                    Object onClickValue = composer4.rememberedValue();
                    if (changed || onClickValue == Composer.Companion.getEmpty()) {
                        onClickValue = new CallbackLambda(function4, 9);
                        composer4.updateRememberedValue(onClickValue);
                    }
                    Function0 onClick = (Function0) onClickValue;
                    Modifier clickable = androidx.compose.foundation.b.b(iconSize, actionDispatcher3, null, false, null, null, onClick, 28);
                    ActivityUtils.IconImage(ButtonHelper.loadPainter(net.cj.cjhv.gs.tving.R.drawable.ic_back, composer4, 0), "Back Arrow Icon", clickable, null, null, 0.0f, null, composer4, 56, 120);
                    Modifier startPadding = ComposeWidgets.paddingEdges(Modifier.Companion, 6.0f, 0.0f, 0.0f, 0.0f, 14);
                    ProvidableCompositionLocal colorsLocal = SharedConfig.LocalColors;
                    MeasurePolicy3 columnPolicy = RememberKt.columnPolicy(new RoundedShape(2.0f, true, new ShapeFactory(21)), BoxAlignment.horizontalStart, composer4, 6);
                    int hashCode3 = Long.hashCode(composer4.compoundKeyHash);
                    CompositionLocalScope scope3 = composer4.currentScope();
                    Modifier materialized3 = ComposerFactory.materialize(composer4, startPadding);
                    composer4.startNode();
                    if (composer4.inserting) {
                        composer4.createNode(ComposeRuntimeSupport.nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    ComposeLayoutKt.set(composer4, columnPolicy, TypeSystemBridge.setMeasurePolicy);
                    ComposeLayoutKt.set(composer4, scope3, TypeSystemBridge.setLocals);
                    ComposeNodeUtils.updateKeyHash(hashCode3, composer4, setter, composer4);
                    ComposeLayoutKt.set(composer4, materialized3, TypeSystemBridge.setModifier);
                    ProvidableCompositionLocal typographyLocal = TypographyLocals.LocalTypography;
                    TextStyle2 titleStyle = ((AppTypography) composer4.consume(typographyLocal)).titleStyle;
                    ComposeColors composeColors = (ComposeColors) composer4.consume(colorsLocal);
                    long j = composeColors.textColor;
                    TextKt.Label(str, null, j, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer4, 0, 24960, 110586);
                    TextStyle2 bodyStyle = ((AppTypography) composer4.consume(typographyLocal)).bodyStyle;
                    TextKt.Label(str2, null, ((ComposeColors) composer4.consume(colorsLocal)).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer4, 0, 0, 131066);
                    // Closes the title column and then the inner row; the outer row stays open so
                    // the trailing action becomes its child.
                    composer4.endNode();
                    composer4.endNode();
                    // Distinct replace-group keys for the two branches let the runtime replace,
                    // rather than reuse, the other branch's slots when enabled toggles. The
                    // trailing action appears only when enabled is false, and it receives visible
                    // and the same function4 that the back icon calls.
                    if (!this.enabled) {
                        composer4.startReplaceGroup(616473148);
                        ListSection2.TrailingAction(this.visible, function4, null, composer4, 0);
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(616644206);
                        composer4.endReplaceGroup();
                    }
                    composer4.endNode();
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                String str3 = (String) data;
                String str4 = (String) text;
                Function0 function0 = (Function0) callback;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags4 = ComposeUtils2.updateChangedFlags(1);
                ComposeHelpers.TitleBar(str3, str4, this.enabled, this.visible, function0, composer5, flags4);
                return Unit.INSTANCE;
            default:
                GroupItem groupItem = (GroupItem) data;
                String str5 = (String) callback;
                Function1 function12 = (Function1) text;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags5 = ComposeUtils2.updateChangedFlags(1);
                HomeComposables.GroupItemRow(groupItem, this.enabled, this.visible, str5, function12, composer6, flags5);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: the caller chooses kind and must pass data, callback and text in the
     * types that kind's branch casts to; the int i is not stored.
     */
    public ContentLambda6(Object data, boolean enabled, boolean visible, Object callback, Object text, int i, int kind) {
        this.kind = kind;
        this.data = data;
        this.enabled = enabled;
        this.visible = visible;
        this.callback = callback;
        this.text = text;
    }

    /**
     * Builds a kind-3 instance: the Function1 goes into data, the title into callback and the
     * subtitle into text, matching the casts in the kind-3 branch.
     */
    public ContentLambda6(boolean enabled, boolean visible, Function1 function1, String str, String str2) {
        this.kind = 3;
        this.enabled = enabled;
        this.visible = visible;
        this.data = function1;
        this.callback = str;
        this.text = str2;
    }
}
