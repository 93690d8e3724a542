package unnamed;

/**
 * Holds a single AppSettings2 reference and has no logic of its own.
 */
public final class SettingsHolder {

   public final AppSettings2 source;

   public SettingsHolder(AppSettings2 source) {
      this.source = source;
   }
}
