/*
 * Builds one of two API requests, chosen by the constructor used. Mode 0 is a push-registration
 * update whose body carries device manufacturer and OS. Mode 1 is a user update whose body carries
 * a nickname. The URL is formatted once in the constructor from an ApiEndpoint template. The three
 * shared fields hold different things per mode, so getUrl and getDisplayName read different fields
 * depending on mode.
 */
package unnamed;

public final class UserRequest implements ApiRequest {
    /**
     * Set to 0 by the push-update constructor and 1 by the two-string constructor; every method
     * switches on it.
     */
    public final int mode;
    /**
     * Holds the DeviceInfo in mode 0 and the formatted URL string in mode 1.
     */
    public final Object target;
    /**
     * In mode 0, the raw string that is also URL-encoded into the URL; in mode 1, the nickname
     * sent in the body.
     */
    public final String nickname;
    /**
     * In mode 0, the formatted URL; in mode 1, the string returned as the display name.
     */
    public final String displayName;

    public UserRequest(PushRegistration registration, DeviceInfo deviceInfo, String str) {
        this.mode = 0;
        this.target = deviceInfo;
        this.nickname = str;
        // Template arguments, in order: the URL-encoded string, or null when it is null; the
        // registration's provider, not encoded; and the URL-encoded token.
        this.displayName = String.format(ApiEndpoint.USERS_USERID_PUSH_UPDATE.publicUrl(), new Object[]{str != null ? GeneralUtilsKt.urlEncode(str) : null, registration.getProvider(), GeneralUtilsKt.urlEncode(registration.getToken())});
    }

    @Override
    public final ReportBody buildBody() {
        switch (this.mode) {
            case 0:
                {
                    JsonObject jsonObject = new JsonObject();
                    DeviceInfo deviceInfo = (DeviceInfo) this.target;
                    jsonObject.addProperty("device_manufacturer", deviceInfo.getManufacturer());
                    jsonObject.addProperty("device_os", deviceInfo.getOs());
                    return ComposableSection.toBody(jsonObject);
                }
            default:
                {
                    JsonObject jsonObject = new JsonObject();
                    CoroutineLauncher.addOptionalProperty(jsonObject, "nickname", this.nickname);
                    // profile_url and preferred_languages are always passed null; whether they
                    // appear in the body depends on addOptionalProperty.
                    CoroutineLauncher.addOptionalProperty(jsonObject, "profile_url", null);
                    CoroutineLauncher.addOptionalProperty(jsonObject, "preferred_languages", null);
                    return ComposableSection.toBody(jsonObject);
                }
        }
    }

    @Override
    public final String getDisplayName() {
        switch (this.mode) {
            case 0:
                return this.nickname;
            default:
                return this.displayName;
        }
    }

    @Override
    public final String getUrl() {
        switch (this.mode) {
            case 0:
                return this.displayName;
            default:
                return (String) this.target;
        }
    }

    public UserRequest(String str, String str2) {
        this.mode = 1;
        this.nickname = str;
        this.displayName = str2;
        // A null second string is passed to the template as a null argument rather than being
        // encoded.
        this.target = String.format(ApiEndpoint.USERS_USERID.publicUrl(), new Object[]{str2 != null ? GeneralUtilsKt.urlEncode(str2) : null});
    }
}
