/*
 * Holds a numeric length with an integer unit code and converts it to pixels. Absolute units use
 * fixed factors at 96 pixels per inch, and font-relative units scale by the render state's paint
 * text size. Percentages resolve against the render state's viewport, or its view box when no
 * viewport is set. Width, height and caller-given bases each have their own resolver, and lengths
 * that are not unit 9 all fall back to resolveFontRelative.
 */
package unnamed;

public final class CssLength implements Cloneable {
   public final float value;
   public final int unit;

   /**
    * A length built from a value alone gets unit code 1, which toString prints as px.
    */
   public CssLength(float value) {
      this.value = value;
      this.unit = 1;
   }

   /**
    * Converts only cases 3 to 7 of the unit ordinal; any other case returns the raw value
    * unchanged. Example: case 6 turns 36 into 36 * 96 / 72 = 48.
    */
   public final float toPixels() {
      int u = HashUtils.ordinal(this.unit);
      float value = this.value;
      switch (u) {
         case 3:
            return value * (float) 96.0;
         case 4:
            return value * (float) 96.0 / (float) 2.54;
         case 5:
            return value * (float) 96.0 / (float) 25.4;
         case 6:
            return value * (float) 96.0 / (float) 72.0;
         case 7:
            return value * (float) 96.0 / (float) 6.0;
      }

      return value;
   }

   /**
    * Percentages (unit 9) resolve against the box, and when both viewport and view box are null
    * the raw value is returned. Example: a 300 by 400 box has diagonal 500 and scale 500 / 1.41421
    * = 353.55, so 10 resolves to 35.36.
    */
   public final float resolveWidth(DelayedCleanup env) {
      if (this.unit == 9) {
         RenderState renderState = (RenderState) env.state;
         MutableRect box = renderState.viewport;
         if (box == null) {
            box = renderState.viewBox;
         }

         float value = this.value;
         if (box == null) {
            return value;
         }

         float width = box.width;
         float height = box.height;
         float scale;
         // Percentages that belong to neither axis use the normalized diagonal of the box.
         if (width != height) {
            scale = (float) (Math.sqrt(height * height + width * width) / 1.414213562373095);
         } else {
            scale = width;
         }

         return value * scale / (float) 100.0;
      } else {
         return this.resolveFontRelative(env);
      }
   }

   /**
    * Percentages use the box height, so 50 against a height of 200 gives 100.
    */
   public final float resolveHeight(DelayedCleanup env) {
      if (this.unit == 9) {
         RenderState renderState = (RenderState) env.state;
         MutableRect box = renderState.viewport;
         if (box == null) {
            box = renderState.viewBox;
         }

         float value = this.value;
         if (box == null) {
            return value;
         }

         return value * box.height / (float) 100.0;
      } else {
         return this.resolveFontRelative(env);
      }
   }

   /**
    * The caller supplies the percentage base, so unit 9 reads no render state: 25 with a base of
    * 80 gives 20.
    */
   public final float resolveWithPercent(DelayedCleanup env, float percentDim) {
      float result;
      if (this.unit == 9) {
         result = this.value * percentDim / (float) 100.0;
      } else {
         result = this.resolveFontRelative(env);
      }

      return result;
   }

   /**
    * Case 1 scales by the current text size and case 2 by half of it, so with a text size of 16 a
    * value of 3 gives 48 or 24. Cases 3 to 7 match toPixels, case 8 takes a percentage of the box
    * width, and any other case returns the value as is.
    */
   public final float resolveFontRelative(DelayedCleanup env) {
      int u = HashUtils.ordinal(this.unit);
      float value = this.value;

      switch (u) {
         case 1:
            return value * ((RenderState) env.state).paint.getTextSize();

         case 2: {
            float textSize = ((RenderState) env.state).paint.getTextSize();
            return value * (textSize / 2.0f);
         }

         case 3: {
            return value * (float) 96.0;
         }

         case 4: {
            return value * (float) 96.0 / (float) 2.54;
         }

         case 5: {
            return value * (float) 96.0 / (float) 25.4;
         }

         case 6: {
            return value * (float) 96.0 / (float) 72.0;
         }

         case 7: {
            return value * (float) 96.0 / (float) 6.0;
         }

         case 8:
            MutableRect box = ((RenderState) env.state).viewport;
            if (box == null) {
               box = ((RenderState) env.state).viewBox;
            }

            if (box != null) {
               value = value * box.width / 100.f;
            }
            return value;
      }
      return value;
   }

   public final boolean isZero() {
      return this.value == 0.0F;
   }

   public final boolean isNegative() {
      return this.value < 0.0F;
   }

   @Override
   public final String toString() {
      // A unit outside 1 to 9 leaves the suffix null, and appending a null String adds the text
      // null. Example: value 12 with unit 1 prints 12.0px.
      Object suffix = null;
      StringBuilder builder = new StringBuilder();
      builder.append(String.valueOf(this.value));
      switch (this.unit) {
         case 1:
            suffix = "px";
            break;
         case 2:
            suffix = "em";
            break;
         case 3:
            suffix = "ex";
            break;
         case 4:
            suffix = "in";
            break;
         case 5:
            suffix = "cm";
            break;
         case 6:
            suffix = "mm";
            break;
         case 7:
            suffix = "pt";
            break;
         case 8:
            suffix = "pc";
            break;
         case 9:
            suffix = "percent";
      }

      builder.append((String) suffix);
      return builder.toString();
   }

   public CssLength(int unit, float value) {
      this.value = value;
      this.unit = unit;
   }
}
