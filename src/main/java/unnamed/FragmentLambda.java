/*
 * A Function0 whose kind, fixed at construction, selects one of six actions on a
 * FloatingWebViewDialogFragment. It can build a ControllerHolder from the fragment's activity and
 * view lifecycle owner, read one of two boolean arguments, notify the fragment's web view of a
 * user or profile change, or close the fragment. Kinds that produce a value return the built
 * object or a Boolean; the rest return Unit.
 */
package unnamed;

import android.os.BaseBundle;

import com.ralromex.core.webkit.js.AppToWebInterfaceKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentLambda implements Function0 {
    public final int kind;
    public final FloatingWebViewDialogFragment this$0;

    public FragmentLambda(FloatingWebViewDialogFragment floatingWebViewDialogFragment, int i) {
        this.kind = i;
        this.this$0 = floatingWebViewDialogFragment;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                // requireActivity and getViewLifecycleOwner run when the lambda is invoked, not
                // when it is built, so this kind must run while the fragment has an activity and a
                // view.
                result = new ControllerHolder(Objects.requireNonNull(this.this$0.requireActivity()), Objects.requireNonNull(this.this$0.getViewLifecycleOwner()));
                break;
            case 1:
                BaseBundle arguments = this.this$0.getArguments();
                // A missing arguments bundle and a missing key both read as false.
                result = Boolean.valueOf(arguments != null ? arguments.getBoolean("arg_native_animated", false) : false);
                break;
            case 2:
                BaseBundle arguments2 = this.this$0.getArguments();
                result = Boolean.valueOf(arguments2 != null ? arguments2.getBoolean("arg_open_modal_web_by_caller", false) : false);
                break;
            case 3:
                FloatingWebView webView = this.this$0.webView;
                // With no web view, the notification is skipped but Unit is still returned.
                if (webView != null) {
                    AppToWebInterfaceKt.onChangeUser(webView);
                }
                result = Unit.INSTANCE;
                break;
            case 4:
                FloatingWebView webView1 = this.this$0.webView;
                if (webView1 != null) {
                    AppToWebInterfaceKt.onChangeProfile(webView1);
                }
                result = Unit.INSTANCE;
                break;
            // Every kind above 4 closes the fragment.
            default:
                this.this$0.close();
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
