/*
 * Holds one EnumMap, kept in a public field exactly as passed in.
 */
package unnamed;

import java.util.EnumMap;

public final class EnumMapHolder {

  public final EnumMap valuesByKind;
  public EnumMapHolder(EnumMap valuesByKind) {
    this.valuesByKind = valuesByKind;
  }
}
