/*
 * Holds one LogHelper, set at construction and never reassigned.
 */
package unnamed;

public final class ServiceHolder {
    public final LogHelper delegate;

    public ServiceHolder(LogHelper shortSingleListController) {
        this.delegate = shortSingleListController;
    }
}
