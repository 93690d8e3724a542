package unnamed;

import android.os.Bundle;
import android.webkit.JsResult;

import androidx.fragment.app.DialogFragment;

import com.ralromex.player_ui.dialog.language.item.VideoQualityItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 class serving several lambdas; kind picks the branch and target is the captured
 * value. The player sheets' choices go back as the player settings result, the way
 * VideoSettingLambdas posts them.
 */
public final class MultiCaseFunction implements Function1 {
    public final Object target;
    public final int kind;

    public MultiCaseFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 7: {
                // The speed sheet (ComposeHostFragment3): the chosen speed.
                DialogFragment sheet = (DialogFragment) this.target;
                Bundle result = new Bundle();
                result.putString("arg_result_action", "result_action_change_speed");
                result.putFloat("arg_video_speed", ((Number) value).floatValue());
                sheet.getParentFragmentManager().setFragmentResult("request_key_player_settings", result);
                sheet.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
            case 24: {
                // The quality sheet (VideoQualityFragment): the chosen quality item.
                DialogFragment sheet = (DialogFragment) this.target;
                VideoQualityItem item = (VideoQualityItem) value;
                if (item == null) {
                    return Unit.INSTANCE;
                }
                Bundle result = new Bundle();
                result.putString("arg_result_action", "result_action_change_quality");
                result.putInt("arg_video_quality", item.getQuality());
                sheet.getParentFragmentManager().setFragmentResult("request_key_player_settings", result);
                sheet.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
            case 26: {
                // The web page's alert dialog (ConfirmDialogHelper): its confirm button answers the page.
                ((JsResult) this.target).confirm();
                return Unit.INSTANCE;
            }
            case 4:
                throw new IllegalStateException("MultiCaseFunction case 4 (the single-subscription snapshot flow manager's listener) is a library lambda; no copy of its body is in the tree");
            case 12:
                throw new IllegalStateException("MultiCaseFunction case 12 (Compose foundation text field scroller delta) is a library lambda; no copy of its body is in the tree");
            default:
                throw new IllegalStateException("MultiCaseFunction case " + this.kind + " (Compose foundation selection tap; kind 19) is a library lambda; no copy of its body is in the tree");
        }
    }
}
