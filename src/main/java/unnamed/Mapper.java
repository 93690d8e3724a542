package unnamed;

/**
 * Maps one value to another; the single-method shape that the merged callback classes share
 * (EnumValidator, GuardedAdapter, MultiCallbackAdapter, PlayerListenerEvent, DiagnosticsManager,
 * CoroutineHelper).
 */
public interface Mapper {
    Object apply(Object value);
}
