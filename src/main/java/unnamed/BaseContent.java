/*
 * Abstract base that adds nothing to AbstractContent; its only constructor takes no arguments.
 */
package unnamed;

public abstract class BaseContent extends AbstractContent {
    public BaseContent() {
    }
}
