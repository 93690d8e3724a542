/*
 * Exposes the shared DefaultsCompanion instance as the static DEFAULT constant.
 */
package unnamed;

public abstract class Defaults6 {
  public static final DefaultsCompanion DEFAULT = DefaultsCompanion.INSTANCE;
}
