/*
 * Composable screen for the viewing history. It resolves its view model through Hilt unless the
 * caller passes one and builds a share helper from application-level dependencies once per
 * composition. It keeps remembered state for the selected item and for three dialog flags, and two
 * launched effects get that state so they can change it. It then draws a full-size column with the
 * content header and the history list, both feeding intents back to processIntent, and below it up
 * to three dialogs driven by those flags. At the end it registers a restart lambda that calls the
 * screen again with the same arguments.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.core.ui.model.UiText;

import dagger.hilt.android.EntryPointAccessors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import net.cj.cjhv.gs.tving.R;

public abstract class HistoryWatchScreenKt {
   /**
    * modifier and viewModel may be null and then get defaults. changed carries the caller's change
    * flags that Compose uses for skipping.
    */
   public static final void HistoryWatchScreen(Function1 navigateToDetail, StateUpdateAction stateUpdate, Modifier composeModifier, LabelSyncViewModel viewModel, Composer composer, int changed) {
      composer.startRestartGroup(1153484031);
      // Merges the caller's flags with this call's own checks on the two lambdas. The fixed bits
      // that are added mark the defaulted parameters for the skip test below.
      int $changed1 = changed | (composer.changed(navigateToDetail) ? 4 : 2) | (composer.changed(stateUpdate) ? 32 : 16) | 0x580;
      Modifier modifier1;
      LabelSyncViewModel viewModel1;
      // When nothing relevant changed and skipping is allowed, the whole body is skipped and the
      // else branch at the end reuses the previous arguments.
      if (composer.shouldExecute(($changed1 & 0x493) != 1170, $changed1 & 1)) {
         composer.startDefaults();
         LabelSyncViewModel resolvedViewModel;
         int flags;
         // On a recomposition whose defaults are still valid, the defaulting logic is skipped and
         // the passed modifier and view model are used as they are.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            resolvedViewModel = viewModel;
            flags = $changed1 & ~0x1c00;
            modifier1 = composeModifier;
         } else {
            androidx.lifecycle.ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            // Without a ViewModelStoreOwner no view model can be created, so the screen fails and
            // returns before ending its restart group.
            if (owner == null) {
               CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }

            androidx.lifecycle.ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            // Owners that provide default creation extras pass them to the factory; all others use
            // empty extras.
            androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            // A view model passed by the caller takes precedence; otherwise one is fetched or
            // created in the owner's store, so it lives as long as that owner and not only as long
            // as this composition.
            resolvedViewModel = viewModel != null ? viewModel : androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(LabelSyncViewModel.class, owner, null, factory, extras, composer, 0, 0);
            modifier1 = composeModifier != null ? composeModifier : Modifier.Companion;
            flags = $changed1 & ~0x1c00;
         }

         composer.endDefaults();
         // Keeps the newest navigation lambda readable from long-running effects without
         // restarting them when the caller passes a new lambda.
         androidx.compose.runtime.State navigateToDetail$delegate = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(navigateToDetail, composer, 0);
         Context context = composer.consume(AndroidLocals.CONTEXT);
         Object remembered = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // Remember-once pattern: the share helper is built only on the first composition, and
         // later passes reuse the stored instance.
         if (remembered == empty) {
            context.getClass();
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            CoreComponent componentProvider = (CoreComponent) EntryPointAccessors.fromApplication(applicationContext, HistoryEntryPoint.class);
            // Dependencies come from the application-level Hilt entry point, so the helper does
            // not depend on this screen's view model.
            ShareLauncher created = new ShareLauncher(componentProvider.createTokenInterceptor(), componentProvider.sinkProvider.get());
            composer.updateRememberedValue(created);
            remembered = created;
         }

         ShareLauncher distributor = (ShareLauncher) remembered;
         // Every new value of the view model's uiState flow triggers recomposition through this
         // state.
         androidx.compose.runtime.State uiState = androidx.compose.runtime.SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.StateFlow) resolvedViewModel.uiState, null, composer, 0, 1);
         boolean isTablet = DeviceTypeOfKt.deviceTypeOf(context) instanceof TabletDeviceType;
         androidx.lifecycle.Lifecycle lifecycle = composer.consume(LifecycleLocals.owner).getLifecycle();

         // The selected item starts as null and is set by the list's select callback further down.
         Object selectedValue = composer.rememberedValue();
         if (selectedValue == empty) {
            selectedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(selectedValue);
         }
         MutableState selectedItem$delegate = (MutableState) selectedValue;

         // The three Boolean flags below each start false and each controls one dialog at the end
         // of the screen.
         Object deleteAllValue = composer.rememberedValue();
         if (deleteAllValue == empty) {
            deleteAllValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(deleteAllValue);
         }
         MutableState deleteAllConfirmVisible$delegate = (MutableState) deleteAllValue;

         Object deleteFailedValue = composer.rememberedValue();
         if (deleteFailedValue == empty) {
            deleteFailedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(deleteFailedValue);
         }
         MutableState deleteFailedDialogVisible$delegate = (MutableState) deleteFailedValue;

         Object networkErrorValue = composer.rememberedValue();
         if (networkErrorValue == empty) {
            networkErrorValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(networkErrorValue);
         }
         MutableState networkErrorDialogVisible$delegate = (MutableState) networkErrorValue;

         Unit unit = Unit.INSTANCE;
         boolean invalid = composer.changed(resolvedViewModel);
         Object startEffect = composer.rememberedValue();
         // Rebuilt only when the view model instance changes, so the same effect object is handed
         // to LaunchedEffect across recompositions.
         if (invalid || startEffect == empty) {
            startEffect = new ViewModelEffect(resolvedViewModel, null, 7);
            composer.updateRememberedValue(startEffect);
         }
         // Keyed on Unit, so the start effect runs once when the screen enters composition and is
         // not restarted afterwards.
         androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, (Function2) startEffect, composer, 0);

         // The lifecycle effect is rebuilt when any of the five captured values changes, so it
         // never holds a stale view model, lifecycle, helper or context.
         boolean invalid$iv = composer.changed(resolvedViewModel) | composer.changed(lifecycle) | composer.changed(navigateToDetail$delegate) | composer.changed(distributor) | composer.changed(context);
         Object lifecycleEffect = composer.rememberedValue();
         if (invalid$iv || lifecycleEffect == empty) {
            // The effect gets the dialog and selection states, so events it observes can open
            // dialogs or change the selection from outside the UI tree.
            lifecycleEffect = new HistoryLifecycleEffect(resolvedViewModel, lifecycle, distributor, context, deleteAllConfirmVisible$delegate,
                  deleteFailedDialogVisible$delegate, navigateToDetail$delegate, selectedItem$delegate, networkErrorDialogVisible$delegate, null);
            composer.updateRememberedValue(lifecycleEffect);
         }
         // Keyed on the lifecycle, so a new lifecycle owner cancels the running effect and starts
         // it again.
         androidx.compose.runtime.EffectsKt.LaunchedEffect(lifecycle, (Function2) lifecycleEffect, composer, 0);

         // The column fills the available size, takes the theme's background colour, and then gets
         // the screen's insets.
         Modifier $this$then$iv = HistoryWatchUi.applyInsets(BackgroundModifiers.background(modifier1.then(SizeModifiers.fillMaxSize), composer.consume(ColorLocals.LOCAL).background, BackgroundModifiers.DEFAULT_SHAPE), HistoryWatchUi.DEFAULT_INSETS);
         androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, BoxAlignment.start, composer, 0);
         int compositeKey = composer.getCompoundKeyHash();
         CompositionLocalMap localMap$iv = composer.getCurrentCompositionLocalMap();
         Modifier it$iv$iv = ModifierMaterializer.materialize(composer, $this$then$iv);
         androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
         // Standard layout-node emission: a new node is created while inserting, and on later
         // passes the existing node is reused.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
         } else {
            composer.useNode();
         }

         // Measure policy, locals, key hash and modifier must be set on the node before its
         // children are emitted.
         ComposerSetter.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
         ComposerSetter.set(composer, localMap$iv, NodeSetters.SET_LOCALS);
         ComposerSetter.set(composer, compositeKey, NodeSetters.SET_KEY_HASH);
         NodeUpdater.updateKeyHash(composer);
         ComposerSetter.set(composer, it$iv$iv, NodeSetters.SET_MODIFIER);

         // The content header and the list each read uiState on their own, so both see the same
         // current value within this pass.
         HistoryWatchUiState contentState = (HistoryWatchUiState) uiState.getValue();
         boolean contentIntentChanged = composer.changed(resolvedViewModel);
         Object contentIntent = composer.rememberedValue();
         if (contentIntentChanged || contentIntent == empty) {
            // A bound reference to the view model's processIntent, rebuilt only when the view
            // model changes, so the child gets a stable callback.
            contentIntent = new ProcessIntentReference(1, resolvedViewModel, LabelSyncViewModel.class, "processIntent", "processIntent(Lcom/ralromex/history/watch/contract/HistoryWatchIntent;)V", 0, 15);
            composer.updateRememberedValue(contentIntent);
         }
         // Only the stateUpdate change bits are shifted into this call's flag positions; the fixed
         // bit is added for the child's own skipping.
         HistoryWatchUi.HistoryWatchContent(contentState, isTablet, stateUpdate, (Function1) (kotlin.reflect.KFunction) contentIntent, composer, flags << 3 & 0x380 | 8);

         HistoryWatchUiState listState = (HistoryWatchUiState) uiState.getValue();
         boolean changedInstance$iv = composer.changed(resolvedViewModel);
         Object listIntent = composer.rememberedValue();
         if (changedInstance$iv || listIntent == empty) {
            // A second processIntent reference for the list, kept in its own remembered slot.
            listIntent = new ProcessIntentReference(1, resolvedViewModel, LabelSyncViewModel.class, "processIntent", "processIntent(Lcom/ralromex/history/watch/contract/HistoryWatchIntent;)V", 0, 16);
            composer.updateRememberedValue(listIntent);
         }
         viewModel1 = resolvedViewModel;

         Function1 onIntent = (Function1) (kotlin.reflect.KFunction) listIntent;
         Object filterValue = composer.rememberedValue();
         if (filterValue == empty) {
            // The filter and select lambdas do not depend on the view model, so each is created
            // once and kept for the life of the composition.
            filterValue = new FilterBase(13);
            composer.updateRememberedValue(filterValue);
         }
         Function1 filter = (Function1) filterValue;
         Object selectValue = composer.rememberedValue();
         if (selectValue == empty) {
            selectValue = new LambdaWrapper2(7, selectedItem$delegate);
            composer.updateRememberedValue(selectValue);
         }
         // The list gets a weight of 1 with fill, so it takes the column's remaining height below
         // the content header.
         HistoryListUi.HistoryList(listState, onIntent, filter, (Function1) selectValue, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), composer, 3464, 0);
         // Closes the column node; the dialogs below are emitted outside it.
         composer.endNode();

         // Delete-all confirmation: shown while its flag is true, and the cancel or dismiss
         // lambdas set the flag back.
         if ((Boolean) deleteAllConfirmVisible$delegate.getValue()) {
            // Each branch opens and closes its own replace group, so the group structure stays
            // apart whether or not the dialog is shown.
            composer.startReplaceGroup(-587259639);
            TdsDialogData.Title title = new TdsDialogData.Title(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.history_watch_delete_all_confirm_title, composer, 0), false);
            String confirmText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.history_watch_delete_all_confirm_desc, composer, 0);
            String deleteText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.common_delete, composer, 0);
            boolean deleteChanged = composer.changed(viewModel1);
            Object deleteValue = composer.rememberedValue();
            if (deleteChanged || deleteValue == empty) {
               // The delete action captures the view model and the confirm flag, and it is rebuilt
               // when the view model changes.
               deleteValue = new WatchHistoryClearAction(10, viewModel1, deleteAllConfirmVisible$delegate);
               composer.updateRememberedValue(deleteValue);
            }

            Function1 deleteClick = (Function1) deleteValue;
            deleteText.getClass();
            deleteClick.getClass();
            TdsDialogData.ButtonAction deleteButton = new TdsDialogData.ButtonAction(new UiText.Raw(deleteText), deleteClick);
            String cancelText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.common_cancel, composer, 0);
            Object cancelValue = composer.rememberedValue();
            if (cancelValue == empty) {
               // Cancel only works on the confirm flag; nothing is sent to the view model.
               cancelValue = new LambdaWrapper2(8, deleteAllConfirmVisible$delegate);
               composer.updateRememberedValue(cancelValue);
            }

            Function1 cancelClick = (Function1) cancelValue;
            cancelText.getClass();
            cancelClick.getClass();
            TdsDialogData.ButtonAction cancelButton = new TdsDialogData.ButtonAction(new UiText.Raw(cancelText), cancelClick);
            TdsDialogData dialogData = new TdsDialogData(title, confirmText, null, deleteButton, cancelButton, 313);
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
               // The dismiss lambda also only works on the same flag, so closing the dialog from
               // outside counts as a cancel.
               dismissValue = new ActionLambda5(8, deleteAllConfirmVisible$delegate);
               composer.updateRememberedValue(dismissValue);
            }

            TdsDialogComponents.TdsDialog(dialogData, (Function0) dismissValue, null, composer, 48, 4);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-586373597);
            composer.endReplaceGroup();
         }

         // Delete-failed notice: a title with one confirm button, shown while its flag is true.
         if ((Boolean) deleteFailedDialogVisible$delegate.getValue()) {
            composer.startReplaceGroup(-586327097);
            TdsDialogData.Title title = new TdsDialogData.Title(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.historywatch_msgboxdeletefail, composer, 0), false);
            String confirmText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.common_confirm, composer, 0);
            Object confirmValue = composer.rememberedValue();
            if (confirmValue == empty) {
               // Confirm and dismiss each get the failed flag, so either one closes this dialog.
               confirmValue = new LambdaWrapper2(9, deleteFailedDialogVisible$delegate);
               composer.updateRememberedValue(confirmValue);
            }

            Function1 confirmClick = (Function1) confirmValue;
            confirmText.getClass();
            confirmClick.getClass();
            TdsDialogData.ButtonAction confirmButton = new TdsDialogData.ButtonAction(new UiText.Raw(confirmText), confirmClick);
            // Unlike the confirm dialog, this one has no description and no second button.
            TdsDialogData dialogData = new TdsDialogData(title, null, null, confirmButton, null, 445);
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
               dismissValue = new ActionLambda5(9, deleteFailedDialogVisible$delegate);
               composer.updateRememberedValue(dismissValue);
            }

            TdsDialogComponents.TdsDialog(dialogData, (Function0) dismissValue, null, composer, 48, 4);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-585869661);
            composer.endReplaceGroup();
         }

         // Network-error notice, built the same way as the delete-failed dialog but driven by its
         // own flag.
         if ((Boolean) networkErrorDialogVisible$delegate.getValue()) {
            composer.startReplaceGroup(-585820061);
            TdsDialogData.Title title = new TdsDialogData.Title(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.dialog_network_disconnected, composer, 0), false);
            String confirmText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.common_confirm, composer, 0);
            Object confirmValue = composer.rememberedValue();
            if (confirmValue == empty) {
               confirmValue = new LambdaWrapper2(10, networkErrorDialogVisible$delegate);
               composer.updateRememberedValue(confirmValue);
            }

            Function1 confirmClick = (Function1) confirmValue;
            confirmText.getClass();
            confirmClick.getClass();
            TdsDialogData.ButtonAction confirmButton = new TdsDialogData.ButtonAction(new UiText.Raw(confirmText), confirmClick);
            TdsDialogData dialogData = new TdsDialogData(title, null, null, confirmButton, null, 445);
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
               dismissValue = new ActionLambda5(10, networkErrorDialogVisible$delegate);
               composer.updateRememberedValue(dismissValue);
            }

            TdsDialogComponents.TdsDialog(dialogData, (Function0) dismissValue, null, composer, 48, 4);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-585358781);
            composer.endReplaceGroup();
         }
      } else {
         // On the skip path the incoming modifier and view model are passed on unchanged, so a
         // later restart calls the screen with the same values.
         composer.skipToGroupEnd();
         modifier1 = composeModifier;
         viewModel1 = viewModel;
      }

      // A null scope means there is nothing to restart; otherwise the lambda recomposes this
      // screen with the original arguments and change flags.
      ScopeUpdateScope $this$End$iv = composer.endRestartGroup();
      if ($this$End$iv != null) {
         $this$End$iv.updateScope((Function2) new ContentLambda16(navigateToDetail, stateUpdate, modifier1, viewModel1, changed, 9));
      }
   }
}
