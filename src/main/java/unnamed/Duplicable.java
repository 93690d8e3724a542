/*
 * Makes implementers Cloneable without adding any methods of its own.
 */
package unnamed;

public interface Duplicable extends Cloneable {}
