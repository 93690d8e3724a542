package fo;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.cj.cjhv.gs.tving.apimodel.CNModel;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;

/**
 * The PIN lock screen's profile requests on the API host: check a profile's PIN, set a new one,
 * and send the PIN reset mail. Each answer reaches the callback with the given request id.
 */
public class ProfileRequest extends CNCMSPresenter {
    private final ProfileModel model = new ProfileModel();

    public ProfileRequest(Context context, ResultCallback<? super String> callback) {
        super(context, callback == null ? null : callback::onResult);
    }

    public void verifyPassword(int reqId, String profileNo, String password) {
        model.post(reqId, "profile/checkPassword", "profile_no", profileNo, "profile_pwd", password);
    }

    public void updatePin(int reqId, String profileNo, String password) {
        model.post(reqId, "profile/updatePassword", "profile_no", profileNo, "profile_pwd", password);
    }

    public void requestResetEmail(int reqId, String profileNo) {
        model.post(reqId, "profile/sendResetMail", "profile_no", profileNo);
    }

    private class ProfileModel extends CNModel {
        ProfileModel() {
            super(ProfileRequest.this);
        }

        /** The parameters go in the form body. */
        void post(int reqId, String path, Object... keyValues) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                if (keyValues[i + 1] == null) continue;
                try {
                    sb.append(sb.length() == 0 ? "" : "&").append(keyValues[i]).append('=')
                            .append(URLEncoder.encode(String.valueOf(keyValues[i + 1]), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            runTask(reqId, m_context, true, "POST", CNAPI.api(path), sb.toString());
        }
    }
}
