package unnamed;

/** How soon a data fetch should run. */
public enum LoadPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
