/*
 * Declares an abstract base that adds nothing to ViewUtils2; subclasses inherit its behavior
 * unchanged.
 */
package unnamed;

public abstract class BaseController extends ViewUtils2 {
}
