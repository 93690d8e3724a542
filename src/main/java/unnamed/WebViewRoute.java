/*
 * Composes a web view screen. It first obtains a WebViewModel from the current
 * ViewModelStoreOwner, passing the url as default arguments through creation extras, and then
 * shows either a not-allowed notice or the page. For a whitelisted url it collects the page, ui
 * and progress flows and registers back, lifecycle and launched effects that drive the model. It
 * then hands the WebView and its callbacks to WebPageContent. A second dialog appears whenever
 * dialogState holds a TvingShowDialogAction. Each object is cached with rememberedValue and
 * rebuilt only when its inputs change, so the sequence of remember calls must stay the same on
 * every composition.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.core.ui.model.UiText;
import com.ralromex.core.webkit.js.model.DialogInfo;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import net.cj.cjhv.gs.tving.R;

public abstract class WebViewRoute {

    /**
     * The modifier parameter is only used when the group is skipped. On an executed pass, the
     * restarter is handed Modifier.Companion instead.
     */
    public static final void WebViewScreen(String url, Function1 onResult, ReceiverActionFunction receiverAction, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-226683720);
        // Builds the change mask by ORing the caller's i with one bit pair per argument. url is
        // compared by equality, while the two callbacks are compared by instance. For example, a
        // new url adds 4 and an unchanged one adds 2, and the urlChanged test below checks for
        // that 4.
        int $dirty1 = i | (composer.changed(url) ? 4 : 2) | (composer.changedInstance(onResult) ? 32 : 16) | (composer.changedInstance(receiverAction) ? 256 : 128) | 0xc00;
        Modifier modifier2;
        // The body runs unless the mask shows no argument changed and the composer allows
        // skipping; otherwise the group is skipped and the previous output stays.
        if (composer.shouldExecute(($dirty1 & 0x493) != 1170, $dirty1 & 1)) {
            // Both callbacks are wrapped in updated states, so long-running effects that hold
            // these State objects read the newest onResult and receiverAction without being
            // rebuilt.
            State onResultState = SnapshotStateKt.rememberUpdatedState(onResult, composer, 0);
            State receiverActionState = SnapshotStateKt.rememberUpdatedState(receiverAction, composer, 0);
            Context context = composer.consume(AndroidLocals.localContext);
            Activity activityHostOrNull = ActivityUtils.findActivity(context);
            // The host must be a ComponentActivity: it supplies the fallback ViewModel factory and
            // the application context used below.
            ComponentActivity componentActivity = (ComponentActivity) activityHostOrNull;
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            // No ViewModel can be obtained without an owner, so the function reports the failure
            // and returns before composing anything else.
            if (viewModelStoreOwner == null) {
                CoroutineErrors.fail("MyRoute requires a ViewModelStoreOwner (nav3 entry)");
                return;
            }
            // True only when the url bits of the mask equal 4, meaning the url changed since the
            // last composition. In that case the cached arguments bundle is rebuilt.
            boolean urlChanged = ($dirty1 & 0xe) == 4;
            Object objQ = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The bundle holding the url under KEY_WEB_VIEW_URI is cached across recompositions
            // and recreated only for a new url or on first composition.
            if (urlChanged || objQ == empty) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_WEB_VIEW_URI", url);
                objQ = bundle;
                composer.updateRememberedValue(objQ);
            }
            Bundle bundle2 = (Bundle) objQ;
            boolean hasDefaults = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory;
            HasDefaultViewModelProviderFactory defaultsOwner = hasDefaults ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
            CreationExtras extras;
            // Owners without default extras, or whose extras are null, fall back to the empty
            // extras.
            if (defaultsOwner == null || (extras = defaultsOwner.getDefaultViewModelCreationExtras()) == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
            boolean zF = composer.changed(extras) | composer.changed(bundle2);
            Object objQ2 = composer.rememberedValue();
            // Copies the base extras and adds the url bundle under DEFAULT_ARGS_KEY, so a
            // SavedStateHandle created for the model can see the url. The copy is rebuilt whenever
            // either the base extras or the bundle changes.
            if (zF || objQ2 == empty) {
                MutableCreationExtras extras3 = new MutableCreationExtras(extras);
                CreationExtras.Key key = SavedStateHandleSupport.DEFAULT_ARGS_KEY;
                extras3.set(key, bundle2);
                objQ2 = extras3;
                composer.updateRememberedValue(objQ2);
            }
            MutableCreationExtras mutableExtras = (MutableCreationExtras) objQ2;
            boolean zF2 = composer.changed(viewModelStoreOwner) | composer.changed(componentActivity);
            Object objQ3 = composer.rememberedValue();
            if (zF2 || objQ3 == empty) {
                HasDefaultViewModelProviderFactory factoryOwner = hasDefaults ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                // Uses the owner's default factory when it has one and otherwise the activity's.
                // Either way, the result is passed with the activity to Hilt's getActivityFactory.
                if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                }
                objQ3 = DefaultViewModelFactories.getActivityFactory(componentActivity, defaultViewModelProviderFactory);
                composer.updateRememberedValue(objQ3);
            }
            ViewModelProvider.Factory viewModelFactory = (ViewModelProvider.Factory) objQ3;
            // Obtains the model from the owner using the cached factory and the extras that carry
            // the url.
            WebViewModel viewModel = (WebViewModel) PainterResources.viewModel(Reflection.getOrCreateKotlinClass(WebViewModel.class), viewModelStoreOwner, null, viewModelFactory, mutableExtras, composer);
            ScreenStateProvider screenStateProvider = (ScreenStateProvider) composer.consume(Surface2Holder.localScreenStateProvider);
            Object objQ4 = composer.rememberedValue();
            // Remembered with no key, so a single Navigator2 instance is kept for every later
            // recomposition of this call site.
            if (objQ4 == empty) {
                Context applicationContext = componentActivity.getApplicationContext();
                EntryPointAccessors.fromApplication(applicationContext, WebEntryPoint.class);
                objQ4 = new Navigator2();
                composer.updateRememberedValue(objQ4);
            }
            Navigator2 navigator = (Navigator2) objQ4;
            TabReselectHolder hostState = (TabReselectHolder) composer.consume(ScreenStateKey.INSTANCE.getLocalTabReselect());
            boolean isWhitelisted = viewModel.isWhitelisted;
            Modifier defaultModifier = Modifier.Companion;
            if (!isWhitelisted) {
                // Page is not allowed: only the whitelist notice is shown.
                composer.startReplaceGroup(-1444383251);
                // showDialog starts true and is remembered without keys. Both the confirm handler
                // and the dismiss handler below receive this same state.
                Object objQ5 = composer.rememberedValue();
                if (objQ5 == empty) {
                    objQ5 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(objQ5);
                }
                MutableState showDialog = (MutableState) objQ5;
                if ((Boolean) showDialog.getValue()) {
                    composer.startReplaceGroup(-1444283958);
                    TdsDialogData.Title title = new TdsDialogData.Title(StringResources.stringResource(R.string.web_view_allow_web_view_url_title, composer), false);
                    String description = StringResources.stringResource(R.string.web_view_allow_web_view_url, composer);
                    String confirmTitle = StringResources.stringResource(R.string.common_confirm, composer);
                    Object objQ6 = composer.rememberedValue();
                    if (objQ6 == empty) {
                        objQ6 = new LambdaWrapper2(24, showDialog);
                        composer.updateRememberedValue(objQ6);
                    }
                    Function1 onConfirm = (Function1) objQ6;
                    TdsDialogData.ButtonAction confirm = new TdsDialogData.ButtonAction(new UiText.Raw(confirmTitle), onConfirm);
                    TdsDialogData tdsDialogData = new TdsDialogData(title, description, null, confirm, null, 441);
                    Object objQ7 = composer.rememberedValue();
                    if (objQ7 == empty) {
                        objQ7 = new ActionLambda5(24, showDialog);
                        composer.updateRememberedValue(objQ7);
                    }
                    TdsDialogComponents.TdsDialog(tdsDialogData, (Function0) objQ7, null, composer, 48, 4);
                    composer.endReplaceGroup();
                } else {
                    // An empty replace group keeps the group structure matching whether or not the
                    // notice is shown.
                    composer.startReplaceGroup(-1443699670);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                // This branch closes the restart group itself and returns early. The restarter
                // gets Modifier.Companion and a last argument of 1, whereas the normal path passes
                // 0.
                ScopeUpdateScope scopeUpdateU = composer.endRestartGroup();
                if (scopeUpdateU != null) {
                    scopeUpdateU.updateScope(new WebViewRouteRestarter(url, onResult, receiverAction, defaultModifier, i, 1));
                    return;
                }
                return;
            }
            // An empty replace group stands in for the notice branch, so both paths open a group
            // at this position.
            composer.startReplaceGroup(-1443678838);
            composer.endReplaceGroup();
            Lifecycle lifecycle = composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner()).getLifecycle();
            View scrollState = composer.consume(AndroidLocals.localView);
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            // Gives the top system-bar inset in pixels for the current density. It is one of the
            // inputs that rebuild the WebEventsEffect object.
            int topInset = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6).getTop(density);
            Configuration configuration = composer.consume(AndroidLocals.localConfiguration);
            State pageState = AppComposeUtils.collectFlowWithLifecycle(viewModel.pageState, composer, 0);
            // uiState uses WebViewLoadingState.INSTANCE as its initial value until the model's
            // flow supplies one.
            State uiState = AppComposeUtils.collectStateWithLifecycle(viewModel.uiState, WebViewLoadingState.INSTANCE, composer);
            State progressState = AppComposeUtils.collectFlowWithLifecycle(viewModel.progressState, composer, 0);
            Object objQ9 = composer.rememberedValue();
            if (objQ9 == empty) {
                // A null value means no page-requested dialog; a TvingShowDialogAction stored here
                // brings up the second dialog at the end of this function.
                objQ9 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objQ9);
            }
            MutableState dialogState = (MutableState) objQ9;
            // Rebuilt when the model instance changes or when the receiverAction bits of the mask
            // equal 256, which marks a new callback instance.
            boolean z = composer.changedInstance(viewModel) | ($dirty1 & 0x380) == 256;
            Object objQ10 = composer.rememberedValue();
            if (z || objQ10 == empty) {
                objQ10 = new ActionThunk(18, viewModel, receiverAction);
                composer.updateRememberedValue(objQ10);
            }
            // Back presses run the ActionThunk built from the model and receiverAction.
            ModifierAndHandlers.backHandler(false, (Function0) objQ10, composer, 0, 1);
            Lifecycle.Event event = Lifecycle.Event.ON_START;
            boolean zH = composer.changedInstance(viewModel);
            Object objQ11 = composer.rememberedValue();
            if (zH || objQ11 == empty) {
                objQ11 = new WebViewModelAction(viewModel, 1);
                composer.updateRememberedValue(objQ11);
            }
            // ON_START and ON_RESUME each run a model action, and both are rebuilt whenever the
            // model instance changes.
            LifecycleEffects.onEvent(event, null, (Function0) objQ11, composer, 6);
            Lifecycle.Event event2 = Lifecycle.Event.ON_RESUME;
            boolean zH2 = composer.changedInstance(viewModel);
            Object objQ12 = composer.rememberedValue();
            if (zH2 || objQ12 == empty) {
                objQ12 = new WebViewModelAction(viewModel, 2);
                composer.updateRememberedValue(objQ12);
            }
            LifecycleEffects.onEvent(event2, null, (Function0) objQ12, composer, 6);
            Object objQ13 = composer.rememberedValue();
            if (objQ13 == empty) {
                objQ13 = new DefaultValueSupplier(26);
                composer.updateRememberedValue(objQ13);
            }
            // ON_START gets a second handler here, and ON_STOP gets one below. These two suppliers
            // capture nothing but a number, so they are remembered once and never rebuilt.
            LifecycleEffects.onEvent(event, null, (Function0) objQ13, composer, 390);
            Lifecycle.Event event3 = Lifecycle.Event.ON_STOP;
            Object objQ14 = composer.rememberedValue();
            if (objQ14 == empty) {
                objQ14 = new DefaultValueSupplier(27);
                composer.updateRememberedValue(objQ14);
            }
            LifecycleEffects.onEvent(event3, null, (Function0) objQ14, composer, 390);
            boolean zH3 = composer.changedInstance(hostState) | composer.changedInstance(viewModel);
            Object objQ15 = composer.rememberedValue();
            if (zH3 || objQ15 == empty) {
                // This coroutine takes the tab-reselect holder and the model, and the holder is
                // also passed as the effect key.
                objQ15 = new NidOAuthFlowCoroutine(hostState, viewModel, null, 14);
                composer.updateRememberedValue(objQ15);
            }
            ComposeEffects.launchedEffect(composer, hostState, (Function2) objQ15);
            // The orientation value is passed as the key of the orientation effect, and the effect
            // object itself is rebuilt when the configuration or model instance changes.
            Integer numValueOf = configuration.orientation;
            boolean zH4 = composer.changedInstance(configuration) | composer.changedInstance(viewModel);
            Object objQ16 = composer.rememberedValue();
            if (zH4 || objQ16 == empty) {
                objQ16 = new OrientationEffect(configuration, viewModel, null);
                composer.updateRememberedValue(objQ16);
            }
            ComposeEffects.launchedEffect(composer, numValueOf, (Function2) objQ16);
            // The screen-state effect takes the provider, the lifecycle and the model, and is
            // keyed by the lifecycle.
            boolean zH5 = composer.changedInstance(screenStateProvider) | composer.changedInstance(lifecycle) | composer.changedInstance(viewModel);
            Object objQ17 = composer.rememberedValue();
            if (zH5 || objQ17 == empty) {
                objQ17 = new DispatchingSuspendLambda(screenStateProvider, lifecycle, viewModel, null, 27);
                composer.updateRememberedValue(objQ17);
            }
            ComposeEffects.launchedEffect(composer, lifecycle, (Function2) objQ17);
            // A change in any of these eleven inputs rebuilds the effect object. dialogState is
            // passed but is not an input, because its remembered MutableState instance never
            // changes.
            boolean zH6 = composer.changedInstance(viewModel) | composer.changedInstance(lifecycle) | composer.changedInstance(navigator) | composer.changedInstance(componentActivity) | composer.changed(density) | composer.changedInstance(scrollState) | composer.changed(topInset) | composer.changedInstance(context) | composer.changed(receiverActionState) | composer.changedInstance(screenStateProvider) | composer.changed(onResultState);
            Object objQ18 = composer.rememberedValue();
            if (zH6 || objQ18 == empty) {
                // Receives the two State wrappers rather than the raw callbacks, so it reads the
                // latest onResult and receiverAction even when the object itself is kept.
                objQ18 = new WebEventsEffect(viewModel, lifecycle, navigator, componentActivity, density, screenStateProvider, context, scrollState, topInset, receiverActionState, dialogState, onResultState, null);
                composer.updateRememberedValue(objQ18);
            }
            ComposeEffects.launchedEffect(composer, lifecycle, (Function2) objQ18);
            boolean zH7 = composer.changedInstance(viewModel) | composer.changedInstance(lifecycle);
            Object objQ19 = composer.rememberedValue();
            if (zH7 || objQ19 == empty) {
                objQ19 = new NidOAuthFlowCoroutine(viewModel, lifecycle, null, 13);
                composer.updateRememberedValue(objQ19);
            }
            ComposeEffects.launchedEffect(composer, lifecycle, (Function2) objQ19);
            Modifier fillSize = SizeModifiers.fillMaxSize;
            WebViewBundle webViewBundle = (WebViewBundle) pageState.getValue();
            // A null page bundle gives a null WebView, which is passed to WebPageContent
            // unchanged.
            WebView content = webViewBundle != null ? webViewBundle.getWebView() : null;
            WebViewUiState webViewUiState = (WebViewUiState) uiState.getValue();
            boolean zH8 = composer.changedInstance(viewModel);
            Object objQ20 = composer.rememberedValue();
            if (zH8 || objQ20 == empty) {
                // A bound reference to viewModel.refresh(), rebuilt only when the model instance
                // changes.
                objQ20 = new NoArgFunctionRef(0, viewModel, WebViewModel.class, "refresh", "refresh()V", 0, 11);
                composer.updateRememberedValue(objQ20);
            }
            NoArgFunctionRef refreshRef = (NoArgFunctionRef) objQ20;
            boolean zH9 = composer.changedInstance(viewModel);
            Object objQ21 = composer.rememberedValue();
            if (zH9 || objQ21 == empty) {
                // A bound reference to the model's one-boolean updateScrollPosition, passed on as
                // the scroll callback.
                objQ21 = new OneArgFunctionRef(1, viewModel, WebViewModel.class, "updateScrollPosition", "updateScrollPosition(Z)V", 0, 16);
                composer.updateRememberedValue(objQ21);
            }
            OneArgFunctionRef scrollRef = (OneArgFunctionRef) objQ21;
            boolean zH10 = composer.changedInstance(viewModel);
            Object objQ22 = composer.rememberedValue();
            if (zH10 || objQ22 == empty) {
                objQ22 = new WebViewModelAction(viewModel, 0);
                composer.updateRememberedValue(objQ22);
            }
            Function0 action = (Function0) objQ22;
            Function0 refresh = (Function0) refreshRef;
            boolean progressChanged = composer.changed(progressState);
            Object objQ23 = composer.rememberedValue();
            // Progress is passed as a no-argument function built over the collected state rather
            // than as a plain value. It is rebuilt only when the state object changes.
            if (progressChanged || objQ23 == empty) {
                objQ23 = new StateValueReader(progressState);
                composer.updateRememberedValue(objQ23);
            }
            // The arguments follow this order: WebView, ui state, model action, refresh, progress
            // reader, scroll callback and the full-size modifier.
            WebPageContent.content(content, webViewUiState, action, refresh, (Function0) objQ23, (Function1) scrollRef, fillSize, composer, 0);
            // When dialogState holds an action, its DialogInfo supplies the message and the two
            // button labels, and the title is empty.
            TvingShowDialogAction playbackPaused2 = (TvingShowDialogAction) dialogState.getValue();
            if (playbackPaused2 == null) {
                composer.startReplaceGroup(-1435487182);
                composer.endReplaceGroup();
            } else {
                DialogInfo dialogInfo = playbackPaused2.getDialogInfo();
                composer.startReplaceGroup(-1435487181);
                TdsDialogData.Title title2 = new TdsDialogData.Title("", false);
                String message = dialogInfo.getMessage();
                String confirmButton = dialogInfo.getConfirmButton();
                // The confirm handler takes the model, the current action and dialogState, so it
                // is rebuilt whenever a different action is shown.
                boolean zH11 = composer.changedInstance(viewModel) | composer.changedInstance(playbackPaused2);
                Object objQ24 = composer.rememberedValue();
                if (zH11 || objQ24 == empty) {
                    objQ24 = new ActionRouter(viewModel, playbackPaused2, dialogState, 2);
                    composer.updateRememberedValue(objQ24);
                }
                Function1 onConfirm = (Function1) objQ24;
                TdsDialogData.ButtonAction confirm2 = new TdsDialogData.ButtonAction(new UiText.Raw(confirmButton), onConfirm);
                String cancelButton = dialogInfo.getCancelButton();
                // The cancel and dismiss handlers capture only dialogState, so each is remembered
                // once without keys.
                Object objQ25 = composer.rememberedValue();
                if (objQ25 == empty) {
                    objQ25 = new LambdaWrapper2(25, dialogState);
                    composer.updateRememberedValue(objQ25);
                }
                Function1 onCancel = (Function1) objQ25;
                TdsDialogData.ButtonAction cancel = new TdsDialogData.ButtonAction(new UiText.Raw(cancelButton), onCancel);
                TdsDialogData tdsDialogData2 = new TdsDialogData(title2, message, null, confirm2, cancel, 313);
                Object objQ26 = composer.rememberedValue();
                if (objQ26 == empty) {
                    objQ26 = new ActionLambda5(23, dialogState);
                    composer.updateRememberedValue(objQ26);
                }
                TdsDialogComponents.TdsDialog(tdsDialogData2, (Function0) objQ26, null, composer, 48, 4);
                composer.endReplaceGroup();
            }
            // An executed pass hands Modifier.Companion to the restarter, while a skipped pass
            // hands over the caller's modifier.
            modifier2 = defaultModifier;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        // endRestartGroup returns null when the body read nothing that could invalidate it.
        // Otherwise, the scope receives a restarter that carries this call's arguments for the
        // next recomposition.
        ScopeUpdateScope scopeUpdateU2 = composer.endRestartGroup();
        if (scopeUpdateU2 != null) {
            scopeUpdateU2.updateScope(new WebViewRouteRestarter(url, onResult, receiverAction, modifier2, i, 0));
        }
    }
}
