/*
 * Value wrapper whose equality follows the wrapped Bundle2, so two wrappers around equal params
 * are equal.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class ParamsWrapper {
  public final Bundle2 params;

  static {
    SparseBooleanArray availableCommands = new SparseBooleanArray();
    Assertions.checkState(!false);
    new Bundle2(availableCommands);

    String tag = AudioFormats.TAG;
    Integer.toString(0, Character.MAX_RADIX);
  }

  public ParamsWrapper(Bundle2 params) {
    this.params = params;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ParamsWrapper)) {
      return false;
    }
    ParamsWrapper other = (ParamsWrapper) o;
    return params.equals(other.params);
  }

  /**
   * Only params.flags is hashed, so equal params must have equal flags for the equals and hashCode
   * contract to hold.
   */
  @Override
  public final int hashCode() {
    return params.flags.hashCode();
  }

}
