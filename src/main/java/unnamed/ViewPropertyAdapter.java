/*
 * Maps an integer kind to one View property: 0 is alpha, 1 scaleX, 2 scaleY, 3 rotation, 4
 * rotationX, and any other value rotationY. Both accessors cast the target to View, so a target
 * that is not a View fails with ClassCastException.
 */
package unnamed;

import android.view.View;

/** Reads and writes one View property (alpha, scale or rotation), chosen by {@code kind}. */
public final class ViewPropertyAdapter extends CoroutineLauncher {
  public final int kind;

  public ViewPropertyAdapter(int kind) {
    this.kind = kind;
  }

  @Override
  public final float getValue(AnimationTarget target) {
    // The getter and setter use the same kind-to-property table, so a value read and then written
    // back lands on the same property.
    return switch (kind) {
      case 0 -> ((View) (Object) target).getAlpha();
      case 1 -> ((View) (Object) target).getScaleX();
      case 2 -> ((View) (Object) target).getScaleY();
      case 3 -> ((View) (Object) target).getRotation();
      case 4 -> ((View) (Object) target).getRotationX();
      default -> ((View) (Object) target).getRotationY();
    };
  }

  @Override
  public final void setValue(AnimationTarget target, float value) {
    switch (kind) {
      case 0:
        ((View) (Object) target).setAlpha(value);
        break;
      case 1:
        ((View) (Object) target).setScaleX(value);
        break;
      case 2:
        ((View) (Object) target).setScaleY(value);
        break;
      case 3:
        ((View) (Object) target).setRotation(value);
        break;
      case 4:
        ((View) (Object) target).setRotationX(value);
        break;
      default:
        ((View) (Object) target).setRotationY(value);
        break;
    }
  }
}
