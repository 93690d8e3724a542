/*
 * Wraps one JSON primitive, which is a Boolean, a Number or a String, and converts it on demand to
 * the type a caller asks for. The numeric getters use a held number directly and parse the string
 * form otherwise, so the String "42" reads as 42, while a Boolean fed to getAsInt fails when
 * "true" is parsed. Equality and hashing compare numbers by value across boxed types, so Integer 5
 * and Long 5 are equal.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitiveValue extends JsonValue {
   public final Serializable value;

   /**
    * Each constructor rejects null with the NullPointerException from Objects.requireNonNull.
    */
   public JsonPrimitiveValue(Boolean value0) {
      Objects.requireNonNull(value0);
      this.value = value0;
   }

   public JsonPrimitiveValue(Number value0) {
      Objects.requireNonNull(value0);
      this.value = value0;
   }

   public JsonPrimitiveValue(String value0) {
      Objects.requireNonNull(value0);
      this.value = value0;
   }

   /**
    * A Character is kept as a one-character String, so it reads back through getAsString and
    * equals the same text given as a String.
    */
   public JsonPrimitiveValue(Character value0) {
      Objects.requireNonNull(value0);
      this.value = value0.toString();
   }

   /**
    * True only for BigInteger, Long, Integer, Short and Byte; Double, Float, BigDecimal and
    * numeric-looking strings such as "7" give false.
    */
   public static boolean isInteger(JsonPrimitiveValue number) {
      Serializable primitive = number.value;
      boolean result;
      if (primitive instanceof Number) {
         Number numeric = (Number)primitive;
         result = true;
         if (!(numeric instanceof BigInteger) && !(numeric instanceof Long) && !(numeric instanceof Integer) && !(numeric instanceof Short) && !(numeric instanceof Byte)) {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Returns the same instance instead of a copy; the value field is final.
    */
   @Override
   public JsonValue deepCopy() {
      return this;
   }

   @Override
   public boolean getAsBoolean() {
      Serializable primitive = this.value;
      boolean result;
      if (primitive instanceof Boolean) {
         result = ((Boolean)primitive).booleanValue();
      } else {
         result = Boolean.parseBoolean(this.getAsString());
      }

      return result;
   }

   @Override
   public double getAsDouble() {
      double result;
      if (this.value instanceof Number) {
         result = this.getNumber().doubleValue();
      } else {
         result = Double.parseDouble(this.getAsString());
      }

      return result;
   }

   @Override
   public float getAsFloat() {
      float result;
      if (this.value instanceof Number) {
         result = this.getNumber().floatValue();
      } else {
         result = Float.parseFloat(this.getAsString());
      }

      return result;
   }

   /**
    * A held Number is narrowed with intValue, so 3.9 gives 3; a String is parsed strictly, so
    * "3.9" throws NumberFormatException.
    */
   @Override
   public int getAsInt() {
      int result;
      if (this.value instanceof Number) {
         result = this.getNumber().intValue();
      } else {
         result = Integer.parseInt(this.getAsString());
      }

      return result;
   }

   @Override
   public long getAsLong() {
      long result;
      if (this.value instanceof Number) {
         result = this.getNumber().longValue();
      } else {
         result = Long.parseLong(this.getAsString());
      }

      return result;
   }

   @Override
   public String getAsString() {
      Serializable primitive = this.value;
      String result;
      if (primitive instanceof String) {
         result = (String)primitive;
      } else if (primitive instanceof Number) {
         result = this.getNumber().toString();
      } else {
         if (!(primitive instanceof Boolean)) {
            StringBuilder message = new StringBuilder("Unexpected value type: ");
            message.append(primitive.getClass());
            throw new AssertionError(message.toString());
         }

         result = ((Boolean)primitive).toString();
      }

      return result;
   }

   /**
    * Integer types widen through longValue. Anything else is turned into text and parsed, so a
    * Double 2.0 arrives as "2.0", which the BigInteger constructor rejects.
    */
   public BigInteger getBigInteger() {
      Serializable primitive = this.value;
      BigInteger result;
      if (primitive instanceof BigInteger) {
         result = (BigInteger)primitive;
      } else if (isInteger(this)) {
         result = BigInteger.valueOf(this.getNumber().longValue());
      } else {
         String text = this.getAsString();
         GeneralUtilsKt.checkNumberLength(text);
         result = new BigInteger(text);
      }

      return result;
   }

   /**
    * A String is wrapped in a LazyParsedNumber rather than parsed here; a Boolean is handed to
    * ErrorUtils.fail.
    */
   public Number getNumber() {
      Serializable primitive = this.value;
      Object result;
      if (primitive instanceof Number) {
         result = (Number)primitive;
      } else if (primitive instanceof String) {
         result = new LazyParsedNumber((String)primitive);
      } else {
         ErrorUtils.fail("Primitive is neither a number nor a string");
         result = null;
      }

      return (Number)result;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other == null || this.getClass() != other.getClass()) {
            return false;
         }

         JsonPrimitiveValue that = (JsonPrimitiveValue)other;
         Serializable thisValue = this.value;
         Serializable otherValue = that.value;
         if (thisValue == null) {
            return otherValue == null;
         }

         // When both sides hold integer types, BigInteger is used if either side is one, so large
         // values keep full precision; otherwise longs are compared, making Byte 7 equal Long 7.
         if (isInteger(this) && isInteger(that)) {
            if (this.value instanceof BigInteger || that.value instanceof BigInteger) {
               result = this.getBigInteger().equals(that.getBigInteger());
            } else {
               result = this.getNumber().longValue() == that.getNumber().longValue();
            }

            return result;
         }

         if (thisValue instanceof Number && otherValue instanceof Number) {
            // Two BigDecimals are compared with compareTo, which ignores scale, so 1.0 and 1.00
            // are equal.
            if (thisValue instanceof BigDecimal && otherValue instanceof BigDecimal) {
               BigDecimal thisDecimal;
               if (thisValue instanceof BigDecimal) {
                  thisDecimal = (BigDecimal)thisValue;
               } else {
                  String thisText = this.getAsString();
                  thisDecimal = GeneralUtilsKt.parseBigDecimalSafe(thisText);
               }

               BigDecimal otherDecimal;
               if (otherValue instanceof BigDecimal) {
                  otherDecimal = (BigDecimal)otherValue;
               } else {
                  String otherText = that.getAsString();
                  otherDecimal = GeneralUtilsKt.parseBigDecimalSafe(otherText);
               }

               if (thisDecimal.compareTo(otherDecimal) == 0) {
                  return true;
               }

               result = false;
            } else {
               // Any other pair of numbers falls back to doubles, so Integer 1 equals Double 1.0,
               // and two NaN values count as equal.
               double thisDouble = this.getAsDouble();
               double otherDouble = that.getAsDouble();
               if (thisDouble != otherDouble && (!Double.isNaN(thisDouble) || !Double.isNaN(otherDouble))) {
                  result = false;
               }
            }

            return result;
         }

         // A String and a Number never match here, so "1" and Integer 1 differ, and Boolean true
         // differs from "true".
         return thisValue.equals(otherValue);
      }

      return true;
   }

   @Override
   public int hashCode() {
      Serializable primitive = this.value;
      int hash;
      if (primitive == null) {
         hash = 31;
      } else {
         long bits;
         // Integer types hash their long value folded to 32 bits, so Long 2^32 gives 2^32 ^ 1,
         // truncated to 1; other numbers fold their double bits, and Strings and Booleans use
         // their own hashCode.
         if (isInteger(this)) {
            bits = this.getNumber().longValue();
         } else {
            if (!(primitive instanceof Number)) {
               return primitive.hashCode();
            }

            bits = Double.doubleToLongBits(this.getNumber().doubleValue());
         }

         hash = (int)(bits ^ bits >>> 32);
      }

      return hash;
   }
}
