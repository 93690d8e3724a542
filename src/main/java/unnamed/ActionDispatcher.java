/*
 * Turns one input value into a side effect for one of three screens, chosen by the kind code given
 * at construction. The seven Object fields hold a different set of collaborators for each kind, so
 * what a field holds depends on kind and not on its name. Kind 0 starts a download task, kind 1
 * fills a lazy grid with a header and section items, and any other kind routes a WatchAction to
 * the view model, the player, a bottom sheet or a close callback. The typed constructor always
 * builds the routing variant, and the generic constructor takes kind last.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.ralromex.player.core.domain.model.download.DownloadError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.WatchAction.CloseAction;
import unnamed.WatchAction.MoreAction;
import unnamed.WatchAction.RefreshAction;
import unnamed.WatchAction.ResumeAction;
import unnamed.WatchAction.SelectAction;
import unnamed.WatchAction.VodAction;
import unnamed.WatchListViewModel.BookmarkEvent;
import unnamed.WatchListViewModel.ContentItem2;
import unnamed.WatchListViewModel.LastPlayEvent;

/**
 * Every field is final and set once in a constructor, and invoke reads them all again on each
 * call, so one instance can run many times.
 */
public final class ActionDispatcher implements Function1 {
    public final int kind;
    public final Object context;
    public final Object activity;
    public final Object viewModel;
    public final Object onDismiss;
    public final Object state;
    public final Object onConfirm;
    public final Object navigator;

