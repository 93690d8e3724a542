/*
 * A protocol buffer lite message with six optional fields: major, minor, level, version number,
 * patch and kind. The parsing constructor reads tags until it reaches the end, records which
 * fields were present in bitField0_, and keeps unrecognised enum values and unknown fields as raw
 * bytes in unknownFields. getSerializedSize computes the size of the present fields plus those
 * bytes and caches it. writeTo emits the present fields in field-number order, followed by the
 * unknown bytes, so a parse and write round trip keeps the data it did not understand.
 */
package unnamed;

import java.io.IOException;

public final class VersionRequirementProto extends ProtoMessage {
   public static final MessageParser PARSER = new MessageParser(27);
   public static final VersionRequirementProto DEFAULT_INSTANCE;
   /**
    * A value of -1 means not yet computed. After the first call these cache the result.
    */
   public byte memoizedIsInitialized = -1;
   public int memoizedSerializedSize = -1;
   public final ByteString2 unknownFields;
   public int majorVersion_;
   public int minorVersion_;
   public VersionLevel level_;
   public int versionNumber_;
   public int patchNumber_;
   public VersionKind versionKind_;
   /**
    * One presence bit per field: 1 major, 2 minor, 4 level, 8 versionNumber, 16 patchNumber and 32
    * versionKind. A field whose bit is clear is never written.
    */
   public int bitField0_;

   static {
      // The default instance has no presence bits and empty unknown fields, so it serializes to
      // zero bytes.
      VersionRequirementProto defaultInstance = new VersionRequirementProto();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.majorVersion_ = 0;
      defaultInstance.minorVersion_ = 0;
      defaultInstance.level_ = VersionLevel.ERROR;
      defaultInstance.versionNumber_ = 0;
      defaultInstance.patchNumber_ = 0;
      defaultInstance.versionKind_ = VersionKind.LANGUAGE_VERSION;
   }

