package unnamed;

/**
 * The player's stored preferences: the profile dialog's readers are built over the user's stored login
 * info (SwitchingProvider cases 35 and 66); ProviderFactory3 binds DefaultPlayerPreferences under this type.
 */
public class PlayerPreferences {
    /** The user's stored login info and preferences; null for the app-wide defaults (DefaultPlayerPreferences). */
    public final LoginInfoReader loginInfo;

    public PlayerPreferences(LoginInfoReader loginInfo) {
        this.loginInfo = loginInfo;
    }

    protected PlayerPreferences() {
        this.loginInfo = null;
    }
}
