/*
 * Composes one pager page. The index wraps onto pages, and the page is scaled, dimmed and layered
 * by its distance from the pager state's position. Each dependent value (derived Boolean state,
 * color overlay, transform, click) is kept in the composer's remembered slot and rebuilt only when
 * its keys change. The page is one layout node whose card gets the wrapped item, that item's
 * color, and a click that hands the item's PageLink to onPageClick.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PagerPage implements ComposeFunction4 {
    public final ArrayList pages;
    public final MultiBand band;
    public final int bandIndex;
    public final SessionBase pagerState;
    public final float spacing;
    public final v9c shape;
    public final Function1 onPageClick;
    public final List colors;

    public PagerPage(ArrayList pages, MultiBand band, int bandIndex, SessionBase pagerState, float spacing, v9c shape,
            Function1 onPageClick, List colors) {
        this.pages = pages;
        this.band = band;
        this.bandIndex = bandIndex;
        this.pagerState = pagerState;
        this.spacing = spacing;
        this.shape = shape;
        this.onPageClick = onPageClick;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = (Integer) obj2;
        Composer composer = (Composer) obj3;
        int intValue = (Integer) obj4;
        // When the caller supplies no change bits for the index, they are set from
        // composer.changed: 32 if i changed, 16 if not.
        if ((intValue & 48) == 0) {
            intValue |= composer.changed(i) ? 32 : 16;
        }
        // 145 masks the index bits, bit 128 and bit 0. The body is skipped only when the result is
        // 144, meaning the index is unchanged (16), 128 is set and bit 0 is clear.
        if (composer.shouldExecute((intValue & 145) != 144, intValue & 1)) {
            ArrayList arrayList = this.pages;
            // Wraps the index: e.g. page 12 with 5 pages uses item 2. An empty list makes this
            // modulo throw ArithmeticException.
            int size = i % arrayList.size();
            CategoryProvider categoryProvider = (CategoryProvider) arrayList.get(size);
            PageLink link = ChannelUtils.C(this.band, categoryProvider, size, this.bandIndex);
            SessionBase sessionBase = this.pagerState;
            // The check uses the raw index i, not the wrapped one, so i must lie between 0 and
            // n().
            if (i < 0 || i > sessionBase.n()) {
                ArgumentChecks.failIllegalArgument("page " + i + " is not within the range 0 to " + sessionBase.n());
            }
            // f2 is the signed distance i - k() - l(), and b is its size clamped to [0, 1]. For
            // example, i=3, k()=2 and l()=0.25 give f2=0.75 and b=0.75.
            float k = ((float) i) - sessionBase.k();
            float l = sessionBase.l();
            float f2 = k - l;
            float b = kotlin.ranges.f.b(Math.abs(f2), 0.0f, 1.0f);
            // The derived state is rebuilt when the flags show i changed (112 masked equals 32) or
            // the state instance differs. Its Boolean is read at the card call.
            boolean stateChanged = (intValue & 112) == 32 | composer.changedInstance(sessionBase);
            Object remembered = composer.rememberedValue();
            if (stateChanged || remembered == ComposerEmpty.a) {
                remembered = androidx.compose.runtime.d.e(new CounterComparisonSupplier(sessionBase, i, 0));
                composer.p0(remembered);
            }
            ValueProvider2 valueProvider2 = (ValueProvider2) remembered;
            float eased = Easings.b.a(b);
            float scale = ComposeScreen.A(1.0f, 0.8f, eased);
            float dim = ComposeScreen.A(0.0f, 0.6f, eased);
            long color = ((ThemeColors) composer.j(SharedConfig.config)).b;
            boolean overlayChanged = composer.c(dim) | composer.e(color);
            Object rememberedOverlay = composer.rememberedValue();
            if (overlayChanged || rememberedOverlay == ComposerEmpty.a) {
                rememberedOverlay = new ColorOverlayLambda(0, color, dim);
                composer.p0(rememberedOverlay);
            }
            Function1 function1 = (Function1) rememberedOverlay;
            Modifier then = DrawModifiers.t(Modifier.Companion, function1);
            // The layer value (1 - b) * 100 runs from 100 at b=0 down to 0 at b=1.
            LayerOrderModifier layerOrder = new LayerOrderModifier((1.0f - b) * 100.0f);
            // The transform lambda is rebuilt if any of scale, f2, eased, spacing or shape
            // changes.
            boolean transformChanged = composer.c(scale) | composer.c(f2) | composer.c(eased);
            float spacing = this.spacing;
            transformChanged = transformChanged | composer.c(spacing);
            v9c shape = this.shape;
            transformChanged = transformChanged | composer.changedInstance(shape);
            Object rememberedTransform = composer.rememberedValue();
            if (transformChanged || rememberedTransform == ComposerEmpty.a) {
                rememberedTransform = new PageTransformLambda(scale, f2, eased, spacing, shape);
                composer.p0(rememberedTransform);
            }
            Modifier modifier = AppComposeUtils.Q(layerOrder, (Function1) rememberedTransform).d(then);
            LayoutPolicy layoutPolicy = g61.d(AlignmentCompanion.g, false);
            int hashCode = Long.hashCode(composer.T);
            androidx.compose.runtime.CompositionLocalMap localValueMap = composer.l();
            Modifier materialized = ComposableSection.F(composer, modifier);
            composer.j0();
            // Create the layout node while inserting, otherwise reuse the existing one
            if (composer.S) {
                composer.k(LayoutNodeCompanion2.n0);
            } else {
                composer.s0();
            }
            ComposeLayoutKt.I(composer, layoutPolicy, TypeSystemBridge.floatHolderC);
            ComposeLayoutKt.I(composer, localValueMap, TypeSystemBridge.floatHolderB);
            ComposeLayoutKt.I(composer, hashCode, TypeSystemBridge.floatHolderD);
            ComposeLayoutKt.F(composer);
            ComposeLayoutKt.I(composer, materialized, TypeSystemBridge.floatHolderA);
            PageCardModel card = ListComposables.d(categoryProvider);
            Function1 onPageClick = this.onPageClick;
            boolean clickChanged = composer.changedInstance(onPageClick) | composer.h(link);
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged || rememberedClick == ComposerEmpty.a) {
                rememberedClick = new DeferredInvoker(onPageClick, link, 0);
                composer.p0(rememberedClick);
            }
            // colors is indexed with the wrapped index too, so it needs at least as many entries
            // as pages.
            PageCardComposables.G(card, (Function0) rememberedClick, null, (Boolean) valueProvider2.getValue(),
                    ((Color2) this.colors.get(size)).a, composer, 0, 4);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
