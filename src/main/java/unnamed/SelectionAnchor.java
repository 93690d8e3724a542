/*
 * An immutable value pairing a text direction and an offset with a selectable id. Equality and
 * hashing use all three fields, and toString labels it AnchorInfo.
 */
package unnamed;

public final class SelectionAnchor {
   public final androidx.compose.ui.text.style.ResolvedTextDirection direction;
   public final int offset;
   public final long selectableId;

   public SelectionAnchor(androidx.compose.ui.text.style.ResolvedTextDirection direction, int offset, long selectableId) {
      this.direction = direction;
      this.offset = offset;
      this.selectableId = selectableId;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SelectionAnchor)) {
         return false;
      }
      SelectionAnchor other = (SelectionAnchor)o;
      if (this.direction != other.direction) {
         return false;
      }
      if (this.offset != other.offset) {
         return false;
      }
      return this.selectableId == other.selectableId;
   }

   @Override
   public final int hashCode() {
      // Multiplies the direction hash by 31, folds in offset through HashCodes.mix, then adds the
      // id's Long.hashCode. A null direction throws here.
      int hash = this.direction.hashCode() * 31;
      int mixed = HashCodes.mix(this.offset, hash, 31);
      return Long.hashCode(this.selectableId) + mixed;
   }

   @Override
   public final String toString() {
      return "AnchorInfo(direction="
         + this.direction
         + ", offset="
         + this.offset
         + ", selectableId="
         + this.selectableId
         + ")";
   }
}
