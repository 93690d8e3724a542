/*
 * Builds a lookup array indexed by TaskPriority ordinal, where only EXTERNAL_DISCONNECT maps to 1
 * and every other ordinal stays 0.
 */
package unnamed;

public abstract class DisconnectSwitchMap {
  public static final int[] $SwitchMap$unnamed$DisconnectReason;

  static {
    int[] map = new int[TaskPriority.values().length];
    map[TaskPriority.EXTERNAL_DISCONNECT.ordinal()] = 1;
    $SwitchMap$unnamed$DisconnectReason = map;
  }
}
