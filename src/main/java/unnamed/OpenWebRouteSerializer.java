/*
 * A serializer for a route with one string field, url, which is read into and written from
 * CheckWhiteListEvent. The static descriptor declares that single element. deserialize loops over
 * element indices until the decoder signals the end. serialize writes url as element 0 inside one
 * structure.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
public final class OpenWebRouteSerializer implements ObjectSerializer {

   public static final OpenWebRouteSerializer INSTANCE = new OpenWebRouteSerializer();
   private static final SerialDescriptor descriptor;


   static {
      PluginDescriptor pluginDescriptor = new PluginDescriptor("com.ralromex.core.nav.TvingRoute.OpenWeb", INSTANCE, 1);
      // Registers url as element 0 with the flag false; both childSerializers and the index checks
      // below rely on this position.
      pluginDescriptor.k("url", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializers.a};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = OpenWebRouteSerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.c(descriptor);
      int reading = 1;
      int seenMask = 0;
      String url = null;
      while (reading != 0) {
         // h returns the next element index to read; -1 means the structure has no more elements,
         // which ends the loop.
         int index = compositeDecoder.h(descriptor);
         if (index != -1) {
            if (index == 0) {
               // seenMask bit 0 records that url was read. Input without url leaves the mask at 0
               // and passes a null url to the constructor.
               url = compositeDecoder.m(descriptor, 0);
               seenMask = 1;
               continue;
            }
            // Any index other than 0 goes to CoroutineErrors.d, and deserialize returns null
            // without ending the structure.
            CoroutineErrors.d(index);
            return null;
         }
         reading = 0;
      }
      // The structure is ended only after the loop finishes normally.
      compositeDecoder.b(descriptor);
      return new CheckWhiteListEvent(seenMask, url);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      CheckWhiteListEvent route = (CheckWhiteListEvent) value;
      route.getClass();
      SerialDescriptor descriptor = OpenWebRouteSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.c(descriptor);
      // url is written as element 0, matching the index the reader expects.
      String url = route.url;
      ((PurchaseHistoryScreens) compositeEncoder).l0(descriptor, 0, url);
      compositeEncoder.b(descriptor);
   }
}
