package wc;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.cj.cjhv.gs.tving.apimodel.CNModel;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;

/**
 * The kids screens' requests on the API host: the kids settings (timer minutes, age, data and
 * sound flags) and the kids profile (read, save, delete). Each answer reaches the callback, where
 * one is given, with the request id -1.
 */
public class KidsApiRequest extends CNCMSPresenter {
    private final KidsModel model = new KidsModel();

    public KidsApiRequest(Context context) {
        this(context, null);
    }

    public KidsApiRequest(Context context, ResultCallback<? super String> callback) {
        super(context, callback == null ? null : callback::onResult);
    }

    public void requestConfig() {
        model.request("GET", "kids/config");
    }

    public void saveKidsConfig(int minute, int age, String dataYn, String soundYn) {
        model.request("POST", "kids/config", "kid_set_time", minute, "kid_set_age", age, "mobile_network_yn", dataYn, "kid_audio_yn", soundYn);
    }

    public void requestProfile() {
        model.request("GET", "kids/profile");
    }

    public void saveProfile(String characterId, String characterName, String characterImg, String profileName, int birthYear,
                            String gender, String privacyAgree) {
        model.request("POST", "kids/profile", "character_id", characterId, "character_name", characterName, "character_img", characterImg,
                "profile_name", profileName, "birth_year", birthYear, "gender", gender, "privacy_agree", privacyAgree);
    }

    /** Deletes the kids profile. */
    public void execute() {
        model.request("DELETE", "kids/profile");
    }

    private class KidsModel extends CNModel {
        KidsModel() {
            super(KidsApiRequest.this);
        }

        /** The parameters go in the query of a GET and in the form body of the other methods. */
        void request(String method, String path, Object... keyValues) {
            if ("GET".equals(method)) {
                runTask(-1, m_context, true, "GET", CNAPI.api(path, keyValues));
            } else {
                runTask(-1, m_context, true, method, CNAPI.api(path), form(keyValues));
            }
        }

        private String form(Object... keyValues) {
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
            return sb.toString();
        }
    }
}
