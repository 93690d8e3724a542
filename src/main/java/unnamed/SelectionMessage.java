/*
 * Represents a protobuf message with six optional fields: int type (1), int bandType (2), nested
 * primaryBlock (3), nested secondaryBlock (4), int duration (5) and int priority (6). The stream
 * constructor reads tags until the end and records each present field in bitField0. It merges a
 * nested block that appears twice and keeps unrecognized fields as raw bytes. isInitialized,
 * getSerializedSize and writeTo test the same presence bits, so only fields that were set are
 * checked, counted and written. The size and initialization results are cached after their first
 * computation.
 */
package unnamed;

import java.io.IOException;

public final class SelectionMessage extends ProtoMessageBase {
    public static final MessageParser PARSER = new MessageParser(26);
    public static final SelectionMessage DEFAULT_INSTANCE = new SelectionMessage();
    /**
     * -1 means not yet checked, 0 means not initialized, and 1 means initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize stores the total.
     */
    public int memoizedSerializedSize = -1;
    public final ByteSequence unknownFields;
    public int type_;
    public int bandType_;
    public NestedMessage primaryBlock_;
    public int duration_;
    public NestedMessage secondaryBlock_;
    public int priority_;
    /**
     * Presence bits: 1 type, 2 bandType, 4 primaryBlock, 8 duration, 16 secondaryBlock, 32
     * priority. Bits 8 and 16 do not follow field-number order.
     */
    public int bitField0;

    static {
        // The shared default instance gets zero for every int and the nested default for both
        // blocks.
        SelectionMessage selectionMessage = DEFAULT_INSTANCE;
        selectionMessage.type_ = 0;
        selectionMessage.bandType_ = 0;
        NestedMessage nestedMessage = NestedMessage.DEFAULT_INSTANCE;
        selectionMessage.primaryBlock_ = nestedMessage;
        selectionMessage.duration_ = 0;
        selectionMessage.secondaryBlock_ = nestedMessage;
        selectionMessage.priority_ = 0;
    }

