/*
 * Wraps another insets source and passes through only the sides whose bits are set in sides,
 * returning 0 for the rest. Left and right depend on layout direction: in LTR, left checks bit 4
 * and right bit 8, while in RTL, left checks 1 and right 2. Top and bottom always check 16 and 32.
 * Equality and hashing use both the delegate and the mask.
 */
package unnamed

class FilteredWindowInsets(val delegate: Modifier2, val sides: Int) : Modifier2 {

  override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
    // Example: with sides = 4, the delegate's left inset comes through in LTR, but RTL returns 0
    // because there left checks bit 1.
    return if (sides and (if (layoutDirection == LayoutDirection.Ltr)
            4
          else
            1) != 0
    )
      delegate.getLeft(density, layoutDirection)
    else
      0
  }

  override fun getTop(density: Density): Int {
    // Example: with sides = 20, which holds 16 and 4, the top inset passes through.
    return if (sides and 16 != 0)
      delegate.getTop(density)
    else
      0
  }

  override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
    return if (sides and (if (layoutDirection == LayoutDirection.Ltr)
            8
          else
            2) != 0
    )
      delegate.getRight(density, layoutDirection)
    else
      0
  }

  override fun getBottom(density: Density): Int {
    return if (sides and 32 != 0)
      delegate.getBottom(density)
    else
      0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FilteredWindowInsets) return false

    if (delegate != other.delegate) return false
    if (sides != other.sides) return false

    return true
  }

  override fun hashCode(): Int {
    var result = delegate.hashCode()
    result = 31 * result + sides
    return result
  }

  override fun toString(): String {
    val sidesDescription = StringBuilder()
    // A side is named only when all of its bits are set in the mask. A mask of 0 leaves the
    // description empty.
    if (sides and WindowInsetsSides.Start == WindowInsetsSides.Start) {
      WindowInsetsSides.appendSeparated("Start", sidesDescription)
    }
    if (sides and WindowInsetsSides.Left == WindowInsetsSides.Left) {
      WindowInsetsSides.appendSeparated("Left", sidesDescription)
    }
    if (sides and 16 == 16) {
      WindowInsetsSides.appendSeparated("Top", sidesDescription)
    }
    if (sides and WindowInsetsSides.End == WindowInsetsSides.End) {
      WindowInsetsSides.appendSeparated("End", sidesDescription)
    }
    if (sides and WindowInsetsSides.Right == WindowInsetsSides.Right) {
      WindowInsetsSides.appendSeparated("Right", sidesDescription)
    }
    if (sides and 32 == 32) {
      WindowInsetsSides.appendSeparated("Bottom", sidesDescription)
    }
    // The nested template only wraps the side names in "WindowInsetsSides(...)".
    return "($delegate only ${"WindowInsetsSides($sidesDescription)"})"
  }
}
