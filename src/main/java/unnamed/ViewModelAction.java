/*
 * No-argument action bound to a view model, whose kind picks the effect: 0 reloads, 1 navigates to
 * a video surface target for MyScreen, and any other kind notifies the current web view that data
 * changed.
 */
package unnamed;

import com.ralromex.core.webkit.js.AppToWebInterfaceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public  final  class ViewModelAction implements Function0<Unit> {

    public final AppViewModel viewModel;
    public final int  kind;

    public ViewModelAction(AppViewModel viewModel, int kind) {
        this.kind= kind;
        this.viewModel= viewModel;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                viewModel.reload();
                return Unit.INSTANCE;
            case 1:

                VideoSurfaceTarget target = new VideoSurfaceTarget(MyScreen.INSTANCE, 8);
                viewModel.navigator.navigate(target);
                return Unit.INSTANCE;

            default:
              WebViewBundle bundle = viewModel.stateFlow.getValue();
                // The state flow may hold no bundle yet, and then nothing is notified.
                if (bundle != null) {
                    AppToWebInterfaceKt.onDataChanged(bundle.getWebView());
                }

                return Unit.INSTANCE;
        }
    }
}
