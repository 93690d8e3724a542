/*
 * Holds one of four Compose content bodies behind a single Function3, chosen by kind: a drawer
 * list laid out in a BoxWithConstraints scope, a drawBehind modifier factory, a lazy-list section
 * item, and the content slot of a Coil SubcomposeAsyncImage. content and flag are captured at
 * construction and cast per kind, so a kind must be paired with the matching content type. Each
 * body follows Compose's remember pattern: a cached object is rebuilt only when one of its keys
 * reports a change or its slot is still empty.
 */
package unnamed;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final Object content;
    public final boolean flag;

    /**
     * Both constructors fill the same three fields and differ only in parameter order.
     */
    public ComposeLambda3(Object content, boolean z, int i) {
        this.kind = i;
        this.content = content;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object objInvoke, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                MenuContent menuContent = (MenuContent) this.content;
                androidx.compose.foundation.layout.BoxWithConstraintsScope boxScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) objInvoke;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                boxScope.getClass();
                // When the caller has not already encoded the scope's change state (the bits worth
                // 2 and 4 are both clear), it is probed here: 4 marks it changed, 2 unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(boxScope) ? 4 : 2;
                }
                // The first argument is false only when the masked bits equal 18, e.g. intValue 18
                // itself; the composer may then skip the body, and skipToGroupEnd keeps its slot
                // positions in step.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    float maxWidth = ComposeJavaBridge.maxWidthDp(boxScope);
                    boolean sizesChanged = composer.changed(this.flag) | composer.changed(maxWidth);
                    Object rememberedSizes = composer.rememberedValue();
                    // Drawer sizes depend only on the available width and flag, so they are
                    // recomputed when either changes; e.g. a new maxWidth yields a new Pair of
                    // start and end Dp values.
                    if (sizesChanged || rememberedSizes == Composer.Companion.getEmpty()) {
                        rememberedSizes = DrawerSizing.computeDrawerSizes(maxWidth, this.flag);
                        composer.updateRememberedValue(rememberedSizes);
                    }
                    Pair drawerSizes = (Pair) rememberedSizes;
                    float start = ((DpValue) drawerSizes.getFirst()).value;
                    float end = ((DpValue) drawerSizes.getSecond()).value;
                    Modifier c = SizeKt.fillMaxSize;
                    androidx.compose.foundation.layout.PaddingValues paddingOf = ComposeWidgets.paddingOfOptional(start, 0.0f, end, 58.0f, 2);
                    // The list content lambda is cached separately, keyed on the menu content and
                    // flag, so a width change alone reuses it.
                    boolean contentChanged = composer.changed(menuContent) | composer.changed(this.flag);
                    Object rememberedContent = composer.rememberedValue();
                    if (contentChanged || rememberedContent == Composer.Companion.getEmpty()) {
                        rememberedContent = new DrawerListContent(menuContent, this.flag, 2);
                        composer.updateRememberedValue(rememberedContent);
                    }
                    androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(c, null, paddingOf, false, null, null, null, false, null, (Function1) rememberedContent, composer, 12582918, 378);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 function = (Function0) this.content;
                Modifier modifier = (Modifier) objInvoke;
                Composer composerInvoke = (Composer) obj2;
                ((Integer) obj3).getClass();
                // Kind 1 returns a Modifier rather than Unit, and its body sits in a replace group
                // so the remembered draw lambda keeps a stable slot.
                composerInvoke.startReplaceGroup(-196777734);
                // The current LocalContentColor is turned into a long color value, which becomes
                // one of the remember keys below.
                long color = ComposeJavaBridge.colorValue(composerInvoke.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor()));
                // The draw lambda is rebuilt when the color, the supplied function or flag
                // changes; otherwise the same instance is reused.
                boolean FG = composerInvoke.changed(color) | composerInvoke.changed(function) | composerInvoke.changed(this.flag);
                Object ObjQ = composerInvoke.rememberedValue();
                if (FG || ObjQ == Composer.Companion.getEmpty()) {
                    ObjQ = new ProgressBarDraw(color, function, this.flag);
                    composerInvoke.updateRememberedValue(ObjQ);
                }
                Modifier result = androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, (Function1) ObjQ);
                composerInvoke.endReplaceGroup();
                return result;
            }
            case 2: {
                ItemListState itemListState = (ItemListState) this.content;
                LazyItemScope lazyItemScope = (LazyItemScope) objInvoke;
                Composer composer = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                lazyItemScope.getClass();
                // Kind 2 does not probe the scope itself and relies on the bits supplied by the
                // caller, with 16 rather than 18 as the skip pattern.
                if (composer.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    SharedComposables.renderSection(itemListState.header, itemListState.items, this.flag, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) this.content;
                coil.compose.SubcomposeAsyncImageScope painter = (coil.compose.SubcomposeAsyncImageScope) objInvoke;
                Composer composer2 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                painter.getClass();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer2.changed(painter) ? 4 : 2;
                }
                if (composer2.shouldExecute((intValue3 & 19) != 18, intValue3 & 1)) {
                    coil.compose.AsyncImagePainter.State imageRequestState = painter.getPainter().getState();
                    // Only a successful load shows the image; every other painter state falls
                    // through to the title text.
                    if (imageRequestState instanceof coil.compose.AsyncImagePainter.State.Success) {
                        composer2.startReplaceGroup(-971348563);
                        Drawable drawable = ((coil.compose.AsyncImagePainter.State.Success) imageRequestState).getResult().getDrawable();
                        Animatable animatable;
                        // Drawables that are not Animatable yield null, which is then passed both
                        // as an effect key and to the effect lambda.
                        if (drawable instanceof Animatable) {
                            animatable = (Animatable) drawable;
                        } else {
                            animatable = null;
                        }
                        Boolean boxedFlag = this.flag;
                        // changedInstance compares the Animatable by identity, so a new instance
                        // or a flip of flag rebuilds the effect lambda; the same two values also
                        // key launchedEffect.
                        boolean effectChanged = composer2.changedInstance(animatable) | composer2.changed(this.flag);
                        Object rememberedEffect = composer2.rememberedValue();
                        if (effectChanged || rememberedEffect == Composer.Companion.getEmpty()) {
                            rememberedEffect = new MultiStateSuspendLambda(animatable, this.flag, null);
                            composer2.updateRememberedValue(rememberedEffect);
                        }
                        ComposeEffects.launchedEffect(animatable, boxedFlag, (Function2) rememberedEffect, composer2);
                        // intValue3 & 14 forwards just the painter scope's change bits to the
                        // image content.
                        coil.compose.SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(painter, null, null, null, null, null, 0.0f, null, false, composer2, intValue3 & 14, 511);
                        composer2.endReplaceGroup();
                    } else {
                        // A distinct group key keeps the fallback text's slots apart from those of
                        // the image branch.
                        composer2.startReplaceGroup(-970927459);
                        PreReleaseParts.titleLabel(text, composer2, 0);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ComposeLambda3 default case (Compose foundation text field scrollable modifier) is a library lambda: see ComposeLambda3LibraryCopy.java");
        }
    }

    public ComposeLambda3(boolean z, Object obj, int i) {
        this.kind = i;
        this.flag = z;
        this.content = obj;
    }
}