    public ActionDispatcher(WatchListViewModel viewModel, Function0 onDismiss, BasePlayerController player, Function2 onConfirm, Activity activity, Context context, ReceiverActionFunction closeAction) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.state = player;
        this.onConfirm = onConfirm;
        this.activity = activity;
        this.context = context;
        this.navigator = closeAction;
    }

    /**
     * Casts the fields to the types its kind expects, so a field of another type makes the cast
     * throw ClassCastException. Each branch returns Unit.INSTANCE on success.
     */
    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        Object obj = this.navigator;
        Object obj2 = this.context;
        Object obj3 = this.activity;
        Object obj4 = this.onConfirm;
        Object obj5 = this.state;
        Object obj6 = this.onDismiss;
        Object obj7 = this.viewModel;
        // Stays null only on the path where the WatchAction subtype is not recognised.
        Unit unit = null;
        // Kind 2 from the typed constructor, or any value other than 0 and 1, reaches the default
        // branch.
        switch (i) {
            case 0: {
                Context context2 = (Context) obj2;
                Activity activity2 = (Activity) obj3;
                FragmentManager fragmentManager = (FragmentManager) obj7;
                DownloadError downloadErrorBase = (DownloadError) obj6;
                DownloadPlayerNavigator onDownload = (DownloadPlayerNavigator) obj5;
                String str = (String) obj4;
                DownloadManagerListener listener = (DownloadManagerListener) obj;
                TdsDialogResult result = (TdsDialogResult) p1;
                // These getClass calls reject nulls early with a NullPointerException. The string
                // is not checked here because null is an allowed value below.
                context2.getClass();
                activity2.getClass();
                fragmentManager.getClass();
                downloadErrorBase.getClass();
                onDownload.getClass();
                // With a null string nothing is launched, and the call still returns Unit.
                if (str != null) {
                    kotlinx.coroutines.CoroutineDispatcher dispatch = AppConstants.defaultLogLevel;
                    // Runs in a fresh scope on AppConstants.defaultLogLevel and not in a lifecycle
                    // scope, so the task is not cancelled when the calling screen goes away.
                    CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatch), null, null,
                            new DownloadStartTask(listener, str, context2, activity2, fragmentManager, downloadErrorBase, onDownload, str, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SectionUiModel section = (SectionUiModel) obj2;
                MutableState headerState = (MutableState) obj3;
                GridItemConfig item = (GridItemConfig) obj7;
                MutableState firstState = (MutableState) obj6;
                MutableState secondState = (MutableState) obj5;
                Function1 clickContext = (Function1) obj4;
                Function1 itemHandler = (Function1) obj;
                // In this branch p1 is the grid's builder scope. The header and the items must all
                // be added while this call lasts.
                final androidx.compose.foundation.lazy.LazyListScope $this$LazyVerticalGrid = (androidx.compose.foundation.lazy.LazyListScope) p1;
                $this$LazyVerticalGrid.getClass();

                // The header item uses the fixed key "header", so its key must not equal any key
                // that keys produces for the items.
                SectionComposable header = new SectionComposable(15, headerState, section);
                $this$LazyVerticalGrid.item("header", null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1482807399, true, header));
                final List items = section.items;
                // The size is read once, so the grid has exactly as many item slots as the list
                // held at this moment.
                int size = items.size();
                final IndexLambda content = new IndexLambda(22);
                // Item keys and content types both come from the same list, which keeps the key at
                // index i and the content at index i about the same entry.
                PagedKeyLambda keys = new PagedKeyLambda(28, content, items);
                IndexedListAction contentTypes = new IndexedListAction(7, items);

                SectionItemContent itemContent = new SectionItemContent(items, item, firstState, secondState, section, clickContext, itemHandler);

                $this$LazyVerticalGrid.items(size, keys, contentTypes, (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2039820996, true, itemContent));
                return Unit.INSTANCE;
            }
            default: {
                WatchListViewModel viewModel = (WatchListViewModel) obj7;
                Function0 function0 = (Function0) obj6;
                BasePlayerController player = (BasePlayerController) obj5;
                Function2 function2 = (Function2) obj4;
                Activity activity = (Activity) obj3;
                Context context = (Context) obj2;
                ReceiverActionFunction closeAction = (ReceiverActionFunction) obj;
                // p1 must be a WatchAction; the instanceof chain below decides what happens next.
                WatchAction action = (WatchAction) p1;
                action.getClass();
                if (action instanceof SelectAction) {
                    // Selecting passes true as the second argument, then onDismiss (function0)
                    // runs, so the caller can close whatever opened the selection.
                    viewModel.select(((SelectAction) action).value, true);
                    function0.invoke();
                }
                else if (action instanceof VodAction) {
                    VodAction vodAction = (VodAction) action;
                    String mediaCode = vodAction.mediaCode;
                    String broadcastCode = vodAction.broadcastCode;
                    // A null mediaCode or broadcastCode throws here before any work starts.
                    mediaCode.getClass();
                    broadcastCode.getClass();
                    // While viewModel.isProcessing holds true the action is dropped and not
                    // queued, so a tap in that state has no effect.
                    if (!viewModel.isProcessing.getValue()) {
                        CoroutineLauncher.launch(ColorUtils.scopeOf(viewModel), null, null,
                                new LoadVodTask(viewModel, mediaCode, broadcastCode, null, 1), 3);
                    }
                }
                else if (action instanceof ResumeAction) {
                    ResumeAction resume = (ResumeAction) action;
                    String banner = resume.programCode;
                    // A null programCode is sent as "" in both events below, but function2 still
                    // gets the original value, which may be null.
                    if (banner == null) {
                        banner = "";
                    }
                    ContentItem2 callback = resume.item;
                    Iterable watchedEntryList = (Iterable) viewModel.items.getValue();
                    Iterable<ContentItem2> entries = watchedEntryList;
                    // Collects the id of every current view-model item in order, so the resume
                    // item's position can be found by id and not by object identity.
                    ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(watchedEntryList, 10));

                    for (ContentItem2 detailItem : entries) {
                        list.add(detailItem.getId());
                    }
                    // List.indexOf gives -1 when the item's id is no longer in the list, and that
                    // -1 goes into the event unchanged.
                    int startIndex = list.indexOf(resume.item.getId());
                    LastPlayEvent lastPlayData = new LastPlayEvent(banner, resume.episodeCode, resume.position, startIndex, callback);
                    viewModel.sendEvent(lastPlayData);

                    String broadcastCode = resume.programCode;
                    if (broadcastCode == null) {
                        broadcastCode = "";
                    }
                    BookmarkEvent bookmark;
                    // Sends the stored resume position together with the player's live position.
                    // The state value must be a Number, or the cast fails.
                    bookmark = new BookmarkEvent(broadcastCode, resume.episodeCode, resume.position, ((Number) player.getPositionState().getValue()).longValue(), null, null);
                    viewModel.sendEvent(bookmark);
                    String mediaCode = resume.mediaCode;
                    // Runs only after both events are sent, so the view model already holds them
                    // when navigation starts.
                    function2.invoke(mediaCode, resume.programCode);
                }
                else if (action instanceof MoreAction) {
                    InformationBottomSheetFragment dialog = new InformationBottomSheetFragment(0);
                    activity.getClass();
                    // The activity must be a FragmentActivity, or the cast throws.
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    fragmentManager.getClass();
                    // The sheet gets exactly one entry, a delete row. Its lambda keeps both the
                    // view model and the original action, so the delete knows which item to
                    // remove.
                    List listOf = ListFactory.singletonList(
                        new TvingBottomSheetFunction(net.cj.cjhv.gs.tving.R.drawable.ic_bottom_sheet_delete,
                            Objects.requireNonNull(context.getString(net.cj.cjhv.gs.tving.R.string.band_vod_last_more_delete)),
                            ButtonType.NONE, new ViewModelActionLambda(24, viewModel, action)
                        )
                    );
                    listOf.getClass();
                    dialog.getAdapter().submitList(listOf);
                    // Shown under a fixed tag, so other code can find it again in the same
                    // fragment manager.
                    dialog.show(fragmentManager, "TvingBottomSheet");
                }
                else if (action instanceof RefreshAction) {
                    CoroutineLauncher.launch(ColorUtils.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 25), 3);
                }
                else {
                    if (!(action instanceof CloseAction)) {
                        // An unknown subtype calls ErrorReporter2.fail() and returns null, not
                        // Unit.
                        ErrorReporter2.fail();
                        return unit;
                    }
                    closeAction.invoke();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }

    /**
     * The generic form that the other kinds use. Arguments go into the fields in order, and kind
     * is last.
     */
    public ActionDispatcher(Object context, Object activity, Object viewModel, Object onDismiss, Object state, Object onConfirm, Object navigator, int kind) {
        this.kind = kind;
        this.context = context;
        this.activity = activity;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.state = state;
        this.onConfirm = onConfirm;
        this.navigator = navigator;
    }
}
