/*
 * Holds an image node's provider, modifier and contentScale, copies them field by field, and
 * prints them for debugging.
 */
package unnamed;

public final class EmittableImage implements LogBuffer {
   public Owner2 provider;
   public int contentScale;
   public androidx.glance.GlanceModifier modifier;

   public EmittableImage() {
      // A new image starts with DefaultState.a as its modifier and a contentScale of 1.
      this.modifier = DefaultState.a;
      this.contentScale = 1;
   }

   @Override
   public final LogBuffer copy() {
      // The copy shares the provider and modifier references; it does not duplicate them.
      EmittableImage copy = new EmittableImage();
      copy.setModifier(this.getModifier());
      copy.provider = this.provider;
      copy.contentScale = this.contentScale;
      return copy;
   }

   @Override
   public final androidx.glance.GlanceModifier getModifier() {
      return this.modifier;
   }

   @Override
   public final void setModifier(androidx.glance.GlanceModifier modifier) {
      this.modifier = modifier;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("EmittableImage(modifier=");
      builder.append(this.getModifier());
      builder.append(", provider=");
      builder.append(this.provider);
      builder.append(", colorFilterParams=null, contentScale=");
      // contentScale is printed through ContentScaleFormat.a, and colorFilterParams is always
      // shown as null.
      builder.append(ContentScaleFormat.a(this.contentScale));
      builder.append(')');
      return builder.toString();
   }
}
