/*
 * Provides one shared package fragment named FallbackBuiltIns whose filter is
 * CompatProvider.sixInstance.
 */
package unnamed;

public final class FallbackBuiltInsModule extends BuiltInsPackageFragment {
    public static final FallbackBuiltInsModule FALLBACK_INSTANCE;

    static {
        FallbackBuiltInsModule installer = new FallbackBuiltInsModule(new ModuleName("FallbackBuiltIns"));
        // initialize() runs before the instance is stored in the static field, so code reading
        // FALLBACK_INSTANCE gets an initialized module.
        installer.initialize();
        FALLBACK_INSTANCE = installer;
    }

    public FallbackBuiltInsModule(ModuleName moduleName) {
        super(moduleName);
    }

    @Override
    public final IntentFilter2 getFilter() {
        return CompatProvider.sixInstance;
    }
}
