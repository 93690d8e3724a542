package unnamed;

import com.google.android.datatransport.Priority;
import android.util.Base64;

import java.util.Arrays;

/**
 * An immutable value that names a transport destination by backend name, optional extras bytes and
 * priority. Equality compares extras by content, the hash mixes all three fields, and toString
 * shows extras as Base64. Builders come from builder(), which starts at Priority.DEFAULT;
 * withPriority copies the name and extras into a fresh builder with the new priority.
 */
public final class TransportContext {
   public final String backendName;
   public final byte[] extras;
   public final Priority priority;


   public TransportContext(String backendName, byte[] extras, Priority priority) {
      this.backendName = backendName;
      this.extras = extras;
      this.priority = priority;
   }

   public static CommunityApiHolder builder() {
      CommunityApiHolder builder = new CommunityApiHolder();
      // Presetting the priority lets a builder produce an instance without an explicit priority.
      builder.c = Priority.DEFAULT;
      return builder;
   }

   public final TransportContext withPriority(Priority priority) {
      CommunityApiHolder builder = builder();
      builder.N(this.backendName);
      // A null priority is reported as Null priority through CoroutineErrors.throwNullPointer, and
      // no instance is built.
      if (priority != null) {
         builder.c = priority;
         builder.b = this.extras;
         return builder.m();
      }
      CoroutineErrors.throwNullPointer("Null priority");
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof TransportContext) {
         TransportContext context = (TransportContext) other;
         // extras may be null on both sides, and Arrays.equals treats two nulls as equal.
         if (this.backendName.equals(context.backendName) && Arrays.equals(this.extras, context.extras) && this.priority.equals(context.priority)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Each step XORs in a field hash and multiplies by 1000003, with priority XORed in last.
      // Arrays.hashCode gives 0 for null extras.
      int hash = ((this.backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras)) * 1000003;
      return this.priority.hashCode() ^ hash;
   }

   @Override
   public final String toString() {
      byte[] extras = this.extras;
      // Flag 2 is Base64.NO_WRAP, so the output has no line breaks; null extras print as an empty
      // string.
      String encodedExtras = extras == null ? "" : Base64.encodeToString(extras, 2);
      StringBuilder builder = new StringBuilder("TransportContext(");
      builder.append(this.backendName);
      builder.append(", ");
      builder.append(this.priority);
      builder.append(", ");
      builder.append(encodedExtras);
      builder.append(")");
      return builder.toString();
   }
}
