/*
 * Fills the platform Outline from a drawable held on the ShapeableImageView, built on first use
 * and reused after that. Nothing is produced while the view's l field is null. Bounds are rounded
 * into one reused Rect.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
  public final ShapeableImageView shapeView;
  public final Rect outlineBounds = new Rect();

  public ShapeOutlineProvider(ShapeableImageView view) {
    super();
    this.shapeView = view;
  }

  @Override
  public void getOutline(View view, Outline outline) {
    ShapeableImageView shape = this.shapeView;
    if (shape.l == null) return;
    if (shape.k == null) {
      shape.k = new OutlineShapeDrawable(shape.l);
    }
    shape.e.round(this.outlineBounds);
    shape.k.setBounds(this.outlineBounds);
    shape.k.getOutline(outline);
  }

}
