/*
 * Builds six shared static values when the class loads, each wrapping a provider made from a
 * ValueFactory or LambdaDispatcher3 with its own integer argument. It also offers a helper that
 * fails when a CompositionLocal is missing.
 */
package unnamed;

public abstract class go {
    public static final AdPlayerMapper a;
    public static final yfe b;
    public static final AdPlayerMapper c;
    public static final yfe d;
    public static final yfe e;
    public static final yfe f;

    static {
        ValueFactory provider1 = new ValueFactory(4);
        a = new AdPlayerMapper(provider1);
        ValueFactory provider2 = new ValueFactory(5);
        b = new yfe(provider2);
        LambdaDispatcher3 provider3 = new LambdaDispatcher3(9);
        c = new AdPlayerMapper(provider3);
        ValueFactory provider4 = new ValueFactory(6);
        d = new yfe(provider4);
        ValueFactory provider5 = new ValueFactory(7);
        e = new yfe(provider5);
        ValueFactory provider6 = new ValueFactory(8);
        f = new yfe(provider6);
    }

    /**
     * Always throws IllegalStateException with the given name in the message and never returns
     * normally.
     */
    public static final void errorNotPresent(String str) {
        throw new IllegalStateException(("CompositionLocal " + str + " not present").toString());
    }
}
