/*
 * Describes a type parameter by its name, its list of upper bounds and its variance.
 */
package unnamed;

import java.util.List;

public interface TypeParameter extends Classifier {
   String getName();

   List getUpperBounds();

   Variance getVariance();
}