    public SelectionMessage(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            this.type_ = 0;
            this.bandType_ = 0;
            NestedMessage nestedMessage = NestedMessage.DEFAULT_INSTANCE;
            this.primaryBlock_ = nestedMessage;
            this.duration_ = 0;
            this.secondaryBlock_ = nestedMessage;
            this.priority_ = 0;
            ByteOutput byteOutput = new ByteOutput();
            // Unknown fields are written through codedOutput into byteOutput and turned into a
            // ByteSequence when parsing ends.
            CodedOutput codedOutput = CodedOutput.newInstance(byteOutput, 1);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag is the field number shifted left 3 plus the wire type. So 8, 16,
                        // 40 and 48 are varint fields 1, 2, 5 and 6, while 26 and 34 are
                        // length-delimited fields 3 and 4. Tag 0 marks the end of input.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.bitField0 |= 1;
                                this.type_ = codedInputStream.readInt();
                                continue;
                            }
                            if (tag == 16) {
                                this.bitField0 |= 2;
                                this.bandType_ = codedInputStream.readInt();
                                continue;
                            }
                            NestedMessageBuilder builder = null;
                            if (tag == 26) {
                                // If primaryBlock was already read, the new copy is merged into
                                // the earlier one through a builder, so fields from both
                                // occurrences are kept; on first sight the parsed message is used
                                // as is.
                                if ((this.bitField0 & 4) == 4) {
                                    NestedMessage current = this.primaryBlock_;
                                    current.getClass();
                                    builder = NestedMessage.builderFrom(current);
                                }
                                NestedMessage parsed = (NestedMessage) codedInputStream.readMessage(NestedMessage.PARSER, extensionRegistryLite);
                                this.primaryBlock_ = parsed;
                                if (builder != null) {
                                    builder.mergeFrom(parsed);
                                    this.primaryBlock_ = builder.buildPartial();
                                }
                                this.bitField0 |= 4;
                                continue;
                            }
                            if (tag == 34) {
                                // Same merge rule for secondaryBlock, keyed on presence bit 16.
                                if ((this.bitField0 & 16) == 16) {
                                    NestedMessage current = this.secondaryBlock_;
                                    current.getClass();
                                    builder = NestedMessage.builderFrom(current);
                                }
                                NestedMessage parsed = (NestedMessage) codedInputStream.readMessage(NestedMessage.PARSER, extensionRegistryLite);
                                this.secondaryBlock_ = parsed;
                                if (builder != null) {
                                    builder.mergeFrom(parsed);
                                    this.secondaryBlock_ = builder.buildPartial();
                                }
                                this.bitField0 |= 16;
                                continue;
                            }
                            if (tag == 40) {
                                this.bitField0 |= 8;
                                this.duration_ = codedInputStream.readInt();
                                continue;
                            }
                            if (tag == 48) {
                                this.bitField0 |= 32;
                                this.priority_ = codedInputStream.readInt();
                                continue;
                            }
                            // Unrecognized tags are copied to the unknown-field output; parsing
                            // stops when parseUnknownField returns false.
                            if (parseUnknownField(codedInputStream, codedOutput, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // A protocol error carries this partly built message as unfinishedMessage;
                        // any other IOException is wrapped in one that carries it as well.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // On failure, the unknown bytes gathered so far are still stored and
                    // extensions made immutable before the error is rethrown.
                    try {
                        codedOutput.flush();
                    } catch (IOException ignored) {
                    } finally {
                        this.unknownFields = byteOutput.toByteSequence();
                    }
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            try {
                // A flush failure is ignored; the finally block still takes the unknown bytes.
                codedOutput.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = byteOutput.toByteSequence();
            }
            makeExtensionsImmutable();
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged without a throws clause on the constructor.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // bandType (bit 2) is required, so a message without it is never initialized; a nested
        // block is checked only when present.
        if ((this.bitField0 & 2) != 2) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        if ((this.bitField0 & 4) == 4 && !this.primaryBlock_.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        if ((this.bitField0 & 16) == 16 && !this.secondaryBlock_.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final Handle getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int size;
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        // Each present field adds its tagged size. With only type set to 1, standard protobuf
        // encoding needs 2 bytes: one for the tag and one for the value.
        if ((this.bitField0 & 1) == 1) {
            size = CodedOutput.computeIntSize(1, this.type_) + 0;
        } else {
            size = 0;
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutput.computeIntSize(2, this.bandType_);
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutput.computeMessageSize(3, this.primaryBlock_);
        }
        if ((this.bitField0 & 16) == 16) {
            size += CodedOutput.computeMessageSize(4, this.secondaryBlock_);
        }
        if ((this.bitField0 & 8) == 8) {
            size += CodedOutput.computeIntSize(5, this.duration_);
        }
        if ((this.bitField0 & 32) == 32) {
            size += CodedOutput.computeIntSize(6, this.priority_);
        }
        // Extension and unknown-field sizes are added before the total is cached; the cached value
        // is returned from then on, even if fields change later.
        int withExtensions = extensionsSerializedSize() + size;
        int total = this.unknownFields.size() + withExtensions;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final MessageLiteBuilder newBuilderForType() {
        // Both nested slots of a new builder start as the nested default instance.
        MessageBuilder messageBuilder = new MessageBuilder();
        NestedMessage nestedMessage = NestedMessage.DEFAULT_INSTANCE;
        messageBuilder.pageIndex = nestedMessage;
        messageBuilder.filter = nestedMessage;
        return messageBuilder;
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        MessageBuilder messageBuilder = new MessageBuilder();
        NestedMessage nestedMessage = NestedMessage.DEFAULT_INSTANCE;
        messageBuilder.pageIndex = nestedMessage;
        messageBuilder.filter = nestedMessage;
        // Copies every field of this message into the fresh builder.
        messageBuilder.mergeFrom(this);
        return messageBuilder;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // Called for its side effect of caching the size before anything is written.
        getSerializedSize();
        FloatingWebViewNavigator floatingWebViewNavigator = new FloatingWebViewNavigator(this);
        // Fields are written in field-number order 1 to 6, using the tags the parser expects.
        if ((this.bitField0 & 1) == 1) {
            codedOutput.writeInt(1, this.type_);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.writeInt(2, this.bandType_);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutput.writeMessage(3, this.primaryBlock_);
        }
        if ((this.bitField0 & 16) == 16) {
            codedOutput.writeMessage(4, this.secondaryBlock_);
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutput.writeInt(5, this.duration_);
        }
        if ((this.bitField0 & 32) == 32) {
            codedOutput.writeInt(6, this.priority_);
        }
        // The helper built from this message writes its part up to the bound 200 before the
        // unknown bytes are appended.
        floatingWebViewNavigator.writeUntil(200, codedOutput);
        codedOutput.writeBytes(this.unknownFields);
    }

    public SelectionMessage() {
        // Used for the default instance, which starts with no unknown fields.
        this.unknownFields = ByteSequence.EMPTY;
    }

    public SelectionMessage(MessageBuilder messageBuilder) {
        super(messageBuilder);
        // Takes the unknown fields gathered by the builder.
        this.unknownFields = messageBuilder.unknownFields;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
