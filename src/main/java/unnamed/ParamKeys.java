package unnamed;

/**
 * Short parameter keys, kept in this fixed order.
 */
public abstract class ParamKeys {
   public static final LayoutListenerHolder KEYS = LayoutListenerHolder.of("nm", "p", "s", "hd", "d");
}
