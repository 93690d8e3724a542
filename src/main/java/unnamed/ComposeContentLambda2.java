/*
 * Holds many small composable content lambdas in one class. The constructor fixes a kind and two
 * captured values. invoke switches on kind, casts the captured values and its three arguments to
 * the types that branch expects, then renders UI or dispatches a call. In most branches the
 * arguments are a scope or state object, the Composer and a flags integer, and the body either
 * runs or calls skipToGroupEnd. Callbacks built inside branches are cached with rememberedValue
 * and updateRememberedValue and are rebuilt only when their inputs change. Kind 13 is not
 * composable and receives two strings and an int, while kinds 11 and 17 only throw.
 */
package unnamed;

import androidx.navigation3.runtime.NavEntry;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.R;

public final class ComposeContentLambda2 implements TriFunction {
    /**
     * Selects the branch in invoke. Values 0 to 17 have their own case, and every other value,
     * negative or above 17, falls to the default QuickEpisodeCard branch.
     */
    public final int kind;
    /**
     * First captured value. Its type is fixed by kind, for example a ViewStateHolder for kind 0 or
     * a String for kind 1, and it is cast without a check, so a mismatched pairing fails with
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    /**
     * Second captured value, cast by the same kind-dependent rule as first.
     */
    public final Object second;

