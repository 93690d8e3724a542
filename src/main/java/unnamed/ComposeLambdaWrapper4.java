/*
 * A single Function2 class that stands in for many composable lambdas. switchIndex picks one of
 * nineteen branches, and each branch casts the four untyped slots arg0 to arg3 to the types its
 * target composable expects. It then calls that composable with the Composer passed as invoke's
 * first argument. In most branches the stored flags value is OR-ed with 1 and passed through
 * interleaveBits as the last argument, while the Integer given to invoke is unboxed and dropped.
 * Branch 15 instead composes a row of tabs itself. The typed constructors fix switchIndex and put
 * each value into the slot its branch reads.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.os.Bundle;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.ralromex.core.ui.dialog.model.TdsDialogData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper4 implements Function2 {
    /**
     * Branch selector, read once per invoke. The typed constructors set it to 0, 2, 10, 12, 15 or
     * 16; the general constructor takes it from its last parameter.
     */
    public final int switchIndex;
    /**
     * Usually the caller's changed bits. Branch 12 forwards it as the first argument of
     * confirmDialog, and branch 15 treats it as the selected tab index.
     */
    public final int flags;
    /**
     * Untyped slots. Which value sits in which slot depends on the branch, and a value of the
     * wrong type fails with ClassCastException when invoke casts it.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * General constructor. The slots are stored in parameter order and i2 picks the branch, so
     * callers must place each value exactly where that branch casts it.
     */
    public ComposeLambdaWrapper4(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.switchIndex = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        int i2 = this.flags;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (i) {
            case 0: {
                // Slot order differs from argument order here: arg3 carries the gradient and arg2
                // the second slot, which matches the typed constructor for branch 0.
                ChatLayoutState layoutState = (ChatLayoutState) arg0;
                SlotLambda firstSlot = (SlotLambda) arg1;
                GradientStyle gradient = (GradientStyle) arg3;
                SlotLambda secondSlot = (SlotLambda) arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ChatHelper.chatLayout(layoutState, firstSlot, gradient, secondSlot, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                TitledLiveDataHolder holder = (TitledLiveDataHolder) arg0;
                String str = (String) arg1;
                Function1 onClick = (Function1) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FlowLifecycleUtils.titledSection(holder, str, onClick, modifier, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                // The lambda itself sits in arg1, and its three inputs come from the other slots.
                SlotLambda lambda = (SlotLambda) arg1;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches, 1 is OR-ed in after interleaveBits rather than before
                // it.
                int interleaveBits = ComposeUtils2.interleaveBits(i2) | 1;
                // Forwards arg0, arg2 and arg3 to the SlotLambda without casting them.
                lambda.call(this.arg0, this.arg2, this.arg3, composer, interleaveBits);
                return Unit.INSTANCE;
            }
            case 3: {
                ProgressInfo progressInfo = (ProgressInfo) arg0;
                AuthGateLayout layout = (AuthGateLayout) arg1;
                Function1 onChange = (Function1) arg2;
                Function0 onClick = (Function0) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ScrollModifiers.progressContent(progressInfo, layout, onChange, onClick, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 onClick = (Function1) arg0;
                String str = (String) arg1;
                EntryStyle style = (EntryStyle) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ItemLayoutRenderer.itemEntry(onClick, str, style, modifier, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ArrayList arrayList = (ArrayList) arg0;
                List list = (List) arg1;
                Set set = (Set) arg2;
                Set set2 = (Set) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FlowLifecycleUtils.selectionSection(arrayList, list, set, set2, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                EpisodeItemUiState episode = (EpisodeItemUiState) arg0;
                Function0 onClick = (Function0) arg1;
                Function1 onAction = (Function1) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PurchaseHistoryScreens.episodeItem(episode, onClick, onAction, modifier, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Class cls = (Class) arg0;
                Modifier modifier = (Modifier) arg1;
                Bundle bundle = (Bundle) arg2;
                Function1 onUpdate = (Function1) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FragmentHostComposable.hostFragment(cls, modifier, bundle, onUpdate, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Boolean bool = (Boolean) arg0;
                LifecycleHolder lifecycleHolder = (LifecycleHolder) arg2;
                Function1 onToggle = (Function1) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int interleaveBits2 = ComposeUtils2.interleaveBits(i2 | 1);
                // arg1 is passed through uncast; only arg0, arg2 and arg3 are cast.
                ToggleComposables.toggleItem(bool, this.arg1, lifecycleHolder, onToggle, composer, interleaveBits2);
                return Unit.INSTANCE;
            }
            case 9: {
                MediaInfo mediaInfo = (MediaInfo) arg0;
                LiveDetailMeta meta = (LiveDetailMeta) arg1;
                Function1 onAction = (Function1) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreen.liveDetailScreen(mediaInfo, meta, onAction, modifier, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                DuType duType = (DuType) arg0;
                LiveHostState hostState = (LiveHostState) arg2;
                Function1 onAction = (Function1) arg3;
                // The slot lambda is read from arg1 but passed last, as the typed constructor for
                // branch 10 arranges.
                SlotLambda slot = (SlotLambda) arg1;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HostComposables.hostSection(duType, hostState, onAction, slot, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                ItemList3 itemList = (ItemList3) arg0;
                Function1 onAction = (Function1) arg1;
                Modifier modifier = (Modifier) arg2;
                ProgressAnimationState animationState = (ProgressAnimationState) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeUtils3.itemListSection(itemList, onAction, modifier, animationState, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                String str3 = (String) arg0;
                String str4 = (String) arg1;
                Function0 firstAction = (Function0) arg2;
                Function0 secondAction = (Function0) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed bits here come from a fixed constant rather than from flags, because
                // flags goes to confirmDialog as its first argument.
                int changedFlags = ComposeUtils2.interleaveBits(27649);
                ScopeFactory.confirmDialog(this.flags, str3, str4, firstAction, secondAction, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                ItemList3 itemList = (ItemList3) arg0;
                Function1 onAction = (Function1) arg1;
                TrackingController trackingController = (TrackingController) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MediaUtils.trackedItemList(itemList, onAction, trackingController, modifier, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                String str5 = (String) arg0;
                SportsHighlightClip clip = (SportsHighlightClip) arg1;
                Function1 onAction = (Function1) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ColorUtils.highlightClip(str5, clip, onAction, modifier, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                AbstractBaseList tabList = (ItemList3) arg0;
                Function1 onTabSelected = (Function1) arg1;
                ScreenDensity density = (ScreenDensity) arg2;
                SnapshotStateList selectedTabState = (SnapshotStateList) arg3;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Same skip check as the other composable bodies: if nothing changed and skipping
                // is allowed, the tabs are not emitted again.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Walks the tab titles with a running index. Each element is cast to String,
                    // so a list must hold only strings.
                    Iterator iterator = tabList.listIterator(0);
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        int nextIndex = index + 1;
                        // index only turns negative after more than Integer.MAX_VALUE increments.
                        // This guard then reports index overflow instead of letting the index
                        // wrap.
                        if (index < 0) {
                            CollectionIndexUtils.throwIndexOverflow();
                            throw null;
                        }
                        String title = (String) element;
                        // Each tab gets wrap-content sizing, zero padding and a zero minimum size.
                        Modifier modifier = SizeModifiers.minSize(0.0f, 0.0f, 2, ComposeWidgets.withPadding(SizeModifiers.wrapSize(Modifier.Companion, null, 3), 0.0f));
                        int selectedIndex = this.flags;
                        // flags holds the selected index. With flags 2, only the third tab is
                        // marked selected; a value outside the list selects no tab.
                        boolean isSelected = selectedIndex == index;
                        // The click callback is rebuilt only when onTabSelected or the index
                        // changed, or when nothing is remembered yet. Otherwise the stored
                        // ClickCallbackLambda is reused, which keeps each tab's onClick the same
                        // object across recompositions.
                        boolean isNamed = composer.changedInstance(onTabSelected) | composer.changed(index);
                        Object rememberedValue = composer.rememberedValue();
                        if (isNamed || rememberedValue == ComposerEmpty.DEFAULT_SPEC) {
                            rememberedValue = new ClickCallbackLambda(onTabSelected, index, 3);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The tab content is a composable lambda under a fixed key. It captures
                        // the callback, index, selected index, title, density and selection state,
                        // so the label can render from them.
                        TabComposables.tab(isSelected, (Function0) rememberedValue, modifier, false,
                                ComposableLambdaFactory.composableLambda(800288764, new ComposableBlock(onTabSelected, index, selectedIndex, title, density, selectedTabState), composer), null, 0L, 0L, composer, 24960);
                        index = nextIndex;
                    }
                } else {
                    // Skipping path: no tabs are emitted and the previous ones are kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                BannerImageData bannerImageData = (BannerImageData) arg0;
                BannerMetaData bannerMetaData = (BannerMetaData) arg1;
                BannerLabelData bannerLabelData = (BannerLabelData) arg2;
                Function0 onClick = (Function0) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ItemLayoutRenderer.bannerItem(bannerImageData, bannerMetaData, bannerLabelData, onClick, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                TdsDialogData.CheckBoxState checkBoxState = (TdsDialogData.CheckBoxState) arg0;
                AnchorPosition anchorPosition = (AnchorPosition) arg1;
                Function1 onCheckedChange = (Function1) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TdsDialogComponents.checkBoxRow(checkBoxState, anchorPosition, onCheckedChange, modifier, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
            default: {
                ContentItem contentItem = (ContentItem) arg0;
                Function1 firstAction = (Function1) arg1;
                Function1 secondAction = (Function1) arg2;
                Modifier modifier = (Modifier) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                VoteScreenKt.voteItem(contentItem, firstAction, secondAction, modifier, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Typed constructor for branch 12, taking flags, two texts and two actions. The trailing int
     * is not stored.
     */
    public ComposeLambdaWrapper4(int flags, String text, String secondaryText, Function0 firstAction, Function0 secondAction, int i) {
        this.switchIndex = 12;
        this.flags = flags;
        this.arg0 = text;
        this.arg1 = secondaryText;
        this.arg2 = firstAction;
        this.arg3 = secondAction;
    }

    /**
     * Typed constructor for branch 15, where flags is the selected tab index rather than changed
     * bits.
     */
    public ComposeLambdaWrapper4(ItemList3 tabList, int flags, Function1 onTabSelected, ScreenDensity density, SnapshotStateList selectedTabState) {
        this.switchIndex = 15;
        this.arg0 = tabList;
        this.flags = flags;
        this.arg1 = onTabSelected;
        this.arg2 = density;
        this.arg3 = selectedTabState;
    }

    /**
     * Typed constructor for branch 16; the slots follow the argument order.
     */
    public ComposeLambdaWrapper4(BannerImageData bannerImageData, BannerMetaData bannerMetaData, BannerLabelData bannerLabelData, Function0 onClick, int flags) {
        this.switchIndex = 16;
        this.arg0 = bannerImageData;
        this.arg1 = bannerMetaData;
        this.arg2 = bannerLabelData;
        this.arg3 = onClick;
        this.flags = flags;
    }

    /**
     * Typed constructor for branch 2. The lambda goes in arg1 and its three inputs in arg0, arg2
     * and arg3.
     */
    public ComposeLambdaWrapper4(SlotLambda lambda, Object obj, Object obj2, Object obj3, int flags) {
        this.switchIndex = 2;
        this.arg1 = lambda;
        this.arg0 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.flags = flags;
    }

    /**
     * Typed constructor for branch 10. The host state goes in arg2, the action in arg3 and the
     * slot in arg1, matching the casts in that branch.
     */
    public ComposeLambdaWrapper4(DuType duType, LiveHostState hostState, Function1 onAction, SlotLambda slot, int flags) {
        this.switchIndex = 10;
        this.arg0 = duType;
        this.arg2 = hostState;
        this.arg3 = onAction;
        this.arg1 = slot;
        this.flags = flags;
    }

    /**
     * Typed constructor for branch 0. The gradient is stored in arg3 and the second slot in arg2.
     */
    public ComposeLambdaWrapper4(ChatLayoutState layoutState, SlotLambda firstSlot, GradientStyle gradient, SlotLambda secondSlot, int flags) {
        this.switchIndex = 0;
        this.arg0 = layoutState;
        this.arg1 = firstSlot;
        this.arg3 = gradient;
        this.arg2 = secondSlot;
        this.flags = flags;
    }
}
