/*
 * Protocol-buffer style message with three int32 fields, an enum field, a nested Options2 message
 * and two repeated lists of nested ConfigMessage values; presence of the singular fields is
 * tracked by bits in bitField0. The stream constructor decodes tags into these fields and keeps
 * unrecognised data as unknown bytes. getSerializedSize and writeTo walk the same present fields
 * in field order 1 to 7 and then append those bytes, so unknown data survives a round trip.
 * isInitialized and getSerializedSize cache their results in the two memo fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigMessage extends ProtoMessage {

    public static final MessageParser parser = new MessageParser(13);
    public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized;
    /**
     * Cached result of getSerializedSize; -1 until it is first computed.
     */
    public int memoizedSerializedSize;
    public final ProtoBytes unknownFields;

    public ConfigMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ProtoBytes.EMPTY;
    }

    /**
     * Sets only the memo markers and the builder's unknown fields; the typed fields keep their
     * Java defaults in this constructor.
     */
    public ConfigMessage(ConfigBuilder configBuilder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = configBuilder.unknownFields;
    }

    /**
     * Presence bits: 1 is index, 2 is count, 4 is enabled, 8 is options and 16 is level. The lists
     * have no bit, because an empty list means absent.
     */
    public int bitField0;
    public int index;
    public int count;
    public TriState enabled;
    public Options2 options;
    public int level;
    public List children;
    public List items;

    public ConfigMessage(ProtoReader reader, ExtensionTable extensionRegistry) {

        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        try {
            this.index = 0;
            this.count = 0;
            this.enabled = TriState.TRUE;
            this.options = Options2.DEFAULT_INSTANCE;
            this.level = 0;
            // Both lists share the immutable empty list until their first element arrives.
            List list = Collections.EMPTY_LIST;
            this.children = list;
            this.items = list;
            boolean done = false;
            // Records which lists were replaced by a private ArrayList: 32 for children and 64 for
            // items.
            int mutableBits = 0;
            OutputBuffer outputBuffer = new OutputBuffer();
            // Unrecognised fields and unknown enum numbers are re-encoded here, and the bytes
            // become unknownFields when parsing stops.
            CodedOutput unknownOutput = CodedOutput.newInstance(outputBuffer, 1);
            // Lists are frozen and unknown fields kept whether parsing ends normally or with an error
            try {
                while (!done) {
                    try {
                        // A tag is the field number shifted left by three plus the wire type. So 8
                        // is field 1 as a varint, 34 is field 4 length-delimited and 50 is field 6
                        // length-delimited; 0 means end of input.
                        int tag = reader.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField0 |= 1;
                            this.index = reader.readInt32();
                        } else if (tag == 16) {
                            this.bitField0 |= 2;
                            this.count = reader.readInt32();
                        } else if (tag == 24) {
                            // Wire values 0, 1 and 2 map to TRUE, FALSE and NULL. Any other number
                            // is kept as an unknown field and leaves enabled and bit 4 unchanged;
                            // for example, raw value 5 writes the varints 24 and 5 to the unknown
                            // output.
                            int rawValue = reader.readInt32();
                            TriState value = null;
                            int bitField0 = this.bitField0;
                            if (rawValue != 0) {
                                if (rawValue != 1) {
                                    if (rawValue == 2) {
                                        value = TriState.NULL;
                                    }
                                } else {
                                    value = TriState.FALSE;
                                }
                            } else {
                                value = TriState.TRUE;
                            }
                            if (value == null) {
                                unknownOutput.writeRawVarint32(tag);
                                unknownOutput.writeRawVarint32(rawValue);
                            } else {
                                this.bitField0 = bitField0 | 4;
                                this.enabled = value;
                            }
                        } else if (tag == 34) {
                            OptionsBuilder optionsBuilder = null;
                            // A repeated occurrence of field 4 is merged into the earlier value
                            // instead of replacing it, so fields set only in the first copy
                            // survive.
                            if ((this.bitField0 & 8) == 8) {
                                Options2 currentOptions = this.options;
                                currentOptions.getClass();
                                optionsBuilder = Options2.newBuilder(currentOptions);
                            }
                            Options2 parsedOptions = (Options2) reader.readMessage(Options2.PARSER, extensionRegistry);
                            this.options = parsedOptions;
                            if (optionsBuilder != null) {
                                optionsBuilder.mergeFrom(parsedOptions);
                                this.options = optionsBuilder.build();
                            }
                            this.bitField0 |= 8;
                        } else if (tag == 40) {
                            this.bitField0 |= 16;
                            this.level = reader.readInt32();
                        } else if (tag == 50) {
                            // The first element allocates a mutable list and later ones append to
                            // it. Elements are parsed recursively with this class's own parser.
                            if ((mutableBits & 32) != 32) {
                                this.children = new ArrayList<>();
                                mutableBits |= 32;
                            }
                            this.children.add(reader.readMessage(parser, extensionRegistry));
                        } else if (tag == 58) {
                            if ((mutableBits & 64) != 64) {
                                this.items = new ArrayList<>();
                                mutableBits |= 64;
                            }
                            this.items.add(reader.readMessage(parser, extensionRegistry));
                        } else if (!reader.skipField(tag, unknownOutput)) {
                            done = true;
                        }
                    } catch (ProtoParseException parseException) {
                        // The partly filled message is attached so the caller can see what was
                        // read before the failure.
                        parseException.partialMessage = this;
                        throw parseException;
                    } catch (IOException e) {
                        // I/O errors are wrapped so that they also surface as ProtoParseException
                        // carrying the partial message.
                        ProtoParseException wrappedException = new ProtoParseException(e.getMessage());
                        wrappedException.partialMessage = this;
                        throw wrappedException;
                    }
                }
            } finally {
                // Only lists that were actually replaced are wrapped; the others are still the
                // shared empty list.
                if ((mutableBits & 32) == 32) {
                    this.children = Collections.unmodifiableList(this.children);
                }
                if ((mutableBits & 64) == 64) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    // A flush failure is ignored, so the bytes buffered so far still become
                    // unknownFields.
                    unknownOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = outputBuffer.toBytes();
                }
            }

        } catch (Throwable th) {
            throw rethrow(th);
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
        if ((this.bitField0 & 8) == 8 && !this.options.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        for (int i = 0; i < this.children.size(); i++) {
            if (!((ConfigMessage) this.children.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!((ConfigMessage) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        if ((this.bitField0 & 1) == 1) {
            size = CodedOutput.computeInt32Size(1, this.index);
        } else {
            size = 0;
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutput.computeInt32Size(2, this.count);
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutput.computeEnumSize(3, this.enabled.number);
        }
        if ((this.bitField0 & 8) == 8) {
            size += CodedOutput.computeMessageSize(4, this.options);
        }
        if ((this.bitField0 & 16) == 16) {
            size += CodedOutput.computeInt32Size(5, this.level);
        }
        for (int i2 = 0; i2 < this.children.size(); i2++) {
            size += CodedOutput.computeMessageSize(6, (Handle) this.children.get(i2));
        }
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            size += CodedOutput.computeMessageSize(7, (Handle) this.items.get(i3));
        }
        int totalSize = this.unknownFields.size() + size;
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return ConfigBuilder.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
        // Copies this message's content into a fresh builder through mergeFrom.
        ConfigBuilder builder = ConfigBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // Called so the size cache is filled before writing, as standard generated protobuf code
        // does; the returned value is not used here.
        getSerializedSize();
        // Fields are written in ascending field number and then the unknown bytes, the same
        // sequence getSerializedSize counts.
        if ((this.bitField0 & 1) == 1) {
            codedOutput.writeInt32(1, this.index);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.writeInt32(2, this.count);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutput.writeEnum(3, this.enabled.number);
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutput.writeMessage(4, this.options);
        }
        if ((this.bitField0 & 16) == 16) {
            codedOutput.writeInt32(5, this.level);
        }
        for (int i = 0; i < this.children.size(); i++) {
            codedOutput.writeMessage(6, (Handle) this.children.get(i));
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            codedOutput.writeMessage(7, (Handle) this.items.get(i2));
        }
        codedOutput.writeRawBytes(this.unknownFields);
    }

    /**
     * Throws th unchanged. Because T is inferred as an unchecked type at the call site, checked
     * exceptions pass out of a constructor that declares none, and the RuntimeException return
     * type allows "throw rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    static {
        // The no-argument constructor leaves the typed fields at Java defaults, so the shared
        // default instance gets its values here: zeros, enabled TRUE, default options and empty
        // lists.
        ConfigMessage defaultInstance = DEFAULT_INSTANCE;
        defaultInstance.index = 0;
        defaultInstance.count = 0;
        defaultInstance.enabled = TriState.TRUE;
        defaultInstance.options = Options2.DEFAULT_INSTANCE;
        defaultInstance.level = 0;
        List list = Collections.EMPTY_LIST;
        defaultInstance.children = list;
        defaultInstance.items = list;
    }
}
