/*
 * Abstract container element that holds a mutable rectangle in its style field.
 */
package unnamed;

import androidx.compose.ui.geometry.MutableRect;

public abstract class ViewBoxContainer extends ContainerElement {
   public MutableRect style;

}
