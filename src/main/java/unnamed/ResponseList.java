/*
 * A protocol buffer message with one repeated field of ItemEntry messages plus any unknown fields.
 * The parsing constructor reads tags until the input ends, collecting field 1 into a list and
 * copying other fields into unknown-field bytes. Whether parsing finishes or fails, the list is
 * frozen and the unknown fields are captured before returning or rethrowing. isInitialized and
 * getSerializedSize cache their results, and writeTo emits the items as field 1 followed by the
 * unknown fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResponseList extends AbstractMessageLite {
   public static final ParserFactory PARSER = new ParserFactory(18);
   public static final ResponseList DEFAULT_INSTANCE = new ResponseList();
   /**
    * -1 means not yet computed; 1 and 0 cache true and false from isInitialized.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Stays -1 until getSerializedSize first runs, then holds the cached byte count.
    */
   public int memoizedSerializedSize = -1;
   public final UnknownFieldSet unknownFields;
   public List items;


   static {
      // The shared default instance holds the empty immutable list, so it never has items.
      DEFAULT_INSTANCE.items = Collections.EMPTY_LIST;
   }

   public ResponseList(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
      try {
         items = Collections.EMPTY_LIST;
         UnknownFieldSetBuilder unknownFieldsOutput = new UnknownFieldSetBuilder();
         CodedOutputStream unknownFieldsStream = CodedOutputStream.J(unknownFieldsOutput, 1);
         int done = 0;
         int itemsMutable = 0;
         while (done == 0) {
            try {
               try {
                  if (false) {
                     throw (InvalidProtocolBufferException) null;
                  }
                  // Tag 0 means end of input. A tag is (field number << 3) | wire type, so 10 is
                  // field 1 with wire type 2, length-delimited.
                  int tag = codedInputStream.n();
                  if (tag != 0) {
                     // Field 1: repeated item message
                     if (tag == 10) {
                        // The list is allocated on the first item only, so a message without items
                        // keeps the shared empty list.
                        if (itemsMutable != 1) {
                           items = new ArrayList<>();
                           itemsMutable = 1;
                        }
                        items.add(codedInputStream.g(ItemEntry.PARSER, extensionRegistryLite));
                        continue;
                     }
                     // Unrecognized fields are copied to the unknown-field stream; when q returns
                     // false, parsing stops as if the input had ended.
                     if (codedInputStream.q(tag, unknownFieldsStream)) {
                        continue;
                     }
                  }
                  done = 1;
               } catch (InvalidProtocolBufferException exception) {
                  // The partially built message is attached to the exception before it propagates.
                  exception.a = this;
                  throw exception;
               } catch (IOException exception) {
                  // Plain I/O errors are wrapped as InvalidProtocolBufferException with the
                  // original message text, and the partial message is attached.
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(exception.getMessage());
                  wrapped.a = this;
                  throw wrapped;
               }
            } catch (Throwable throwable) {
               // Even on failure, the list is made unmodifiable and the unknown fields are
               // captured, so the partial message attached to the exception has its final shape.
               if (itemsMutable == 1) {
                  items = Collections.unmodifiableList(items);
               }
               try {
                  if (false) {
                     throw (IOException) null;
                  }
                  // An IOException from Y is swallowed, so it cannot replace the error being
                  // rethrown.
                  unknownFieldsStream.Y();
               } catch (IOException ignored) {
               } finally {
                  // finally guarantees unknownFields is assigned whatever Y does.
                  unknownFields = unknownFieldsOutput.h();
               }
               throw throwable;
            }
         }
         // On success, the same freezing and capture run as on the failure path.
         if (itemsMutable == 1) {
            items = Collections.unmodifiableList(items);
         }
         try {
            if (false) {
               throw (IOException) null;
            }
            unknownFieldsStream.Y();
         } catch (IOException ignored) {
         } finally {
            unknownFields = unknownFieldsOutput.h();
         }
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Used only for DEFAULT_INSTANCE; the static block then fills in items.
    */
   public ResponseList() {
      unknownFields = UnknownFieldSet.EMPTY;
   }

   /**
    * Builder path: this constructor copies only the unknown fields from the builder.
    */
   public ResponseList(PayloadBuilder payloadBuilder) {
      unknownFields = payloadBuilder.unknownFields;
   }

   @Override
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      }
      if (initialized == 0) {
         return false;
      }
      // Each item is checked in order, and the first uninitialized one caches false. An empty list
      // caches true.
      for (int i = 0; i < items.size(); i++) {
         if (!((ItemEntry) items.get(i)).isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         }
      }
      this.memoizedIsInitialized = 1;
      return true;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      }
      int total = 0;
      for (int i = 0; i < items.size(); i++) {
         // Each item adds its size as field 1. For example, two 5-byte items contribute 2 × (1 tag
         // byte + 1 length byte + 5) = 14 bytes.
         total += CodedOutputStream.p(1, (MessageLite) items.get(i));
      }
      // The unknown-field bytes are added, and the total is cached for later calls.
      return this.memoizedSerializedSize = unknownFields.size() + total;
   }

   @Override
   public final MessageBuilder newBuilderForType() {
      PayloadBuilder builder = new PayloadBuilder(1);
      // A new builder starts with the shared empty list.
      builder.items = Collections.EMPTY_LIST;
      return builder;
   }

   @Override
   public final MessageBuilder toBuilder() {
      PayloadBuilder builder = new PayloadBuilder(1);
      builder.items = Collections.EMPTY_LIST;
      // toBuilder starts empty like newBuilderForType, then copies this message's contents in
      // through mergeFrom.
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final void writeTo(CodedOutputStream codedOutputStream) {
      // The size is computed first, so the cached sizes are filled before any bytes are written.
      getSerializedSize();
      for (int i = 0; i < items.size(); i++) {
         codedOutputStream.g0(1, (MessageLite) items.get(i));
      }
      // Unknown fields are written last, after all items, so they survive a parse and rewrite.
      codedOutputStream.j0(unknownFields);
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
