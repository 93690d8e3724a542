package unnamed;

public enum FieldType2 {
   INT(0),
   LONG(0L),
   FLOAT(0.0F),
   DOUBLE(0.0),
   BOOLEAN(false),
   STRING(""),
   BYTE_STRING(ByteString.EMPTY),
   /**
    * ENUM and MESSAGE have no fixed default, so value is null.
    */
   ENUM((Object)null),
   MESSAGE((Object)null);

   // Default value of a field of this type.
   public final Object value;

   private FieldType2(Object value) {
      this.value = value;
   }
}
