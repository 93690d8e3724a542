/*
 * Deferred action bound to a ComposeToastFragment, with the action chosen by kind when invoked.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultActionCallback implements Function0 {
    public final int kind;
    public final ComposeToastFragment fragment;

    public ResultActionCallback(ComposeToastFragment composeToastFragment, int i) {
        this.kind = i;
        this.fragment = composeToastFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BaseDialog dialog = this.fragment;
        switch (i) {
            // Kind 0 reports the multi-view click as a fragment result under
            // request_key_kbo_other_game_dialog, with the action string stored under
            // ARG_RESULT_ACTION. Any other kind closes the dialog.
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("ARG_RESULT_ACTION", "result_action_send_multi_view_click_event");
                ClipModifiers.setFragmentResultBundle(bundle, dialog, "request_key_kbo_other_game_dialog");
                return Unit.INSTANCE;
            default:
                dialog.close();
                return Unit.INSTANCE;
        }
    }
}
