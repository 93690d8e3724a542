/*
 * Compose function object for a WebView screen, with two modes sharing the same fields. Mode 0,
 * from the seven-argument constructor, is the content body. It keeps the WebView and callbacks in
 * state and launches effects. It then shows either an error message with a retry action or the
 * WebView through AndroidView with a disposable effect. Mode 1, from the eight-argument
 * constructor, which ignores its int, calls HingeType.render again with the same captured values.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewComposable implements Function2 {
    public final int mode;
    public final WebView webView;
    public final WebViewUiState state;
    public final Function0 onPageLoaded;
    public final Function0 onError;
    public final Function0 onRetry;
    public final Function1 onUrlChanged;
    public final Modifier modifier;

    public WebViewComposable(WebView webView, WebViewUiState webViewUiState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Modifier combinableContext, int i) {
        this.mode = 1;
        this.webView = webView;
        this.state = webViewUiState;
        this.onPageLoaded = function0;
        this.onError = function02;
        this.onRetry = function03;
        this.onUrlChanged = function1;
        this.modifier = combinableContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits of the flags equal 2 and the composer allows it, the body
                // is skipped with skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // d.l wraps each of the three callbacks in a MutableState. The effects below
                    // receive these holders, not the raw functions.
                    MutableState pageLoadedState = androidx.compose.runtime.d.l(this.onPageLoaded, composer);
                    MutableState errorState = androidx.compose.runtime.d.l(this.onError, composer);
                    MutableState urlChangedState = androidx.compose.runtime.d.l(this.onUrlChanged, composer);
                    WebView webView = this.webView;
                    boolean zChanged = composer.changedInstance(webView);
                    // Every remembered value follows one pattern: reuse the slot unless a key
                    // changed or the slot is EMPTY, otherwise build a new value and store it with
                    // p0. Slots are read in a fixed order, so adding or moving one remember call
                    // shifts every later slot.
                    Object objRememberedValue = composer.rememberedValue();
                    EmptySlot empty = ComposeSlots.EMPTY;
                    // The WebView sits in a remembered MutableState that is rebuilt only when a
                    // different instance is passed.
                    if (zChanged || objRememberedValue == empty) {
                        objRememberedValue = androidx.compose.runtime.d.j(webView);
                        composer.p0(objRememberedValue);
                    }
                    MutableState webViewState = (MutableState) objRememberedValue;
                    WebView value = (WebView) webViewState.getValue();
                    boolean zChanged2 = composer.changedInstance(webViewState) | composer.changedInstance(pageLoadedState);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == empty) {
                        objRememberedValue2 = new StateLambda(webViewState, pageLoadedState, null, 2);
                        composer.p0(objRememberedValue2);
                    }
                    // Keyed by the WebView held in state, so the StateLambda effect starts again
                    // when that view changes.
                    ComposeEffects.launchedEffect(composer, value, (Function2) objRememberedValue2);
                    boolean isError = this.state instanceof WebViewErrorState;
                    Modifier modifier = this.modifier;
                    // Each branch opens and closes its own replace groups, so the group structure
                    // stays balanced whichever branch runs.
                    if (isError) {
                        composer.f0(750443716);
                        Modifier filled = modifier.then(SizeKt.c);
                        // The common error message fills the modifier's area, with onRetry as its
                        // action.
                        ComposableSection.show(AssertUtil.stringResource(net.cj.cjhv.gs.tving.R.string.tving_common_error_message, composer), filled, 0L, this.onRetry, composer, 0, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.f0(750695374);
                        WebView webView2 = (WebView) webViewState.getValue();
                        // With no WebView yet, an empty inner group is opened and closed, keeping
                        // the same group count as the non-null path.
                        if (webView2 == null) {
                            composer.f0(750695373);
                            composer.endReplaceGroup();
                        } else {
                            composer.f0(750695374);
                            // The error-watching effect is keyed by the WebView and relaunches for
                            // a new view.
                            boolean zChanged3 = composer.changedInstance(errorState) | composer.h(webView2);
                            Object objRememberedValue3 = composer.rememberedValue();
                            if (zChanged3 || objRememberedValue3 == empty) {
                                objRememberedValue3 = new NidOAuthFlowCoroutine(errorState, webView2, null, 15);
                                composer.p0(objRememberedValue3);
                            }
                            ComposeEffects.launchedEffect(composer, webView2, (Function2) objRememberedValue3);
                            Modifier filled = modifier.then(SizeKt.c);
                            boolean zChanged4 = composer.h(webView2);
                            Object objRememberedValue4 = composer.rememberedValue();
                            if (zChanged4 || objRememberedValue4 == empty) {
                                objRememberedValue4 = new SwitchCallback(webView2, 9);
                                composer.p0(objRememberedValue4);
                            }
                            Function1 function1 = (Function1) objRememberedValue4;
                            Object objRememberedValue5 = composer.rememberedValue();
                            // This update function has no keys, so it is built once and kept while
                            // the slot stays in composition.
                            if (objRememberedValue5 == empty) {
                                objRememberedValue5 = new SwitchingFunction(0);
                                composer.p0(objRememberedValue5);
                            }
                            AndroidView_androidKt.AndroidView(function1, filled, (Function1) objRememberedValue5, composer, 384, 0);
                            boolean zChanged5 = composer.h(webView2) | composer.changedInstance(urlChangedState);
                            Object objRememberedValue6 = composer.rememberedValue();
                            // The disposable effect gets the URL-change state and is rebuilt when
                            // the WebView or that state changes.
                            if (zChanged5 || objRememberedValue6 == empty) {
                                objRememberedValue6 = new BranchingLambda(4, webView2, urlChangedState);
                                composer.p0(objRememberedValue6);
                            }
                            ComposeEffects.disposableEffect(webView2, (Function1) objRememberedValue6, composer);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Mode 1 ignores the incoming flags and passes the value from scaleOf(1) as the
                // changed flags.
                int changedFlags = ComposeUtils2.scaleOf(1);
                HingeType.render(this.webView, this.state, this.onPageLoaded, this.onError, this.onRetry, this.onUrlChanged, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public WebViewComposable(Function0 function0, Function0 function02, Function1 function1, WebView webView, WebViewUiState webViewUiState, Modifier combinableContext, Function0 function03) {
        this.mode = 0;
        this.onPageLoaded = function0;
        this.onError = function02;
        this.onUrlChanged = function1;
        this.webView = webView;
        this.state = webViewUiState;
        this.modifier = combinableContext;
        this.onRetry = function03;
    }
}