   public VersionRequirementProto(CodedInputStream input) {
      try {
         // Defaults are set before parsing, so fields missing from the input keep them.
         this.majorVersion_ = 0;
         this.minorVersion_ = 0;
         this.level_ = VersionLevel.ERROR;
         this.versionNumber_ = 0;
         this.patchNumber_ = 0;
         this.versionKind_ = VersionKind.LANGUAGE_VERSION;
         ByteOutput output = new ByteOutput();
         // Unknown and unrecognised data is written into this buffer and turned into unknownFields
         // once parsing ends or fails.
         CodedOutput unknownFieldsOutput = CodedOutput.newInstance(output, 1);
         boolean done = false;

         while(!done) {
            try {
               try {
                  int tag = input.readTag();
                  // A tag is (field number << 3) | wire type. 0 means end of input, and 8, 16, 24,
                  // 32, 40 and 48 are fields 1 to 6 as varints.
                  if (tag == 0) {
                     done = true;
                  } else if (tag == 8) {
                     this.bitField0_ |= 1;
                     this.majorVersion_ = input.readInt32();
                  } else if (tag == 16) {
                     this.bitField0_ |= 2;
                     this.minorVersion_ = input.readInt32();
                  } else if (tag == 24) {
                     int rawLevel = input.readInt32();
                     VersionLevel level;
                     // Wire values 0, 1 and 2 map to WARNING, ERROR and HIDDEN. Any other value,
                     // such as 5, is written back as tag 24 followed by 5 into the unknown bytes,
                     // and the level bit stays clear.
                     if (rawLevel != 0) {
                        if (rawLevel != 1) {
                           if (rawLevel != 2) {
                              level = null;
                           } else {
                              level = VersionLevel.HIDDEN;
                           }
                        } else {
                           level = VersionLevel.ERROR;
                        }
                     } else {
                        level = VersionLevel.WARNING;
                     }

                     if (level == null) {
                        unknownFieldsOutput.writeRawVarint32(tag);
                        unknownFieldsOutput.writeRawVarint32(rawLevel);
                     } else {
                        this.bitField0_ |= 4;
                        this.level_ = level;
                     }
                  } else if (tag == 32) {
                     this.bitField0_ |= 8;
                     this.versionNumber_ = input.readInt32();
                  } else if (tag == 40) {
                     this.bitField0_ |= 16;
                     this.patchNumber_ = input.readInt32();
                  } else if (tag == 48) {
                     int rawKind = input.readInt32();
                     VersionKind kind;
                     // Wire values 0, 1 and 2 map to LANGUAGE_VERSION, COMPILER_VERSION and
                     // API_VERSION. Other values are preserved as unknown bytes in the same way as
                     // the level.
                     if (rawKind != 0) {
                        if (rawKind != 1) {
                           if (rawKind != 2) {
                              kind = null;
                           } else {
                              kind = VersionKind.API_VERSION;
                           }
                        } else {
                           kind = VersionKind.COMPILER_VERSION;
                        }
                     } else {
                        kind = VersionKind.LANGUAGE_VERSION;
                     }

                     if (kind == null) {
                        unknownFieldsOutput.writeRawVarint32(tag);
                        unknownFieldsOutput.writeRawVarint32(rawKind);
                     } else {
                        this.bitField0_ |= 32;
                        this.versionKind_ = kind;
                     }
                  } else if (!input.skipField(tag, unknownFieldsOutput)) {
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // The partly filled message is attached to the exception, and plain I/O errors
                  // are wrapped the same way.
                  e.unfinishedMessage = this;
                  throw e;
               } catch (IOException e) {
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                  wrapped.unfinishedMessage = this;
                  throw wrapped;
               }
            } catch (Throwable e) {
               try {
                  // Even on failure, the buffered unknown bytes are flushed and stored before
                  // rethrowing, so the unfinished message is complete as far as it got.
                  unknownFieldsOutput.flush();
               } catch (IOException ignored) {
               } finally {
                  this.unknownFields = output.toByteString();
               }

               throw e;
            }
         }

         try {
            unknownFieldsOutput.flush();
         } catch (IOException ignored) {
         } finally {
            this.unknownFields = output.toByteString();
         }
      } catch (Throwable thrown) {
         // sneakyThrow lets checked exceptions pass out of the constructor unchanged without a
         // throws clause.
         throw sneakyThrow(thrown);
      }
   }

   public VersionRequirementProto() {
      this.unknownFields = ByteString2.EMPTY;
   }

   public VersionRequirementProto(VersionRequirementBuilder builder) {
      this.unknownFields = builder.unknownFields;
   }

   @Override
   public final boolean isInitialized() {
      // There are no required fields, so this always returns true and only caches 1.
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final int getSerializedSize() {
      // Once the size is cached it is never recomputed, so the fields must not change after the
      // first call. For example, with only majorVersion_ = 3 present, the size is 1 tag byte plus
      // 1 varint byte, which is 2.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         if ((this.bitField0_ & 1) == 1) {
            size = CodedOutput.computeInt32Size(1, this.majorVersion_);
         } else {
            size = 0;
         }

         int total = size;
         if ((this.bitField0_ & 2) == 2) {
            total = size + CodedOutput.computeInt32Size(2, this.minorVersion_);
         }

         size = total;
         if ((this.bitField0_ & 4) == 4) {
            // Enums are sized and written by their numeric value, not their ordinal.
            size = total + CodedOutput.computeEnumSize(3, this.level_.value);
         }

         total = size;
         if ((this.bitField0_ & 8) == 8) {
            total = size + CodedOutput.computeInt32Size(4, this.versionNumber_);
         }

         size = total;
         if ((this.bitField0_ & 16) == 16) {
            size = total + CodedOutput.computeInt32Size(5, this.patchNumber_);
         }

         boolean hasKind = false;
         if ((this.bitField0_ & 32) == 32) {
            hasKind = true;
         }

         total = size;
         if (hasKind) {
            total = size + CodedOutput.computeEnumSize(6, this.versionKind_.value);
         }

         // Unknown bytes count exactly as stored, since they are written back verbatim.
         total += this.unknownFields.size();
         this.memoizedSerializedSize = total;
         return total;
      }
   }

   @Override
   public final MessageLiteBuilder newBuilderForType() {
      return VersionRequirementBuilder.newBuilder();
   }

   @Override
   public final MessageLiteBuilder toBuilder() {
      VersionRequirementBuilder builder = VersionRequirementBuilder.newBuilder();
      // The builder starts empty and has this message merged in, which copies the present fields.
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final void writeTo(CodedOutput output) {
      // Calling this fills the cached size before any bytes are written.
      this.getSerializedSize();
      if ((this.bitField0_ & 1) == 1) {
         output.writeInt32(1, this.majorVersion_);
      }

      if ((this.bitField0_ & 2) == 2) {
         output.writeInt32(2, this.minorVersion_);
      }

      if ((this.bitField0_ & 4) == 4) {
         output.writeEnum(3, this.level_.value);
      }

      if ((this.bitField0_ & 8) == 8) {
         output.writeInt32(4, this.versionNumber_);
      }

      if ((this.bitField0_ & 16) == 16) {
         output.writeInt32(5, this.patchNumber_);
      }

      if ((this.bitField0_ & 32) == 32) {
         output.writeEnum(6, this.versionKind_.value);
      }

      output.writeRawBytes(this.unknownFields);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
