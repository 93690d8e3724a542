/*
 * Stores a kind, a long and two objects, and when invoked with a Composer and an Integer of
 * changed flags runs one of four composable calls chosen by kind. Each constructor fixes its kind:
 * the String-and-function one gives 0, the TimestampSource one 1, the ComposeScreen one 2 and the
 * TextStyle2 one 3. Kinds 1 to 3 forward the stored values to a single composable, while kind 0
 * builds a box layout node holding an image itself.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderAction2 implements Function2 {
    public final int kind;
    public final long timestamp;
    public final Object first;
    public final Object second;

    public RenderAction2(long timestamp, TextStyle2 textStyle, ComposableLambda composableLambda, int i) {
        this.kind = 3;
        this.timestamp = timestamp;
        this.first = textStyle;
        this.second = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (kind) {
            case 0:
                String str = (String) obj4;
                Function1 function1 = (Function1) obj3;
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Kind 0 runs its body unless the low two bits of the changed flags equal 2; in
                // that case skipToGroupEnd leaves the previously composed group in place.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    BaseModifier baseModifier = ModifierDefaults.EMPTY;
                    Modifier combinableContextJ = ChannelFactory.testTag(baseModifier, "live_player_cover");
                    MeasurePolicy measurePolicyD = BoxKt.boxMeasurePolicy(AlignmentCompanion.defaultAlignment, false);
                    int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalScope current2 = composer.getCurrentCompositionLocalMap();
                    Modifier current3 = ComposableSection.materializeModifier(composer, combinableContextJ);
                    LayoutNodeFactory.INSTANCE.getClass();
                    // A new layout node is created only while the composer is inserting; otherwise
                    // useNode reuses the existing node. The following set calls then apply the
                    // measure policy, composition-local map, composite key hash and modifier to
                    // that node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeLayoutKt.set(composer, measurePolicyD, TypeSystemBridge.floatHolderC);
                    ComposeLayoutKt.set(composer, current2, TypeSystemBridge.floatHolderB);
                    ComposeLayoutKt.set(composer, Integer.valueOf(currentCompositeKeyHash), TypeSystemBridge.floatHolderD);
                    ComposeLayoutKt.syncCompositeKeyHash(composer);
                    ComposeLayoutKt.set(composer, current3, TypeSystemBridge.floatHolderA);
                    ShapeValue shape = BackgroundKt.defaultShape;
                    // The long field is passed as the background value with the default shape, and
                    // the result gets the "live_player_cover_image" tag.
                    Modifier backgroundModifier = ChannelFactory.testTag(BackgroundKt.background(baseModifier, this.timestamp, shape), "live_player_cover_image");
                    boolean changed = composer.changed(function1);
                    Object objQ = composer.rememberedValue();
                    // The callback wrapper is rebuilt only when function1 changed or nothing has
                    // been remembered yet, so recompositions with the same function reuse one
                    // ForwardingCallback.
                    if (changed || objQ == ComposerEmpty.EMPTY) {
                        objQ = new ForwardingCallback(function1, 29);
                        composer.updateRememberedValue(objQ);
                    }
                    CoroutineHelper.image(str, null, backgroundModifier, (Function1) objQ, null, ConverterHolder.intConverter, 0.0f, composer, 1572912, 4008);
                    // Closes the node opened by startReusableNode; the two calls stay paired.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                TimestampSource timestampSource = (TimestampSource) obj4;
                Modifier combinableContext = (Modifier) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kinds 1 and 2 only check the Integer for null and pass flags from
                // updateChangedFlags(1); kind 3 below uses updateChangedFlags(385).
                int iS = ComposeUtils2.updateChangedFlags(1);
                TimestampViews.timestampLabel(timestampSource, combinableContext, this.timestamp, composer2, iS);
                return Unit.INSTANCE;
            case 2:
                ComposeScreen composeScreen = (ComposeScreen) obj4;
                Modifier combinableContext2 = (Modifier) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iS2 = ComposeUtils2.updateChangedFlags(1);
                ComposeWidgets.LinkJumpIcon(composeScreen, this.timestamp, combinableContext2, composer3, iS2);
                return Unit.INSTANCE;
            // The default branch covers kind 3, the only other value a constructor sets.
            default:
                TextStyle2 textStyle2 = (TextStyle2) obj4;
                ComposableLambda composableLambda = (ComposableLambda) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iS3 = ComposeUtils2.updateChangedFlags(385);
                GeneralUtilsKt.TintedIcon(this.timestamp, textStyle2, composableLambda, composer4, iS3);
                return Unit.INSTANCE;
        }
    }

    public RenderAction2(long j, String str, Function1 function1) {
        this.kind = 0;
        this.timestamp = j;
        this.first = str;
        this.second = function1;
    }

    public RenderAction2(ComposeScreen composeScreen, long j, Modifier combinableContext, int i) {
        this.kind = 2;
        this.first = composeScreen;
        this.timestamp = j;
        this.second = combinableContext;
    }

    public RenderAction2(TimestampSource timestampSource, Modifier combinableContext, long j, int i) {
        this.kind = 1;
        this.first = timestampSource;
        this.second = combinableContext;
        this.timestamp = j;
    }
}
