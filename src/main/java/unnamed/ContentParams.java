/*
 * Holds five packed color values (background, text, icon, and disabled text and icon) as an
 * immutable value type. Equality compares each color with Color2.isSame. Hashing mixes the raw
 * long bits using a multiplier of 31. toString prints every color via Color2.format under the
 * label ContextMenuColors.
 */
package unnamed;

public final class ContentParams {

   public final long backgroundColor;
   public final long textColor;
   public final long iconColor;
   public final long disabledTextColor;
   public final long disabledIconColor;

   public ContentParams(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
      super();
      this.backgroundColor = backgroundColor;
      this.textColor = textColor;
      this.iconColor = iconColor;
      this.disabledTextColor = disabledTextColor;
      this.disabledIconColor = disabledIconColor;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof ContentParams) {
         ContentParams params = (ContentParams)other;
         // The checks run in declaration order and stop at the first mismatched color; all five
         // must match to return true.
         if (!Color2.isSame(this.backgroundColor, params.backgroundColor)) {
            return false;
         } else if (!Color2.isSame(this.textColor, params.textColor)) {
            return false;
         } else if (!Color2.isSame(this.iconColor, params.iconColor)) {
            return false;
         } else if (!Color2.isSame(this.disabledTextColor, params.disabledTextColor)) {
            return false;
         } else if (!Color2.isSame(this.disabledIconColor, params.disabledIconColor)) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Background is hashed and multiplied first, and each middle color is folded in through
      // HashUtils.combine with 31. The disabled icon hash is added last, with no further multiply.
      int hash = Long.hashCode(this.backgroundColor) * 31;
      hash = HashUtils.combine(hash, 31, this.textColor);
      hash = HashUtils.combine(hash, 31, this.iconColor);
      hash = HashUtils.combine(hash, 31, this.disabledTextColor);
      return Long.hashCode(this.disabledIconColor) + hash;
   }

   @Override
   public String toString() {
      String background = Color2.format(this.backgroundColor);
      String text = Color2.format(this.textColor);
      String icon = Color2.format(this.iconColor);
      String disabledText = Color2.format(this.disabledTextColor);
      String disabledIcon = Color2.format(this.disabledIconColor);
      // The builder helpers chain the labels and formatted values in field order, and the text
      // closes with ")".
      StringBuilder builder = StringBuilderHelper.start("ContextMenuColors(backgroundColor=", background, ", textColor=", text, ", iconColor=");
      ToStringAppender.append(builder, icon, ", disabledTextColor=", disabledText, ", disabledIconColor=");
      return StringBuilderHelper.finish(builder, disabledIcon, ")");
   }
}