    /**
     * Stores the three arguments as given, with no validation. Pairing a kind with first and
     * second values of matching types is up to whoever builds the instance.
     */
    public ComposeContentLambda2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        // Sentinel that rememberedValue returns for a slot that has never been written. Every
        // remember block below compares against it so its value is created on first composition.
        Object empty = Composer.Companion.getEmpty();
        switch (kind) {
            case 0: {
                ViewStateHolder viewModel = (ViewStateHolder) first;
                ResourceHolder cd = (ResourceHolder) second;
                Object shortsTopRouteA = p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                // getClass is called only so that a null argument throws NullPointerException. The
                // value is otherwise unused in this branch, and several branches below use the
                // same check.
                shortsTopRouteA.getClass();
                // The body runs only when shouldExecute allows it based on the low flag bits.
                // Otherwise skipToGroupEnd keeps the previous output, and most composable branches
                // below follow this pattern.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    androidx.compose.runtime.State resolve = androidx.compose.runtime.SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.StateFlow) viewModel.flow, null, composer, 0, 1);
                    MediaEntry value = (MediaEntry) resolve.getValue();
                    // The movable group is keyed by the entry's nonce, or by null when there is no
                    // entry, so a new nonce gives a fresh slot and the bundle below is rebuilt.
                    // While the nonce stays the same, the remembered bundle keeps its first
                    // arguments even if params or codes later change.
                    composer.startMovableGroup(1549951651, value != null ? Integer.valueOf(value.nonce) : null);
                    Object rememberedValue = composer.rememberedValue();
                    // The fragment arguments are built only once per group. Each optional key is
                    // written only when both the entry and that field are non-null, so an absent
                    // value leaves its key out rather than storing null.
                    if (rememberedValue == empty) {
                        Bundle bundle = new Bundle();
                        rememberedValue = bundle;
                        bundle.putString("ARG_BOTTOM_MENU", "SHORTS");
                        bundle.putString("ARG_SCREEN_NAME", "shorts");
                        MediaEntry value2 = (MediaEntry) resolve.getValue();
                        if (value2 != null) {
                            String params = value2.params;
                            if (params != null) {
                                bundle.putString("ARG_SHORTS_PARAMS", params);
                            }
                        }
                        MediaEntry value3 = (MediaEntry) resolve.getValue();
                        if (value3 != null) {
                            String mediaCode = value3.mediaCode;
                            if (mediaCode != null) {
                                bundle.putString("ARG_PINNED_MEDIA_CODE", mediaCode);
                            }
                        }
                        MediaEntry value4 = (MediaEntry) resolve.getValue();
                        if (value4 != null) {
                            String sourcePageType = value4.sourcePageType;
                            if (sourcePageType != null) {
                                bundle.putString("ARG_SOURCE_PAGE_TYPE", sourcePageType);
                            }
                        }
                        MediaEntry value5 = (MediaEntry) resolve.getValue();
                        if (value5 != null) {
                            String serviceType = value5.serviceType;
                            if (serviceType != null) {
                                bundle.putString("ARG_SERVICE_TYPE", serviceType);
                            }
                        }
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Bundle bundle2 = (Bundle) rememberedValue;
                    androidx.compose.ui.Modifier key = androidx.compose.ui.Modifier.Companion;
                    // The update callback is recreated whenever the ResourceHolder instance
                    // changes, so the fragment never receives a callback bound to an earlier
                    // holder.
                    boolean changed = composer.changedInstance(cd);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed || rememberedValue2 == empty) {
                        rememberedValue2 = new FragmentHolderUpdate(cd, 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Hosts ShortsFragment with the remembered argument bundle and the remembered
                    // update callback.
                    ComposeUi.fragmentContainer(ShortsFragment.class, key, bundle2, (Function1) rememberedValue2, composer, 48);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String rightText = (String) first;
                String iconUrl = (String) second;
                String title = (String) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                title.getClass();
                // Loads the image from the first captured string. The second captured string goes
                // to ChannelFactory.withColor together with the base size modifier, and the title
                // argument is only null-checked.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    AsyncImages.image(rightText, null, ChannelFactory.withColor(SizeModifiers.base, iconUrl), null, null, null, 0.0f, composer, 48, 4088);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                QuickEpisodeStyle style = (QuickEpisodeStyle) first;
                String imageUrl = (String) second;
                androidx.compose.foundation.layout.BoxWithConstraintsScope rowScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                rowScope.getClass();
                // When the caller left the two flag bits for rowScope at 0, they are filled in
                // here: 4 if the composer reports rowScope as changed, 2 if it does not. The skip
                // test below then depends on them.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(rowScope) ? 4 : 2;
                }
                // Mask 0x13 covers the force bit plus the rowScope bits. Work is skipped only when
                // they equal 18, a pattern that contains the value 2 written above for an
                // unchanged rowScope.
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    float maxWidthDp = ComposeJavaBridge.maxWidthDp(rowScope);
                    // Height of a 16:9 frame at the available width, so 360 dp wide gives 202.5
                    // dp.
                    float maxHeightDp = maxWidthDp / 1.7777778F;
                    // Logo is limited to half the width and a quarter of the 16:9 height, capped by the style
                    DpValue halfWidth = new DpValue(maxWidthDp * 0.5F);
                    float logoMaxWidth = style.logoMaxWidth;
                    DpValue maxLogoWidth = new DpValue(logoMaxWidth);
                    // For a width of 360 dp, half the width is 180 dp. With a logoMaxWidth of 120
                    // the larger value is replaced and 120 dp is used, whereas a cap of 200 would
                    // keep 180 dp.
                    DpValue logoWidth = halfWidth.compareTo(maxLogoWidth) > 0 ? maxLogoWidth : halfWidth;
                    DpValue quarterHeight = new DpValue(maxHeightDp * 0.25F);
                    float logoMaxHeight = style.logoMaxHeight;
                    DpValue maxLogoHeight = new DpValue(logoMaxHeight);
                    // The same rule applies to height: 202.5 dp gives a quarter of 50.625 dp,
                    // which is kept unless logoMaxHeight is smaller.
                    float logoHeight = (quarterHeight.compareTo(maxLogoHeight) > 0 ? maxLogoHeight : quarterHeight).value;
                    long logoSize = ComposeJavaBridge.dpSize(logoWidth.value, logoHeight);
                    androidx.compose.ui.Modifier fillModifier = androidx.compose.ui.Modifier.Companion;
                    // The row padding uses 8 for three of its values and style.overlayTopPadding
                    // in the second position.
                    Modifier rowModifier = Paddings.padding(fillModifier, 8.0F, style.overlayTopPadding, 8.0F, 8.0F);
                    androidx.compose.ui.Alignment.Vertical verticalCenter = BoxAlignment.verticalCenter;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalCenter, composer, 54);
                    int hashCode = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                    androidx.compose.runtime.Composer.Companion.getClass();
                    // Each layout node here follows one order: start the node, create it on first
                    // insertion or reuse it on recomposition, set measure policy, composition
                    // locals, key hash and modifier, emit children, then endNode. Changing that
                    // order breaks the composer's node bookkeeping.
                    composer.startNode();
                    boolean inserting = composer.getInserting();
                    kotlin.jvm.functions.Function0 nodeConstructor = ComposeRuntimeSupport.nodeConstructor;
                    if (inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = NodeSetters.setLocalMap;
                    NodeUpdater.set(composer, currentCompositionLocalMap, setLocalMap);
                    Integer keyHash = hashCode;
                    kotlin.jvm.functions.Function2 setKeyHash = NodeSetters.setKeyHash;
                    NodeUpdater.set(composer, keyHash, setKeyHash);
                    NodeUpdater.updateKeyHash(composer);
                    kotlin.jvm.functions.Function2 setModifier = NodeSetters.setModifier;
                    NodeUpdater.set(composer, materialized, setModifier);
                    // Unpacks the clamped logo size back into width and height for the sized logo
                    // box.
                    float width = DpSizes.width(logoSize);
                    float height = DpSizes.height(logoSize);
                    Modifier base = ComposeAlignment.INSTANCE;
                    Modifier logoModifier = SizeModifiers.sized(base, width, height);
                    MeasurePolicy logoPolicy = BoxPolicies.boxMeasurePolicy(BoxAlignment.topStart, false);
                    int hashCode2 = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, logoModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, logoPolicy, setMeasurePolicy);
                    NodeUpdater.set(composer, currentCompositionLocalMap2, setLocalMap);
                    NodeUpdater.set(composer, hashCode2, setKeyHash);
                    NodeUpdater.set(composer, materialized2, setModifier);
                    // The logo image fills its sized box, is centered, and is scaled with the
                    // default content scale.
                    AsyncImages.image(imageUrl, null, fillModifier, null, BoxAlignment.center, ContentScales.defaultScale, 0.0f, composer, 1769904, 3992);
                    // Closes the logo box, so the play button box that follows becomes its sibling
                    // inside the same row.
                    composer.endNode();
                    Modifier playButtonModifier = SizeModifiers.squareSized(base, style.playButtonSize);
                    androidx.compose.runtime.ProvidableCompositionLocal composeThemeKey = SharedConfig.colors;
                    // The play button box gets a square size from the style and a background drawn
                    // in the theme textColor with the default shape. Theme colors are read from
                    // the SharedConfig.colors composition local.
                    Modifier playBackground = BackgroundKt.background(playButtonModifier, ((ThemeColors) composer.consume(composeThemeKey)).textColor, Shapes.DEFAULT);
                    MeasurePolicy playPolicy = BoxPolicies.boxMeasurePolicy(BoxAlignment.contentCenter, false);
                    int hashCode3 = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, playBackground);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, playPolicy, setMeasurePolicy);
                    NodeUpdater.set(composer, currentCompositionLocalMap3, setLocalMap);
                    NodeUpdater.set(composer, hashCode3, setKeyHash);
                    NodeUpdater.set(composer, materialized3, setModifier);
                    Modifier playIconModifier = SizeModifiers.squareSized(base, style.playIconSize);
                    // Play icon drawn inside the centered box at the style's icon size, tinted
                    // with the theme iconTint and given no content description.
                    ComposeJavaBridge.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_play_fill, composer, 0), null, playIconModifier, ((ThemeColors) composer.consume(composeThemeKey)).iconTint, composer, 56, 0);
                    composer.endNode();
                    // The first endNode above closes the play button box, and this one closes the
                    // row opened at the start of the branch.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                List list = (List) first;
                ListStateHolder cameraOnInterEndedListener = (ListStateHolder) second;
                Object contentState = p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                contentState.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // Converts the captured list to an immutable list every time the body runs,
                    // then passes it to ScreenContent.
                    kotlinx.collections.immutable.ImmutableList groupItem = kotlinx.collections.immutable.ExtensionsKt.toImmutableList(list);
                    Placement placement = Placement.TOP;
                    Padding contentPadding = new Padding(0.0f, 10.0f, 16.0f, 10.0f);
                    // The callback is rebuilt only when the listener instance changes, so
                    // ScreenContent keeps receiving the same function object between
                    // recompositions.
                    boolean changed = composer.changedInstance(cameraOnInterEndedListener);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SwitchFunction1(cameraOnInterEndedListener, 22);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Content is laid out with Placement.TOP and a Padding built from 0, 10, 16
                    // and 10, in that order.
                    GroupListScreen.ScreenContent(groupItem, placement, (Function1) rememberedValue, null, contentPadding, composer, 24624);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 block = (Function1) first;
                ContentParams iconHandler = (ContentParams) second;
                Object contentState = p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new ContentHolder();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ContentHolder contentHolder = (ContentHolder) rememberedValue;
                    // The holder is remembered across recompositions, so its contents are cleared
                    // before block refills it. Without the clear, each recomposition would append
                    // another copy of the same entries.
                    contentHolder.contents.clear();
                    block.invoke(contentHolder);
                    // Renders what block added, using the captured ContentParams.
                    contentHolder.renderContents(iconHandler, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ActionBinding viewModel = (ActionBinding) first;
                NavEntry entry = (NavEntry) second;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // The first argument is ignored here. Rendering is delegated to the captured
                    // state lambda with the NavEntry and a changed flag of 0.
                    viewModel.state.invoke(entry, composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                LastsWidgetContent widgetContent = (LastsWidgetContent) first;
                ComposableLambda content = (ComposableLambda) second;
                ScopeHolder scopeHolder = (ScopeHolder) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                scopeHolder.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // The loading part is emitted before the wrapped content, so it comes first in
                    // the widget's composition order.
                    widgetContent.drawLoading(composer, 0);
                    content.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                LastsWidgetContent widgetContent = (LastsWidgetContent) first;
                ContentVo contentVo = (ContentVo) second;
                ScopeHolder scopeHolder = (ScopeHolder) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                scopeHolder.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // A Glance box with an opaque-color modifier and withScaledAlpha at 157.0,
                    // whose content is a cached lambda drawing widgetContent for contentVo. The
                    // episode title is then emitted after the box as a sibling.
                    androidx.glance.layout.BoxKt.Box(ComposeViewUtilsKt.withScaledAlpha(ComposeViewUtilsKt.withOpaqueColor(androidx.glance.GlanceModifier.Companion), 157.0f), null, (kotlin.jvm.functions.Function2) ComposableLambdaFactory.rememberCachedComposableLambda(-16141699, new WidgetContentLambda(widgetContent, contentVo), composer), composer, 384, 2);
                    widgetContent.drawEpisodeTitle(contentVo, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ScheduleUiState item = (ScheduleUiState) first;
                Function1 adapterPosition = (Function1) second;
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                lazyItemScope.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // Forwards the schedule state and the callback to ScrollToCurrentChannel with
                    // a plain Modifier.
                    ScheduleComposablesKt.ScrollToCurrentChannel(item, adapterPosition, androidx.compose.ui.Modifier.Companion, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Function1 onSave = (Function1) first;
                ActionHolder playerState = (ActionHolder) second;
                Object contentState = p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                contentState.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // The non-short-circuit | makes both changed checks run on every pass, so the
                    // composer records both inputs. The thunk is rebuilt when either the onSave
                    // function or the playerState instance differs.
                    boolean changed = composer.changed(onSave) | composer.changedInstance(playerState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ActionThunk(8, onSave, playerState);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // sideEffect receives the same remembered thunk instance until one of its
                    // inputs changes.
                    SharedComposables.sideEffect(0, composer, null, (Function0) rememberedValue);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                List<String> items = (List) first;
                Function1 adapterPosition = (Function1) second;
                Object contentState = p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                contentState.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // Emits one Divider per string, in list order. An empty list emits nothing.
                    for (String str : items) {
                        Function0 function0;
                        // The two branches use distinct replaceable group keys, so switching
                        // between a null and a non-null callback replaces the group instead of
                        // reusing slots of the other shape. With a null callback the divider gets
                        // no click action.
                        if (adapterPosition == null) {
                            composer.startReplaceableGroup(34783031);
                            composer.endReplaceGroup();
                            function0 = null;
                        } else {
                            composer.startReplaceableGroup(34783032);
                            // Per-item click lambda, rebuilt when either the callback or that
                            // item's string changes.
                            boolean changed = composer.changed(adapterPosition) | composer.changed(str);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == empty) {
                                rememberedValue = new ItemClickLambda(adapterPosition, str, 1);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            function0 = (Function0) rememberedValue;
                            composer.endReplaceGroup();
                        }
                        DividerComposable.Divider(0, composer, str, function0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11:
                // Kind 11 has no body: invoking an instance built with it always throws
                // IllegalStateException.
                throw new IllegalStateException("ComposeContentLambda2 case 11 (Compose foundation pager: the snap target chooser of the fling behaviour) is a library lambda: see ComposeContentLambda2LibraryCopy.java");
            case 12: {
                TriFunction content = (TriFunction) first;
                androidx.compose.runtime.State timeMillis = (androidx.compose.runtime.State) second;
                Object animateFloat = p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                animateFloat.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // Reading the State value here makes this lambda recompose whenever timeMillis
                    // changes. The value must be a Number and is passed on as a long with changed
                    // flags of 0.
                    content.invoke(((Number) timeMillis.getValue()).longValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Function1 handler = (Function1) first;
                StateTarget cameraScope = (StateTarget) second;
                String target = (String) p1;
                String action = (String) p2;
                int intValue = (Integer) p3;
                // This branch is not composable. Both strings are null-checked, then wrapped
                // together with the int and the captured StateTarget into a RequestContext2, with
                // null as its first field, which is handed to handler.
                target.getClass();
                action.getClass();
                handler.invoke(new RequestContext2(null, target, intValue, action, cameraScope));
                return Unit.INSTANCE;
            }
            case 14: {
                PhraseBand band = (PhraseBand) first;
                Function1 handler = (Function1) second;
                LazyItemScope itemScope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                itemScope.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // The title is the first band name, or an empty string when the list is empty
                    // or its first entry is null.
                    String bandName = (String) kotlin.collections.CollectionsKt.firstOrNull(band.getBandName());
                    String title = bandName == null ? "" : bandName;
                    Iterable filters = band.getFilter();
                    int capacity = CollectionUtils.sizeOf(filters, 10);
                    // Maps each filter to a PhraseBandOrder of title, API URL and selection flag,
                    // keeping the filters' order.
                    ArrayList arrayList = new ArrayList<>(capacity);
                    for (ShortDramaFilter shortDramaFilter : (Iterable<ShortDramaFilter>) filters) {
                        String filterTitle = shortDramaFilter.getTitle();
                        String apiUrl = shortDramaFilter.getApiUrl();
                        boolean selected = shortDramaFilter.isSelected();
                        arrayList.add(new PhraseBandOrder(filterTitle, apiUrl, selected));
                    }
                    // The selection callback is rebuilt when the handler function or the band
                    // instance changes.
                    boolean changed = composer.changed(handler) | composer.changedInstance(band);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new BandFilterSelect(5, handler, band);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ComposeUtils4.OptionSection(title, arrayList, (Function1) rememberedValue, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                MutableState isPlaying = (MutableState) first;
                EndingOption option = (EndingOption) second;
                LazyItemScope itemScope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                itemScope.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // Visibility follows isPlaying, and reading it here subscribes this lambda to
                    // its changes.
                    boolean booleanValue = (Boolean) isPlaying.getValue();
                    // The enter transition is a slide plus a fade from alpha 0, both 350 ms with
                    // FastOutSlowIn easing and no delay. The slide offset function is remembered
                    // once with no keys because it captures nothing.
                    androidx.compose.animation.core.TweenSpec tweenSpec = androidx.compose.animation.core.AnimationSpecKt.tween(350, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new DragHandler(18);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(booleanValue, null, androidx.compose.animation.EnterExitTransitionKt.slideIn(tweenSpec, (Function1) rememberedValue).plus(androidx.compose.animation.EnterExitTransitionKt.fadeIn(androidx.compose.animation.core.AnimationSpecKt.tween(350, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()), 0.0f)), null,
                            null, (kotlin.jvm.functions.Function3) ComposableLambdaFactory.rememberCachedComposableLambda(1200884161, new LambdaDispatcher2(option, 25), composer), composer, 196608, 26);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ShortsContent item = (ShortsContent) first;
                Function1 adapterPosition = (Function1) second;
                Object animateDp = p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                animateDp.getClass();
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // When the item has no filter, all five strings stay null and the filter
                    // screen is still shown.
                    ShortsContentFilter shortsContentFilter = item.getFilter();
                    String title = shortsContentFilter != null ? shortsContentFilter.getTitle() : null;
                    String subTitle = shortsContentFilter != null ? shortsContentFilter.getSubTitle() : null;
                    String imageUrl = shortsContentFilter != null ? shortsContentFilter.getImageUrl() : null;
                    String message = shortsContentFilter != null ? shortsContentFilter.getMessage() : null;
                    String detailMessage = null;
                    if (shortsContentFilter != null) {
                        detailMessage = shortsContentFilter.getDetailMessage();
                    }
                    // The first callback depends only on adapterPosition. The second is also
                    // rebuilt when the item instance changes.
                    boolean changed = composer.changed(adapterPosition);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new FilterClickLambda(adapterPosition, 11);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean changed2 = composer.changed(adapterPosition) | composer.changedInstance(item);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ShortsActionLambda(adapterPosition, item, 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Message and detailMessage are passed before imageUrl, which differs from the
                    // order in which they were read above.
                    MergedLambdaComposables.ShortsContentFilterScreen(title, subTitle, message, detailMessage, imageUrl, function0, (Function0) rememberedValue2, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17:
                // Kind 17 has no body: invoking an instance built with it always throws
                // IllegalStateException.
                throw new IllegalStateException("ComposeContentLambda2 case 17 (Compose ui-text: the typeface span of a span style) is a library lambda: see ComposeContentLambda2LibraryCopy.java");
            default: {
                // Handles kind 18 and every unmatched kind value. The captured values must then be
                // a QuickEpisodeCard and a QuickEpisodeStyle, or the casts fail.
                QuickEpisodeCard item = (QuickEpisodeCard) first;
                QuickEpisodeStyle style = (QuickEpisodeStyle) second;
                androidx.compose.foundation.layout.BoxScope rowScope = (androidx.compose.foundation.layout.BoxScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                rowScope.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(rowScope) ? 4 : 2;
                }
                if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                    // intValue & 0xe forwards only the rowScope flag bits computed above to
                    // CardOverlay, dropping the force bit.
                    QuickEpisodeViews.CardOverlay(rowScope, item.getData().content, style, composer, intValue & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
