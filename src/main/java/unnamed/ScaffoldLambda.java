/*
 * Supplies two composable lazy-list item bodies, chosen by kind, that emit layout nodes straight
 * through the Composer. Kind 0 reads a LivePlayerUiState and a click callback. It builds a themed
 * box holding an inner node and passes the state's d and filter to CoroutineUtils.d with a
 * remembered callback. When the filter is ALL and layout g is a LoadedState, it also renders that
 * state's items with a second remembered callback. Any other kind takes a Measurable and a list of
 * TabEntry values and emits a box with a TabStrip and a PreviewPlaceholder. first and second must
 * hold the types each branch casts them to.
 */
package unnamed;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaffoldLambda implements ComposeFunction4 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScaffoldLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        int kind = this.kind;
        // emptySlot is compared with rememberedValue to detect an unfilled slot; a new value is
        // then built and stored with p0, so later compositions get the same object back.
        ComposerSlotFactory emptySlot = ComposerEmptyHolder.a;
        ComposerEndGroup nodeFactory = ComposeRuntimeSupport.n0;
        ComposeAlignment baseModifier = ComposeAlignment.a;
        switch (kind) {
            case 0: {
                LivePlayerUiState state2 = (LivePlayerUiState) first;
                Function1 onLiveLayoutTabClick = (Function1) second;
                LazyItemScope row = (LazyItemScope) o;
                ((Integer) o2).getClass();
                Composer composer = (Composer) o3;
                int changed = (Integer) o4;
                row.getClass();
                // The body runs unless bits 0x81 of changed read exactly 0x80 and the composer
                // agrees to skip. A mask of 0x80 may skip, while 0x81 or 0x02 always runs, and the
                // low bit is passed along as well.
                if (composer.shouldExecute((changed & 0x81) != 0x80, changed & 1)) {
                    Modifier lightLayoutState = FilterBase.N(ComposeColors.d(baseModifier, 1.0f),
                            ((ThemeColors) composer.j(ColorLocals.a)).b, FilterBase.e);
                    CompositionLocalMap paramListCache = BoxMeasurePolicy.d(BoxAlignment.g, false);
                    int groupValue = Long.hashCode(composer.T);
                    CompositionHash map = composer.l();
                    Modifier modifiedListCache = ComposableModifierFactory.F(composer, lightLayoutState);
                    ComposerEmptyKey.N.getClass();
                    // Node emission follows a fixed order. j0 opens the node, which is created
                    // with nodeFactory while the composer is inserting (S true) and reused
                    // otherwise. The measure policy, locals, key hash and modifier are then
                    // written through the setters.
                    composer.j0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.s0();
                    }
                    ComposerSetter.I(composer, paramListCache, NodeSetters.setMeasurePolicy);
                    ComposerSetter.I(composer, map, NodeSetters.setLocals);
                    ComposerSetter.I(composer, groupValue, NodeSetters.setCompositeKeyHash);
                    ComposerSetter.F(composer);
                    ComposerSetter.I(composer, modifiedListCache, NodeSetters.setModifier);
                    // A second node nested inside the box uses the policy from RememberKt.a with
                    // Arrangements.c and BoxAlignment.s and is set up the same way.
                    MeasurePolicy columnPolicy = RememberKt.a(Arrangements.c, BoxAlignment.s, composer, 0);
                    int columnHash = Long.hashCode(composer.T);
                    CompositionHash cachedMap = composer.l();
                    Modifier modifiedMap = ComposableModifierFactory.F(composer, baseModifier);
                    composer.j0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.s0();
                    }
                    ComposerSetter.I(composer, columnPolicy, NodeSetters.setMeasurePolicy);
                    ComposerSetter.I(composer, cachedMap, NodeSetters.setLocals);
                    AppendHelper.l(columnHash, composer, NodeSetters.setCompositeKeyHash, composer);
                    ComposerSetter.I(composer, modifiedMap, NodeSetters.setModifier);
                    LayoutMode dataFactory = state2.d;
                    LayoutMode layoutMode = state2.g;
                    ContentFilter layoutTypeKey = state2.b();
                    // The callback is rebuilt only when onLiveLayoutTabClick changes or the slot
                    // is empty, so compositions with an unchanged callback pass the same
                    // CallbackLambda instance.
                    boolean keyCached = composer.changedInstance(onLiveLayoutTabClick);
                    Object clickHandler = composer.rememberedValue();
                    if (keyCached || clickHandler == emptySlot) {
                        clickHandler = new CallbackLambda(onLiveLayoutTabClick, 27);
                        composer.p0(clickHandler);
                    }
                    Function1 shouldTriggerLoad = (Function1) clickHandler;
                    // LayoutLambda(2) captures nothing, so it is created once and reused for every
                    // later composition.
                    Object offsetModifier = composer.rememberedValue();
                    if (offsetModifier == emptySlot) {
                        offsetModifier = new LayoutLambda(2);
                        composer.p0(offsetModifier);
                    }
                    CoroutineUtils.d(dataFactory, layoutTypeKey, shouldTriggerLoad, CandidateValidator.t(baseModifier, (Function1) offsetModifier), composer, 8);
                    // Different replace-group keys for the two branches keep their slots apart
                    // when the condition flips between compositions.
                    if (state2.b() == ContentFilter.ALL && (layoutMode instanceof LoadedState)) {
                        composer.f0(1241326017);
                        List items = (List) ((LoadedState) layoutMode).e;
                        // A separate slot with tag 28 holds the items callback, which is again
                        // rebuilt when the callback instance changes.
                        boolean keyCache = composer.changedInstance(onLiveLayoutTabClick);
                        Object o6 = composer.rememberedValue();
                        if (keyCache || o6 == emptySlot) {
                            o6 = new CallbackLambda(onLiveLayoutTabClick, 28);
                            composer.p0(o6);
                        }
                        ComposableModifierFactory.g(0, composer, null, items, (Function1) o6);
                        composer.endReplaceGroup();
                    } else {
                        composer.f0(1241540320);
                        composer.endReplaceGroup();
                    }
                    // Two endNode calls close the inner node and then the box, matching the two j0
                    // starts.
                    composer.endNode();
                    composer.endNode();
                } else {
                    // Skipping keeps the nodes emitted by the previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                BackgroundShape m = FilterBase.e;
                Measurable lazyListState = (Measurable) first;
                Iterable ad = (List) second;
                LazyItemScope item = (LazyItemScope) o;
                ((Integer) o2).getClass();
                Composer composer = (Composer) o3;
                int changed = (Integer) o4;
                item.getClass();
                if (composer.shouldExecute((changed & 0x81) != 0x80, changed & 1)) {
                    Modifier modifierA = ComposeColors.d(baseModifier, 1.0f);
                    ProvidableCompositionLocal key = ColorLocals.a;
                    // This box uses theme color i with shape m and places its content with
                    // BoxAlignment.n.
                    Modifier modifierB = FilterBase.N(modifierA, ((ThemeColors) composer.j(key)).i, m);
                    CompositionLocalMap map = BoxMeasurePolicy.d(BoxAlignment.n, false);
                    int eventResult = Long.hashCode(composer.T);
                    CompositionHash compositionLocals = composer.l();
                    Modifier modifiedModifier = ComposableModifierFactory.F(composer, modifierB);
                    ComposerEmptyKey applier = ComposerEmptyKey.N;
                    applier.getClass();
                    composer.j0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.s0();
                    }
                    ComposerSetter.I(composer, map, NodeSetters.setMeasurePolicy);
                    ComposerSetter.I(composer, compositionLocals, NodeSetters.setLocals);
                    ComposerSetter.I(composer, eventResult, NodeSetters.setCompositeKeyHash);
                    ComposerSetter.F(composer);
                    ComposerSetter.I(composer, modifiedModifier, NodeSetters.setModifier);
                    Modifier modifierOfSymbol = ComposeColors.d(baseModifier, 1.0f);
                    long onSurface = ((ThemeColors) composer.j(key)).i;
                    int nameId = lazyListState.h();
                    // The strip's data takes each TabEntry's c in iteration order, and the list is
                    // presized from CollectionUtils.p(ad, 10).
                    ArrayList result = new ArrayList(CollectionUtils.p(ad, 10));
                    Iterator iterator = ad.iterator();

                    while (iterator.hasNext()) {
                        Object entry = iterator.next();
                        result.add(((TabEntry) entry).c);
                    }

                    // The selected index comes from lazyListState.h(). A PageSelectLambda bound to
                    // the same state is created only once per slot and passed to TabStrip.a.
                    GroupItem speedTag = ChannelUtils.g0(result);
                    Object modeUnit = composer.rememberedValue();
                    if (modeUnit == emptySlot) {
                        modeUnit = new PageSelectLambda(2, lazyListState);
                        composer.p0(modeUnit);
                    }
                    Function1 stcName = (Function1) modeUnit;
                    TabStrip.a(nameId, stcName, speedTag, modifierOfSymbol, onSurface, composer, 3120);
                    // The placeholder follows the strip inside the same box, drawn with theme
                    // color T and shape m.
                    PreviewPlaceholder.k(composer, FilterBase.N(ComposeColors.e(ComposeColors.d(baseModifier, 1.0f), 1.0f),
                            ((ThemeColors) composer.j(ColorLocals.a)).T, m));
                    // Only one node was opened in this branch, so a single endNode closes it.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
