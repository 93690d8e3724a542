/*
 * Boolean callback for the OAuth bridge activity, chosen by variant. Variant 0 handles a token
 * refresh result: on success it notifies the registered login callback, sets result -1 and
 * finishes; on failure it launches a suspend lambda in the activity's lifecycle scope. Any other
 * variant shows the progress dialog with the getting-token text when the value is true and hides
 * it when false.
 */
package unnamed;

import com.navercorp.nid.NidOAuth;
import com.navercorp.nid.core.log.NidLog;
import com.navercorp.nid.oauth.activity.NidOAuthBridgeActivity;
import com.navercorp.nid.oauth.util.NidOAuthCallback;
import com.navercorp.nid.oauth.view.NidProgressDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NidLoginStateLambda implements Function1 {
   public final NidOAuthBridgeActivity activity;
   public final int variant;

   public NidLoginStateLambda(NidOAuthBridgeActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      // The value is unboxed in the branches below, so a null Boolean throws NullPointerException
      // there.
      Boolean success = (Boolean)value;
      NidOAuthBridgeActivity activity = this.activity;
      switch (this.variant) {
         case 0:
            NidOAuthBridgeActivity.Companion companion = NidOAuthBridgeActivity.Companion;
            NidLog.d("NidOAuthBridgeActivity", "isSuccessRefreshToken : " + success);
            if (success) {
               activity.x().isNotForcedFinish();
               NidOAuthCallback callback = NidOAuth.INSTANCE.getOauthLoginCallback();
               // The login callback is optional. With none registered, the activity still sets
               // result -1 (RESULT_OK) and finishes.
               if (callback != null) {
                  callback.onSuccess();
               }

               activity.setResult(-1);
               activity.finish();
            } else {
               // On failure the activity stays open, and NidOAuthBridgeSuspendLambda of type 1 is
               // launched in the scope tied to the activity's lifecycle.
               CoroutineLauncher.launch(FilterComposables.lifecycleScope(activity.getLifecycle()), null, null, new NidOAuthBridgeSuspendLambda(activity, null, 1), 3);
            }

            return Unit.INSTANCE;
         default:
            NidOAuthBridgeActivity.Companion bridgeCompanion = NidOAuthBridgeActivity.Companion;
            if (success) {
               ((NidProgressDialog)activity.d.getValue()).showProgress(com.nhn.android.oauth.R.string.naveroauthlogin_string_getting_token);
            } else {
               ((NidProgressDialog)activity.d.getValue()).hideProgress();
            }

            return Unit.INSTANCE;
      }
   }
}
