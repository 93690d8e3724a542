/*
 * A singleton config value whose instances all compare equal, with a constant hash code and the
 * string form Live. Its serializer is created lazily on first request. In publication mode,
 * concurrent callers may each run the supplier, but all of them get the one stored result.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
@Serializable2
public final class LiveType2 implements ConfigContract {
   public static final LiveType2 INSTANCE = new LiveType2();
   public static final kotlin.Lazy serializerLazy = LazyFactory.create(InitMode.PUBLICATION, new SerializerSupplier(19));

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // Any LiveType2 equals any other, which matches the constant hashCode.
      if (!(other instanceof LiveType2)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 768422450;
   }

   public final KSerializer serializer() {
      return (KSerializer) serializerLazy.getValue();
   }

   @Override
   public final String toString() {
      return "Live";
   }
}
