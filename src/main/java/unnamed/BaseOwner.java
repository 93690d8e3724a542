/*
 * Abstract subtype of BaseComponent that adds no members or behavior.
 */
package unnamed;

public abstract class BaseOwner extends BaseComponent {
}
