/*
 * Holds an ordered array of path processors passed in as varargs.
 */
package unnamed;

public final class TransformChain {
    public final PathProcessor[] processors;

    public TransformChain(PathProcessor... processors) {
        this.processors = processors;
    }
}
