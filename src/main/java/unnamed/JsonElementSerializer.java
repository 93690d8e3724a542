/*
 * Serializer for the JSON element tree. deserialize obtains a JSON decoder from the generic one
 * and reads a whole element from it. serialize checks the node's concrete type and delegates to
 * the object, array or primitive serializer.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
public final class JsonElementSerializer implements KSerializer {
   public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
   /**
    * The descriptor is built once, statically, with an empty array of element descriptors.
    */
   public static final SerialDescriptorImpl descriptor = SerializerFactory2.s("kotlinx.serialization.json.JsonElement", SerialKinds.i, new SerialDescriptor[0], new DescriptorLambdas(29));

   @Override
   public final Object deserialize(Decoder decoder) {
      JsonDecoder jsonDecoder = ClipModifiers.k(decoder);
      return jsonDecoder.k();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      JsonNode jsonNode = (JsonNode) value;
      jsonNode.getClass();
      ClipModifiers.j(encoder);
      // The checks run in order: object, then array, then primitive, and the first match writes
      // the node and returns.
      if (jsonNode instanceof JsonObjectNode) {
         encoder.f(ObjectNodeSerializer.a, jsonNode);
         return;
      }
      if (jsonNode instanceof JsonArrayNode) {
         encoder.f(ArrayNodeSerializer.a, jsonNode);
         return;
      }
      if (jsonNode instanceof JsonPrimitiveNode) {
         encoder.f(PrimitiveNodeSerializer.a, jsonNode);
         return;
      }
      // A JsonNode that is none of the three subtypes reaches ErrorReporter2.h instead of being
      // written.
      ErrorReporter2.h();
   }
}
