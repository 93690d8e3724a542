/*
 * Button callback for a QR confirmation sheet that forwards either a confirm or a dismiss action
 * to the sheet's view model, then closes the sheet.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatchAction implements Function0 {
    public final int kind;
    public final QrConfirmSheet owner;

    public EventDispatchAction(QrConfirmSheet qrConfirmSheet, int i) {
        this.kind = i;
        this.owner = qrConfirmSheet;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        QrConfirmSheet qrConfirmSheet = this.owner;
        switch (i) {
            // Kind 0 sends ConfirmAction and every other kind sends DismissAction; in both cases
            // the action goes out before close, while the sheet and its view model are still in
            // use.
            case 0:
                ((TvQrLoginViewModel) qrConfirmSheet.viewModel.getValue()).onAction(ConfirmAction.INSTANCE);
                qrConfirmSheet.close();
                return Unit.INSTANCE;
            default:
                ((TvQrLoginViewModel) qrConfirmSheet.viewModel.getValue()).onAction(DismissAction.INSTANCE);
                qrConfirmSheet.close();
                return Unit.INSTANCE;
        }
    }
}
