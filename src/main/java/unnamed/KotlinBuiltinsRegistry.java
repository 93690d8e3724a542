/*
 * Builds, once per class load, an extension registry with every BuiltinsModule extension
 * registered. It keeps eleven of those extension fields, one per value type, for callers to look
 * up. The static builtinsFilePath turns a package target into the resource path of its
 * .kotlin_builtins file.
 */
package unnamed;

public final class KotlinBuiltinsRegistry {
    /**
     * The singleton is created during class initialization, so any exception thrown by the
     * constructor makes the class unusable.
     */
    public static final KotlinBuiltinsRegistry INSTANCE = new KotlinBuiltinsRegistry();
    public final ExtensionRegistryLite moduleRegistry;
    public final ExtensionField booleanFlow;
    public final ExtensionField doubleFlow;
    public final ExtensionField floatFlow;
    public final ExtensionField intFlow;
    public final ExtensionField listFlow;
    public final ExtensionField longFlow;
    public final ExtensionField mapFlow;
    public final ExtensionField optionFlow;
    public final ExtensionField pairFlow;
    public final ExtensionField setFlow;
    public final ExtensionField stringFlow;

    public KotlinBuiltinsRegistry() {
        ExtensionRegistryLite extensionRegistryLite = new ExtensionRegistryLite();
        // Registration fills the fresh registry before any field is read; the registry is stored
        // in moduleRegistry.
        BuiltinsModule.registerAllExtensions(extensionRegistryLite);
        BuiltinsModule.INSTANCE.getClass();
        ExtensionField extensionField = BuiltinsModule.stringExtension;
        // Each getClass call acts as a null check: if any BuiltinsModule extension field is still
        // null, a NullPointerException is thrown and construction stops.
        extensionField.getClass();
        ExtensionField extensionField2 = BuiltinsModule.booleanExtension;
        extensionField2.getClass();
        ExtensionField extensionField3 = BuiltinsModule.intExtension;
        extensionField3.getClass();
        ExtensionField extensionField4 = BuiltinsModule.longExtension;
        extensionField4.getClass();
        ExtensionField extensionField5 = BuiltinsModule.floatExtension;
        extensionField5.getClass();
        ExtensionField extensionField6 = BuiltinsModule.doubleExtension;
        extensionField6.getClass();
        ExtensionField extensionField7 = BuiltinsModule.listExtension;
        extensionField7.getClass();
        ExtensionField extensionField8 = BuiltinsModule.mapExtension;
        extensionField8.getClass();
        ExtensionField extensionField9 = BuiltinsModule.setExtension;
        extensionField9.getClass();
        ExtensionField extensionField10 = BuiltinsModule.pairExtension;
        extensionField10.getClass();
        ExtensionField extensionField11 = BuiltinsModule.optionExtension;
        extensionField11.getClass();
        moduleRegistry = extensionRegistryLite;
        this.stringFlow = extensionField;
        this.booleanFlow = extensionField2;
        this.intFlow = extensionField3;
        this.longFlow = extensionField4;
        this.floatFlow = extensionField5;
        this.doubleFlow = extensionField6;
        this.listFlow = extensionField7;
        this.mapFlow = extensionField8;
        this.setFlow = extensionField9;
        this.pairFlow = extensionField10;
        this.optionFlow = extensionField11;
    }

    /**
     * getClass makes a null target throw NullPointerException.
     */
    public static String builtinsFilePath(ConditionTarget target) {
        target.getClass();
        StringBuilder sb = new StringBuilder();
        // The dotted form becomes a directory path. For a target whose asString is a.b and whose
        // shortName is b, the result is a/b/b.kotlin_builtins.
        String replace = target.asString().replace('.', '/');
        replace.getClass();
        StringBuilder append = sb.append(replace).append('/');
        String str = "default-package";
        // A root target takes "default-package" as the file stem in place of a short name.
        if (!target.isRoot()) {
            String name = target.shortName().asString();
            name.getClass();
            str = name;
        }
        return append.append(str.concat(".kotlin_builtins")).toString();
    }
}
