/*
 * Renders the purchase history screen in Compose. It resolves a Hilt view model when none is
 * supplied, remembers a ShareLauncher and two pieces of state, and starts two effects. It then
 * lays out a title bar and the purchase list in a full-size column, plus a network-disconnected
 * dialog when flagged. UI state comes from the view model's flow, collected with the lifecycle,
 * and list events go to the view model's processIntent. Remembered values are read from the
 * composer in a fixed order, so the remembering steps must run in the same order on every
 * composition.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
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

public abstract class PurchaseHistoryUi {
    /**
     * changedFlags carries the caller's change bits for each parameter, and bit 0 of it takes part
     * in deciding whether the body must run.
     */
    public static final void PurchaseHistoryScreen(final Function1 function1, final StateUpdateAction stateUpdateAction, Modifier combinableContext, PurchasedContentsViewModel purchasedContentsViewModel, Composer composer, final int changedFlags) {
        composer.startRestartGroup(1112833521);
        // Each parameter has a 3-bit slot: 4 or 32 mark function1 or stateUpdateAction as changed,
        // and 2 or 16 mark them as unchanged; 1408 always sets bits 128, 256 and 1024 in the later
        // slots.
        int dirty = changedFlags | (composer.changed(function1) ? 4 : 2) | (composer.changed(stateUpdateAction) ? 32 : 16) | 1408;
        PurchasedContentsViewModel viewModel;
        Modifier modifier;
        // Example: changedFlags 0 with both parameters unchanged gives dirty 2|16|1408 = 1426, and
        // 1426 & 1171 = 1170, so the body may be skipped. A changed function1 sets 4 instead of 2,
        // the masked value no longer equals 1170, and the body runs.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            composer.startDefaults();
            int defaultsDirty;
            // With bit 0 of changedFlags set and the composer not skipping, the default-value
            // group is skipped and the caller's modifier and view model are used as given.
            if ((changedFlags & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                viewModel = purchasedContentsViewModel;
                // -7169 clears bits 1024, 2048 and 4096, the view-model slot, in both branches.
                defaultsDirty = dirty & -7169;
                modifier = combinableContext;
            } else {
                // Otherwise the view model is built from the current ViewModelStoreOwner with a
                // Hilt factory and the owner's default creation extras, or empty extras if the
                // owner has none, and the modifier falls back to Modifier.Companion.
                androidx.lifecycle.ViewModelStoreOwner storeOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (storeOwner == null) {
                    // With no owner no view model can be built, so the error is reported and the
                    // function returns.
                    CoroutineErrors.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(storeOwner, composer, 0);
                androidx.lifecycle.viewmodel.CreationExtras extras = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                viewModel = androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(PurchasedContentsViewModel.class, storeOwner, null, factory, extras, composer, 0, 0);
                modifier = Modifier.Companion;
                defaultsDirty = dirty & -7169;
            }
            composer.endDefaults();
            // Keeps function1's slot (2, 4, 8); a value of 4 later means function1 changed in this
            // call.
            int functionBits = defaultsDirty & 14;
            // Wrapping function1 in updated state lets the screen effect read the latest callback
            // through one stable holder.
            androidx.compose.runtime.State updatedFunction = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(function1, composer, 0);
            Context context2 = (Context) composer.consume(CompositionLocals.LocalContext);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The ShareLauncher is built only on first composition, from the HistoryEntryPoint
            // fetched through the application context, and is reused afterwards.
            if (rememberedValue == empty) {
                context2.getClass();
                Context applicationContext = context2.getApplicationContext();
                applicationContext.getClass();
                CoreComponent coreComponent = (CoreComponent) EntryPointAccessors.fromApplication(applicationContext, HistoryEntryPoint.class);
                ShareLauncher shareLauncher = new ShareLauncher(coreComponent.createTokenInterceptor(), coreComponent.sinkProvider.get());
                composer.updateRememberedValue(shareLauncher);
                rememberedValue = shareLauncher;
            }
            ShareLauncher launcher = (ShareLauncher) rememberedValue;
            final androidx.compose.runtime.State collectFlowWithLifecycle = AppComposeUtils.collectFlowWithLifecycle(viewModel.uiStateFlow, composer, 0);
            androidx.lifecycle.Lifecycle lifecycle = composer.consume(LifecycleLocals.owner).getLifecycle();
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                // pendingState starts as null and is shared with the screen effect and with the
                // section's last callback.
                rememberedValue2 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue2);
            }
            final androidx.compose.runtime.MutableState pendingState = (androidx.compose.runtime.MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                // showDisconnectedDialog starts as false; the screen effect and the dialog
                // callbacks share it, and a true value shows the dialog below.
                rememberedValue3 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue3);
            }
            final androidx.compose.runtime.MutableState showDisconnectedDialog = (androidx.compose.runtime.MutableState) rememberedValue3;
            Unit unit = Unit.INSTANCE;
            boolean changed = composer.changed(viewModel);
            Object rememberedValue4 = composer.rememberedValue();
            // The first effect block is rebuilt only when the view model instance changes; it is
            // passed to launchedEffect with Unit as its key.
            if (changed || rememberedValue4 == empty) {
                rememberedValue4 = new SuspendBlock2(viewModel, null, 17);
                composer.updateRememberedValue(rememberedValue4);
            }
            ComposeEffects.launchedEffect(composer, unit, (Function2) rememberedValue4);
            // A change to any of the view model, lifecycle, updated-state holder, launcher or
            // context rebuilds the screen effect block, and that effect is keyed on the lifecycle.
            boolean changed2 = composer.changed(viewModel) | composer.changed(lifecycle) | composer.changedInstance(updatedFunction) | composer.changed(launcher) | composer.changed(context2);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed2 || rememberedValue5 == empty) {
                rememberedValue5 = new ScreenEffectBlock(viewModel, lifecycle, launcher, context2, updatedFunction, pendingState, showDisconnectedDialog, null, 5);
                composer.updateRememberedValue(rememberedValue5);
            }
            ComposeEffects.launchedEffect(composer, lifecycle, (Function2) rememberedValue5);
            // The caller's modifier comes first; the column then fills its space, is painted with
            // the theme background in a rectangle and gets the default insets.
            Modifier clip = HistoryWatchUi.applyInsets(BackgroundKt.background(modifier.then(SizeModifiers.fillMaxSize), composer.consume(SharedConfig.colors).background, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), HistoryWatchUi.DEFAULT_INSETS);
            MeasurePolicy rememberBoxMeasurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, BoxAlignment.start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clip);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // A node is created only while the composer is inserting; on recomposition the
            // existing node is reused and the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(LayoutNodeFactory.Constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, rememberBoxMeasurePolicy, NodeSetters.SetMeasurePolicy);
            NodeUpdater.set(composer, currentCompositionLocalScope, NodeSetters.SetResolvedCompositionLocals);
            NodeUpdater.set(composer, keyHash, NodeSetters.SetCompositeKeyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(composer, materialized, NodeSetters.SetModifier);
            // defaultsDirty & 112 passes on only stateUpdateAction's change bits (16, 32, 64) to
            // the title bar.
            BackgroundUtils.TitleBar(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.historypurchase_standalone_title, composer, 0), stateUpdateAction, null, null, null, null, null, null, composer, defaultsDirty & 112, 252);
            PurchasedContentsUiState purchasedContentsUiState = (PurchasedContentsUiState) collectFlowWithLifecycle.getValue();
            boolean changed3 = composer.changed(viewModel);
            Object rememberedValue6 = composer.rememberedValue();
            if (changed3 || rememberedValue6 == empty) {
                EventRouterFunction eventRouterFunction = new EventRouterFunction(1, viewModel, PurchasedContentsViewModel.class, "processIntent", "processIntent(Lcom/ralromex/history/purchase/contract/PurchasedContentsIntent;)V", 0, 18);
                composer.updateRememberedValue(eventRouterFunction);
                rememberedValue6 = eventRouterFunction;
            }
            Function1 function12 = (Function1) ((kotlin.reflect.KFunction) rememberedValue6);
            // True only when function1 changed in this call, which forces its wrapping callback to
            // be rebuilt.
            boolean functionChanged = functionBits == 4;
            Object rememberedValue7 = composer.rememberedValue();
            if (functionChanged || rememberedValue7 == empty) {
                rememberedValue7 = new IndexedCallback(function1, 29);
                composer.updateRememberedValue(rememberedValue7);
            }
            Function0 function0 = (Function0) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            // Remembered once with no key, since it takes nothing from the parameters.
            if (rememberedValue8 == empty) {
                rememberedValue8 = new SwitchingFunction(5);
                composer.updateRememberedValue(rememberedValue8);
            }
            Function1 function13 = (Function1) rememberedValue8;
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == empty) {
                rememberedValue9 = new LambdaWrapper2(26, pendingState);
                composer.updateRememberedValue(rememberedValue9);
            }
            // The weight element gives the section the column's remaining space after the title
            // bar.
            PurchaseHistorySections.PurchaseHistorySection(purchasedContentsUiState, function12, function0, function13, (Function1) rememberedValue9, new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true), composer, 27656, 0);
            composer.endNode();
            // The dialog group and its empty counterpart use different keys, so switching between
            // them replaces the group rather than reusing its slots.
            if (((Boolean) showDisconnectedDialog.getValue()).booleanValue()) {
                composer.startReplaceGroup(-426264847);
                String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.dialog_network_disconnected, composer, 0);
                TdsDialogData.Title title = new TdsDialogData.Title(stringResource, false);
                String stringResource2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.common_confirm, composer, 0);
                Object rememberedValue10 = composer.rememberedValue();
                if (rememberedValue10 == empty) {
                    // Both the confirm button callback and the dismiss callback capture
                    // showDisconnectedDialog, and each is remembered once.
                    rememberedValue10 = new LambdaWrapper2(27, showDisconnectedDialog);
                    composer.updateRememberedValue(rememberedValue10);
                }
                TdsDialogData.ButtonAction buttonAction = new TdsDialogData.ButtonAction(new UiText.Raw(stringResource2), (Function1) rememberedValue10);
                TdsDialogData tdsDialogData = new TdsDialogData(title, null, null, buttonAction, null, 445);
                Object rememberedValue11 = composer.rememberedValue();
                if (rememberedValue11 == empty) {
                    rememberedValue11 = new ActionLambda5(27, showDisconnectedDialog);
                    composer.updateRememberedValue(rememberedValue11);
                }
                TdsDialogComponents.TdsDialog(tdsDialogData, (Function0) rememberedValue11, null, composer, 48, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-425803567);
                composer.endReplaceGroup();
            }
        } else {
            // On the skipped path nothing is recomposed, and the caller's modifier and view model
            // are kept for the restart lambda.
            composer.skipToGroupEnd();
            modifier = combinableContext;
            viewModel = purchasedContentsViewModel;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // endRestartGroup returns null when nothing the body read can invalidate it; otherwise the
        // lambda reruns this function with the same arguments and changedFlags.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new ContentLambda16(function1, stateUpdateAction, modifier, viewModel, changedFlags, 26));
        }
    }
}
