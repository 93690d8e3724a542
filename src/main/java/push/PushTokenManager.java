package push;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ralromex.logger.TvingLog;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.presenter.CNUserPresenter;

import unnamed.AppPreference;

/** Sends the device's push token with the push settings to the server and keeps the token it sent ("GCM_REGISTERED"). */
public class PushTokenManager {
    private static PushTokenManager instance;

    public static PushTokenManager getInstance() {
        if (instance == null) instance = new PushTokenManager();
        return instance;
    }

    /** The current token, with each push setting "Y" unless it is turned off, and the token sent before (empty when they are the same). */
    public void updateToken() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            AppPreference preferences = CNApplication.getInstance().getPreferences();
            String oldToken = preferences.getString("GCM_REGISTERED");
            if (token.equals(oldToken)) oldToken = "";
            new CNUserPresenter(CNApplication.getContext(), (requestId, response) -> {
                TvingLog.d("++ push token registered");
                preferences.put("GCM_REGISTERED", token);
            }).requestUpdatePushInfo(token, yn(preferences, "PREF_POPUP"), yn(preferences, "PREF_EVENT"),
                    yn(preferences, "PREF_FAN_LIVE"), yn(preferences, "PREF_FAN_VOD"), oldToken);
        });
    }

    private static String yn(AppPreference preferences, String key) {
        return preferences.getBoolean(key, true) ? "Y" : "N";
    }
}
