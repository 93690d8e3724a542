package unnamed;

public abstract class PropertyNames {
  /**
   * Six property key names, passed to ofStrings in this order.
   */
  public static final LayoutListenerHolder NAMES = LayoutListenerHolder.ofStrings("nm", "c", "o", "fillEnabled", "r", "hd");
}
