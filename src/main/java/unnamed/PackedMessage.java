/*
 * Protocol-buffer-style message with a repeated sub-message field 1 (items, parsed by
 * Handle.PARSER) and a repeated int32 field 5 (ids). The parsing constructor accepts ids both
 * unpacked and packed, keeps unrecognised fields as raw bytes and freezes the lists afterwards.
 * getSerializedSize caches the encoded length and the packed ids payload length. writeTo needs
 * that payload length for its length prefix, so it always calls getSerializedSize first.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PackedMessage extends AbstractMessageLite {
    public static final PackedMessage DEFAULT_INSTANCE;
    public static final MessageParser PARSER;
    static {
        PARSER = new MessageParser(3);
        PackedMessage instance = new PackedMessage();
        DEFAULT_INSTANCE = instance;
        // The default instance has empty immutable lists and no unknown bytes.
        instance.items = Collections.emptyList();
        instance.ids = Collections.emptyList();
    }

    /**
     * Byte length of the packed ids payload, filled by getSerializedSize; -1 until then.
     */
    public int memoizedPackedSize = -1;
    public List ids;
    public List items;
    public byte memoizedIsInitialized = (byte) -1;
    public int memoizedSerializedSize = -1;
    public final ByteString2 unknownFields;

    public PackedMessage() {
        this.unknownFields = ByteString2.EMPTY;
    }

    public PackedMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            ids = items = Collections.emptyList();
            ByteOutput unknownFieldsOutput = new ByteOutput();
            CodedOutput unknownFieldsStream = CodedOutput.newInstance(unknownFieldsOutput, 1);
            boolean done = false;
            // Bit 1 marks that items, and bit 2 that ids, has been replaced by a mutable
            // ArrayList; only marked lists are wrapped as unmodifiable at the end.
            int mutableBitField0 = 0;
            try {
                while (!done) {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 means end of input. A tag is the field number shifted left three
                        // bits plus the wire type: 10 is field 1 length-delimited, 40 is field 5
                        // varint, and 42 is field 5 packed.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            if ((mutableBitField0 & 1) != 1) {
                                items = new ArrayList();
                                mutableBitField0 |= 1;
                            }
                            items.add(codedInputStream.readMessage(Handle.PARSER, extensionRegistryLite));
                        } else if (tag == 40) {
                            if ((mutableBitField0 & 2) != 2) {
                                ids = new ArrayList();
                                mutableBitField0 |= 2;
                            }
                            ids.add(Integer.valueOf(codedInputStream.readInt32()));
                        } else if (tag == 42) {
                            // A length prefix bounds the packed read. For example, prefix 3
                            // followed by the varints for 1 and 300 adds two ids, and then the
                            // previous limit is restored.
                            int oldLimit = codedInputStream.pushLimit(codedInputStream.readInt32());
                            // A zero-length packed block leaves ids as the shared empty list.
                            if ((mutableBitField0 & 2) != 2 && codedInputStream.getBytesUntilLimit() > 0) {
                                ids = new ArrayList();
                                mutableBitField0 |= 2;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                ids.add(Integer.valueOf(codedInputStream.readInt32()));
                            }
                            codedInputStream.popLimit(oldLimit);
                        } else if (!codedInputStream.skipField(tag, unknownFieldsStream)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors carry the partly built message, and plain IO errors are
                        // converted to InvalidProtocolBufferException in the same way.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                }
            } finally {
                // Runs on success or failure, so the lists are frozen and the unknown bytes
                // captured even for an unfinished message.
                if ((mutableBitField0 & 1) == 1) {
                    items = Collections.unmodifiableList(items);
                }
                if ((mutableBitField0 & 2) == 2) {
                    ids = Collections.unmodifiableList(ids);
                }
                try {
                    unknownFieldsStream.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
            }
        } catch (Throwable th) {
            // Rethrows without wrapping, so checked parse exceptions escape the constructor
            // unchanged.
            throw sneakyThrow(th);
        }
    }

    public PackedMessage(PackedMessageBuilder packedMessageBuilder) {
        this.unknownFields = packedMessageBuilder.unknownFields;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        // No field is required, so the check always succeeds and its result is cached.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int i = 0;
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            i += CodedOutput.computeMessageSize(1, (MessageLite) this.items.get(i2));
        }
        int i3 = 0;
        for (int i4 = 0; i4 < this.ids.size(); i4++) {
            i3 += CodedOutput.computeInt32SizeNoTag(((Integer) this.ids.get(i4)).intValue());
        }
        int i5 = i + i3;
        // Packed ids add one tag byte and a varint length. For example, ids [1, 300] have a 3-byte
        // payload and take 5 bytes in all.
        if (!this.ids.isEmpty()) {
            i5 = i5 + 1 + CodedOutput.computeInt32SizeNoTag(i3);
        }
        this.memoizedPackedSize = i3;
        int size = i5 + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final MessageLiteBuilder newBuilderForType() {
        PackedMessageBuilder builder = new PackedMessageBuilder();
        builder.ids = builder.items = Collections.emptyList();
        return builder;
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        PackedMessageBuilder builder = new PackedMessageBuilder();
        builder.ids = builder.items = Collections.emptyList();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            codedOutput.writeMessage(1, (MessageLite) this.items.get(i));
        }
        // Ids are always written packed, even if they were read unpacked; 42 is the packed field-5
        // tag.
        if (this.ids.size() > 0) {
            codedOutput.writeUInt32NoTag(42);
            codedOutput.writeUInt32NoTag(this.memoizedPackedSize);
        }
        for (int i2 = 0; i2 < this.ids.size(); i2++) {
            codedOutput.writeInt32NoTag(((Integer) this.ids.get(i2)).intValue());
        }
        codedOutput.writeUnknownFields(this.unknownFields);
    }

    // rethrows checked parse failures without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
