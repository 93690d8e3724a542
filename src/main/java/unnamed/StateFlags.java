/*
 * Declares two boolean queries, isPending and isReady, for implementers to answer.
 */
package unnamed;

public interface StateFlags {
    boolean isPending();

    boolean isReady();
}
