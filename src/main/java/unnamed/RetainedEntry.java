/*
 * MultiTypeHolder subtype whose two force-dark setters do nothing.
 */
package unnamed;

public final class RetainedEntry extends MultiTypeHolder {
    public RetainedEntry(Object obj, int i) {
        super(obj, i);
    }

    @Override
    public final void setForceDarkOn() {
    }

    @Override
    public final void setForceDarkMediaQueryOnly() {
    }
}
