/*
 * Composable screen that lists history or wish entries with selection and deletion dialogs, backed
 * by a LabelSelectionViewModel. When defaults must be computed, it gets the view model from the
 * current ViewModelStoreOwner. It then collects uiStateFlow and remembers a selection state plus
 * three dialog flags. Effects start the view model, route back presses to it in edit mode, notify
 * it on pause, and run a collector that receives the dialog flags and the callback state. The body
 * lays out a column holding a title bar and the list, then shows each dialog whose flag is true,
 * and finally registers a restart lambda.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.core.ui.model.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import net.cj.cjhv.gs.tving.R;

public abstract class HistoryWishStandaloneScreen {
    public static final void HistoryWishContent(final Function1 callback, final Modifier modifier,
            final LabelSelectionViewModel viewModel, final AppComposer composer, final int changed) {
        composer.startRestartGroup(-906849527);
        // The value 4 is OR-ed in when callback is a different instance from the last composition,
        // and 2 when it is the same; 0xB0 is always OR-ed in, so bits 0x10 and 0x80 are set and
        // the skip test below depends only on bits 0x1 and 0x2. Example: changed 0 with an
        // unchanged callback gives 0xB2, and 0xB2 & 0x93 is 0x92, so the body may be skipped.
        final int dirty = changed | (composer.changedInstance(callback) ? 4 : 2) | 0xB0;
        LabelSelectionViewModel currentViewModel;
        Modifier currentModifier;
        // When skipping, the else branch at the end keeps the incoming modifier and view model, so
        // the restart lambda still receives them.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            // Defaults are reused only when bit 0 of changed is set and the composer has not
            // invalidated them; in that case the passed modifier and view model stand.
            if ((changed & 0x1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentModifier = modifier;
                currentViewModel = viewModel;
            } else {
                // Otherwise both defaults are recomputed: the view model comes from the owner
                // found through the composition local, and modifier becomes Modifier.Companion in
                // place of the argument.
                final ViewModelOwner owner = ViewModelStoreOwnerLocal.current(composer);
                // Without an owner, illegalState is called with the message and the method returns
                // before any UI is composed.
                if (owner == null) {
                    CoroutineErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                final ViewModelStoreHolder store = ViewUtils2.rememberViewModelStore(owner, composer);
                // Owners that implement DefaultFactoryOwner supply their own creation extras; any
                // other owner gets CreationExtrasDefaults.EMPTY.
                final ViewModelExtras creationExtras = owner instanceof DefaultFactoryOwner
                        ? ((DefaultFactoryOwner) owner).getDefaultViewModelCreationExtras()
                        : CreationExtrasDefaults.EMPTY;
                // The view model is requested by its Kotlin class together with the owner, the
                // remembered store and the extras.
                currentViewModel = (LabelSelectionViewModel) ButtonHelper.getViewModel(
                        Reflection.getOrCreateKotlinClass(LabelSelectionViewModel.class), owner, null, store,
                        creationExtras, composer);
                currentModifier = Modifier.Companion;
            }
            // endDefaults has to pair with the startDefaults above before any of the remembered
            // slots below are read.
            composer.endDefaults();
            // The callback is wrapped through androidx.compose.runtime.d.l, and the collector
            // effect below is rebuilt whenever that state object changes.
            final MutableState currentCallback = androidx.compose.runtime.d.l(callback, composer);
            // The state holder is read through getValue at several points below: the edit-mode
            // check, and the snapshot passed to the list.
            final ValueProvider2 uiState = AppComposeUtils.collectFlowWithLifecycle(currentViewModel.uiStateFlow, composer, 0);
            final Disposable lifecycle = ((LifecycleProvider) composer.consume(LifecycleLocal.LOCAL)).getLifecycle();
            final BackPressedOwner backPressedOwner = BackPressedDispatcherLocal.current(composer);
            BackDispatcher onBackPressedDispatcher;
            // The dispatcher is null when no back-pressed owner is provided, and OpenBackLambda
            // receives that value as it is.
            if (backPressedOwner != null) {
                onBackPressedDispatcher = backPressedOwner.getOnBackPressedDispatcher();
            } else {
                onBackPressedDispatcher = null;
            }
            // Each rememberedValue call returns the next slot, so slots must be read in a fixed
            // order; adding, removing or reordering any remember block shifts every later slot.
            // The four states that follow are created once and are never re-keyed.
            Object selection = composer.rememberedValue();
            final EmptyMarker empty = Composer.Companion.getEmpty();
            if (selection == empty) {
                selection = androidx.compose.runtime.d.j(null);
                composer.updateRememberedValue(selection);
            }
            final MutableState selectionState = (MutableState) selection;
            Object selectPrompt = composer.rememberedValue();
            if (selectPrompt == empty) {
                selectPrompt = androidx.compose.runtime.d.j(Boolean.FALSE);
                composer.updateRememberedValue(selectPrompt);
            }
            final MutableState showSelectPrompt = (MutableState) selectPrompt;
            Object deleteConfirm = composer.rememberedValue();
            if (deleteConfirm == empty) {
                deleteConfirm = androidx.compose.runtime.d.j(Boolean.FALSE);
                composer.updateRememberedValue(deleteConfirm);
            }
            final MutableState showDeleteConfirm = (MutableState) deleteConfirm;
            Object deleteFailure = composer.rememberedValue();
            if (deleteFailure == empty) {
                deleteFailure = androidx.compose.runtime.d.j(Boolean.FALSE);
                composer.updateRememberedValue(deleteFailure);
            }
            final MutableState showDeleteFailure = (MutableState) deleteFailure;
            final Unit instance = Unit.INSTANCE;
            // The startup effect is keyed on Unit.INSTANCE, a key that is equal on every
            // composition; its block is rebuilt only when the view model instance changes.
            final boolean startChanged = composer.changedInstance(currentViewModel);
            Object startEffect = composer.rememberedValue();
            if (startChanged || startEffect == empty) {
                startEffect = new SuspendBlock2(currentViewModel, null, 8);
                composer.updateRememberedValue(startEffect);
            }
            ComposeEffects.launchedEffect(composer, instance, (Function2) startEffect);
            // The back handler is enabled only while the list is in edit mode, and when enabled it
            // runs LabelActionLambda kind 0 on the view model.
            final boolean editing = ((HistoryWishUiState) uiState.getValue()).isEditMode();
            final boolean backChanged = composer.changedInstance(currentViewModel);
            Object onBackInEdit = composer.rememberedValue();
            if (backChanged || onBackInEdit == empty) {
                onBackInEdit = new LabelActionLambda(currentViewModel, 0);
                composer.updateRememberedValue(onBackInEdit);
            }
            ChannelFactory.backHandler(editing, (Function0) onBackInEdit, composer, 0, 0);
            final LifecycleEvent onPause = LifecycleEvent.ON_PAUSE;
            final boolean pauseChanged = composer.changedInstance(currentViewModel);
            Object onPauseAction = composer.rememberedValue();
            if (pauseChanged || onPauseAction == empty) {
                onPauseAction = new LabelActionLambda(currentViewModel, 1);
                composer.updateRememberedValue(onPauseAction);
            }
            // LabelActionLambda kind 1 is the action run when ON_PAUSE is observed, and it is
            // rebuilt with the view model.
            LifecycleEventEffect.observe(onPause, null, (Function0) onPauseAction, composer, 6);
            // The collector captures the view model, the lifecycle and the callback state along
            // with the dialog flags and the selection state, so a change in any of the first three
            // rebuilds it.
            final boolean effectChanged = composer.changedInstance(currentViewModel) | composer.changedInstance(lifecycle)
                    | composer.changed(currentCallback);
            Object collector = composer.rememberedValue();
            if (effectChanged || collector == empty) {
                collector = new LifecycleEffectCollector(currentViewModel, lifecycle, showSelectPrompt, showDeleteConfirm,
                        showDeleteFailure, currentCallback, selectionState, null, 1);
                composer.updateRememberedValue(collector);
            }
            // Keyed on lifecycle, so a new lifecycle object restarts the collector with the
            // current lambda.
            ComposeEffects.launchedEffect(composer, lifecycle, (Function2) collector);
            // The modifier chain is applied in this order: the caller's modifier, fill max size,
            // the theme background on a rectangle, then system-bar insets padding.
            final Modifier columnModifier = ActivityUtils.insetsPadding(
                    UiComponents.backgroundColor(currentModifier.then(SizeModifiers.FILL_MAX_SIZE),
                            ((ThemeColors) composer.consume(AppColorsLocal.LOCAL)).backgroundColor,
                            UiComponents.RECTANGLE_SHAPE),
                    ActivityUtils.SYSTEM_BARS);
            final MeasurePolicy measurePolicy = RememberKt.columnMeasurePolicy(Alignment3.TOP, AlignmentCompanion.START,
                    composer, 0);
            // The key hash, the composition locals and the materialized modifier are captured
            // before the node is opened, and written into it right after.
            final int keyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalScope localMap = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposableSection.materializeModifier(composer, columnModifier);
            LayoutNodeCompanion.INSTANCE.getClass();
            // Column layout node
            composer.startReusableNode();
            // A node is created only while the composer is inserting new content; on recomposition
            // the existing node is used and its properties are set again.
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeLayoutKt.set(composer, measurePolicy, TypeSystemBridge.SET_MEASURE_POLICY);
            ComposeLayoutKt.set(composer, localMap, TypeSystemBridge.SET_LOCALS);
            ComposeLayoutKt.set(composer, keyHash, TypeSystemBridge.SET_KEY_HASH);
            ComposeLayoutKt.applyCompositeKeyHash(composer);
            ComposeLayoutKt.set(composer, materialized, TypeSystemBridge.SET_MODIFIER);
            // Everything composed from here to end(true) becomes a child of the column: first the
            // title bar, then the list.
            final String s = AssertUtil.stringResource(R.string.history_wish_standalone_title, composer);
            final boolean dispatcherChanged = composer.changedInstance(onBackPressedDispatcher);
            Object onBack = composer.rememberedValue();
            // onBack is rebuilt when the dispatcher instance changes.
            if (dispatcherChanged || onBack == empty) {
                onBack = new OpenBackLambda(onBackPressedDispatcher, 0);
                composer.updateRememberedValue(onBack);
            }
            UiComponents.titleBar(s, (Function0) onBack, null, null, null, null, null, null, composer, 0, 252);
            final HistoryWishUiState historyWishUiState = (HistoryWishUiState) uiState.getValue();
            final boolean intentChanged = composer.changedInstance(currentViewModel);
            Object intentReference = composer.rememberedValue();
            // The reference binds processIntent on the current view model and is rebuilt when the
            // view model changes, so list intents reach that instance.
            if (intentChanged || intentReference == empty) {
                intentReference = new EventDispatchReference(1, currentViewModel, LabelSelectionViewModel.class,
                        "processIntent", "processIntent(Lcom/ralromex/history/wish/contract/HistoryWishIntent;)V", 0, 17);
                composer.updateRememberedValue(intentReference);
            }
            final Function1 onIntent = (Function1) (CallableFlags) intentReference;
            // The scroll handler and the selection handler have no keys, so each is built only
            // once, the first time its slot is read.
            Object scroll = composer.rememberedValue();
            if (scroll == empty) {
                scroll = new ScrollHandler(16);
                composer.updateRememberedValue(scroll);
            }
            final Function1 onScroll = (Function1) scroll;
            Object select = composer.rememberedValue();
            if (select == empty) {
                select = new LambdaWrapper2(13, selectionState);
                composer.updateRememberedValue(select);
            }
            ChannelCards.wishList(historyWishUiState, onIntent, onScroll, (Function1) select, new WeightModifier2(1.0F, true),
                    composer, 3456);
            // end(true) closes the column node opened above, so the dialogs that follow are
            // composed outside it.
            composer.end(true);
            // Each dialog has its own replace group with a distinct key, and an empty group is
            // emitted when its flag is false; the three dialogs therefore never share slots and
            // can show in any combination.
            if ((Boolean) showSelectPrompt.getValue()) {
                composer.startReplaceGroup(-606978925);
                final TdsDialogData.Title title = new TdsDialogData.Title(
                        AssertUtil.stringResource(R.string.historywatch_msgboxselectdelete, composer), false);
                final String confirmText = AssertUtil.stringResource(R.string.common_confirm, composer);
                Object onConfirm = composer.rememberedValue();
                if (onConfirm == empty) {
                    onConfirm = new LambdaWrapper2(14, showSelectPrompt);
                    composer.updateRememberedValue(onConfirm);
                }
                final Function1 confirmHandler = (Function1) onConfirm;
                // getClass throws NullPointerException if the label or the handler is null, before
                // the button action is built.
                confirmText.getClass();
                confirmHandler.getClass();
                final TdsDialogData.ButtonAction buttonAction = new TdsDialogData.ButtonAction(new UiText.Raw(confirmText),
                        confirmHandler);
                // Single-button dialog: the confirm action goes in the fourth argument and the
                // fifth is null.
                final TdsDialogData tdsDialogData = new TdsDialogData(title, null, null, buttonAction, null, 445);
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new ActionLambda5(14, showSelectPrompt);
                    composer.updateRememberedValue(onDismiss);
                }
                // The confirm handler and the dismiss handler both receive showSelectPrompt and
                // are each remembered once.
                TdsDialogs.show(tdsDialogData, (Function0) onDismiss, null, composer, 48, 4);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-606511879);
                composer.end(false);
            }
            if ((Boolean) showDeleteConfirm.getValue()) {
                composer.startReplaceGroup(-606451150);
                final TdsDialogData.Title title2 = new TdsDialogData.Title(
                        AssertUtil.stringResource(R.string.historywatch_msgboxselectdeletequery, composer), false);
                final String deleteText = AssertUtil.stringResource(R.string.common_delete, composer);
                // Only the delete handler depends on the view model, so it alone is rebuilt when
                // the view model changes; it receives both the view model and showDeleteConfirm.
                final boolean deleteChanged = composer.changedInstance(currentViewModel);
                Object onDelete = composer.rememberedValue();
                if (deleteChanged || onDelete == empty) {
                    onDelete = new DispatchingLambda3(12, currentViewModel, showDeleteConfirm);
                    composer.updateRememberedValue(onDelete);
                }
                final Function1 deleteHandler = (Function1) onDelete;
                deleteText.getClass();
                deleteHandler.getClass();
                final TdsDialogData.ButtonAction buttonAction2 = new TdsDialogData.ButtonAction(new UiText.Raw(deleteText),
                        deleteHandler);
                final String cancelText = AssertUtil.stringResource(R.string.common_cancel, composer);
                Object onCancel = composer.rememberedValue();
                if (onCancel == empty) {
                    onCancel = new LambdaWrapper2(11, showDeleteConfirm);
                    composer.updateRememberedValue(onCancel);
                }
                final Function1 cancelHandler = (Function1) onCancel;
                cancelText.getClass();
                cancelHandler.getClass();
                final TdsDialogData.ButtonAction buttonAction3 = new TdsDialogData.ButtonAction(new UiText.Raw(cancelText),
                        cancelHandler);
                // Two-button dialog: delete goes in the fourth argument and cancel in the fifth.
                final TdsDialogData tdsDialogData2 = new TdsDialogData(title2, null, null, buttonAction2, buttonAction3, 317);
                Object onDismiss2 = composer.rememberedValue();
                if (onDismiss2 == empty) {
                    onDismiss2 = new ActionLambda5(12, showDeleteConfirm);
                    composer.updateRememberedValue(onDismiss2);
                }
                TdsDialogs.show(tdsDialogData2, (Function0) onDismiss2, null, composer, 48, 4);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-605644871);
                composer.end(false);
            }
            // The failure dialog mirrors the first one with a confirm button only, driven by
            // showDeleteFailure.
            if ((Boolean) showDeleteFailure.getValue()) {
                composer.startReplaceGroup(-605596263);
                final TdsDialogData.Title title3 = new TdsDialogData.Title(
                        AssertUtil.stringResource(R.string.historywatch_msgboxdeletefail, composer), false);
                final String confirmText3 = AssertUtil.stringResource(R.string.common_confirm, composer);
                Object onConfirm3 = composer.rememberedValue();
                if (onConfirm3 == empty) {
                    onConfirm3 = new LambdaWrapper2(12, showDeleteFailure);
                    composer.updateRememberedValue(onConfirm3);
                }
                final Function1 confirmHandler3 = (Function1) onConfirm3;
                confirmText3.getClass();
                confirmHandler3.getClass();
                final TdsDialogData.ButtonAction buttonAction4 = new TdsDialogData.ButtonAction(new UiText.Raw(confirmText3),
                        confirmHandler3);
                final TdsDialogData tdsDialogData3 = new TdsDialogData(title3, null, null, buttonAction4, null, 445);
                Object onDismiss3 = composer.rememberedValue();
                if (onDismiss3 == empty) {
                    onDismiss3 = new ActionLambda5(13, showDeleteFailure);
                    composer.updateRememberedValue(onDismiss3);
                }
                TdsDialogs.show(tdsDialogData3, (Function0) onDismiss3, null, composer, 48, 4);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-605134983);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
            currentViewModel = viewModel;
        }
        // A null scope means no restart is registered; otherwise its block is set so the
        // composable can be called again.
        final SwitchChannelHolder scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the original changed flags, the callback, and the
            // modifier and view model resolved above.
            scope.block = new ComposeLambda6(changed, 20, callback, currentModifier, currentViewModel, false);
        }
    }
}
