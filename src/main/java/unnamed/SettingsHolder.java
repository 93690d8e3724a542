package unnamed;

/**
 * Holds a single UserAgentSource reference and has no logic of its own.
 */
public final class SettingsHolder {

   public final UserAgentSource source;

   public SettingsHolder(UserAgentSource source) {
      this.source = source;
   }
}
