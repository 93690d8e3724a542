/*
 * Kinds of function classes, each pairing a package name with a class-name prefix.
 */
package unnamed;

public enum FunctionClassKind {
    Function(FunctionPackages.FUNCTION_PACKAGE, "Function"),
    SuspendFunction(FunctionPackages.SUSPEND_FUNCTION_PACKAGE, "SuspendFunction"),
    KFunction(FunctionPackages.REFLECTION_PACKAGE, "KFunction"),
    KSuspendFunction(FunctionPackages.REFLECTION_PACKAGE, "KSuspendFunction");

    public static final FileFactory Companion = new FileFactory();
    public final ConditionTarget packageFqName;
    public final String classNamePrefix;

    FunctionClassKind(ConditionTarget packageFqName, String classNamePrefix) {
        this.packageFqName = packageFqName;
        this.classNamePrefix = classNamePrefix;
    }

    /**
     * Builds a class identifier by appending the arity to the prefix; for example, SuspendFunction
     * with arity 2 gives "SuspendFunction2".
     */
    public final Handler2 classIdFor(int arity) {
        return Handler2.identifier(this.classNamePrefix + arity);
    }
}
