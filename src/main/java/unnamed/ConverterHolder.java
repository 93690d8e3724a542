package unnamed;

/**
 * Shared converter instances, created once when the class loads.
 */
public final class ConverterHolder {
    public static final ValueScope intConverter = new ValueScope(14);
    public static final AppLogger3 longConverter = new AppLogger3(14);
    public static final ReportWithTypeRepository booleanConverter = new ReportWithTypeRepository();
    public static final ReportRepository floatConverter = new ReportRepository(14);
    public static final IndexedEntry doubleConverter = new IndexedEntry(14);
    public static final FixedScale byteConverter = new FixedScale();
    public static final TypeSystemBridge shortConverter = new TypeSystemBridge(14);
}
