/*
 * Protocol-buffer message with fourteen numbered fields: nine ints, a boolean, a repeated list of
 * ProtoItem and three nested NestedMessage fields, plus extensions and kept unknown bytes. The
 * parsing constructor fills the fields from a CodedInputStream and sets one presence bit in
 * bitField0 for each field it reads. getSerializedSize and writeTo check those same bits, so a
 * field counts only when its bit is set. isInitialized and getSerializedSize both cache their
 * results. PARSER and DEFAULT_INSTANCE are created once, in the static initializer.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NestedMessage extends ProtoMessageBase {
    /**
     * -1 means not yet checked, 0 means false and 1 means true; only isInitialized writes it.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize stores the total byte count here.
     */
    public int memoizedSize = -1;
    /**
     * Holds the empty list from initFields or an unmodifiable list after parsing. After the no-arg
     * constructor it stays null until initFields runs.
     */
    public List children;
    public boolean enabled;
    public int count;
    /**
     * Defaults to DEFAULT_INSTANCE; inside the default instance itself that is a reference back to
     * the same object.
     */
    public NestedMessage firstNode;
    public int seventhField;
    public int index;
    public int eighthField;
    public int ninthField;
    public int fifthField;
    public NestedMessage thirdNode;
    public int fourthField;
    public int sixthField;
    public int sortOrder;
    public NestedMessage optionsNode;
    /**
     * The presence bits do not follow field numbers: 0x1 enabled, 0x2 count, 0x4 firstNode, 0x8
     * seventhField, 0x10 index, 0x20 eighthField, 0x40 ninthField, 0x80 fifthField, 0x100
     * thirdNode, 0x200 fourthField, 0x400 optionsNode, 0x800 sixthField, 0x1000 sortOrder.
     * children has no bit. Parsing, sizing and writing must all use the same bit for a field.
     */
    public int bitField0;
    /**
     * Bytes of fields this class does not read; writeTo appends them after the known fields and
     * the extensions.
     */
    public final ByteString2 unknownFields;
    public static final MessageParser PARSER;
    public static final NestedMessage DEFAULT_INSTANCE;

    static {
        // DEFAULT_INSTANCE is assigned before initFields runs on it, so its three nested fields
        // refer to itself.
        PARSER = (MessageParser)new MessageParser(21);
        (DEFAULT_INSTANCE = new NestedMessage()).initFields();
    }

    /**
     * Only unknownFields is set in this body, and it is taken from the builder.
     */
    public NestedMessage(final NestedMessageBuilder nestedMessageBuilder) {
        super(nestedMessageBuilder);
        this.unknownFields = nestedMessageBuilder.unknownFields;
    }

    /**
     * Every field except unknownFields keeps its Java default, and children stays null. initFields
     * must run before isInitialized or getSerializedSize, since both call children.size().
     */
    public NestedMessage() {
        this.unknownFields = ByteString2.EMPTY;
    }

    /**
     * Reads until a tag of 0 or until parseUnknownField returns false. A repeated scalar field
     * overwrites the earlier value, repeated field 2 entries are appended, and a repeated nested
     * message is merged.
     */
    public NestedMessage(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistry) {
        try {
            // initFields runs first, so every field that is absent from the input keeps its
            // default.
            this.initFields();
            final ByteOutput unknownFieldsOutput = new ByteOutput();
            // Fields this class does not read are copied through this CodedOutput into
            // unknownFieldsOutput.
            final CodedOutput unknownFieldsCodedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
            boolean done = false;
            int mutableBits = 0;
            try {
                while (!done) {
                    // Makes the checked parse exception visible to the catch clauses below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    final int tag = codedInputStream.n();
                    // Case values are (field number << 3) | wire type. For example 8 is field 1 as
                    // a varint, 18 is field 2 length-delimited, and 42 = (5 << 3) | 2 is
                    // firstNode.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0 |= 0x1000;
                            this.sortOrder = codedInputStream.k();
                            break;
                        case 18:
                            // The first field 2 entry replaces the shared empty list with a new
                            // ArrayList. mutableBits records this, so that finally wraps the list
                            // only in that case.
                            if (mutableBits != 1) {
                                this.children = new ArrayList();
                                mutableBits = 1;
                            }
                            this.children.add(codedInputStream.g(ProtoItem.PARSER, extensionRegistry));
                            break;
                        case 24:
                            this.bitField0 |= 0x1;
                            // Any nonzero value from l() sets enabled to true.
                            this.enabled = (codedInputStream.l() != 0L);
                            break;
                        case 32:
                            this.bitField0 |= 0x2;
                            this.count = codedInputStream.k();
                            break;
                        case 42: {
                            NestedMessageBuilder h = null;
                            // If field 5 was already read, the earlier message is copied into a
                            // builder and the new one is merged over it. Two field 5 records
                            // therefore end as a single merged firstNode.
                            if ((this.bitField0 & 0x4) == 0x4) {
                                h = newBuilderFrom(this.firstNode);
                            }
                            final NestedMessage firstNode = this.firstNode = (NestedMessage)codedInputStream.g(NestedMessage.PARSER, extensionRegistry);
                            if (h != null) {
                                h.mergeFrom(firstNode);
                                this.firstNode = h.buildPartial();
                            }
                            this.bitField0 |= 0x4;
                            break;
                        }
                        case 48:
                            this.bitField0 |= 0x10;
                            this.index = codedInputStream.k();
                            break;
                        case 56:
                            this.bitField0 |= 0x20;
                            this.eighthField = codedInputStream.k();
                            break;
                        case 64:
                            this.bitField0 |= 0x8;
                            this.seventhField = codedInputStream.k();
                            break;
                        case 72:
                            this.bitField0 |= 0x40;
                            this.ninthField = codedInputStream.k();
                            break;
                        // Same merge rule as field 5, applied to field 10 and bit 0x100.
                        case 82: {
                            NestedMessageBuilder h2 = null;
                            if ((this.bitField0 & 0x100) == 0x100) {
                                h2 = newBuilderFrom(this.thirdNode);
                            }
                            final NestedMessage thirdNode = this.thirdNode = (NestedMessage)codedInputStream.g(NestedMessage.PARSER, extensionRegistry);
                            if (h2 != null) {
                                h2.mergeFrom(thirdNode);
                                this.thirdNode = h2.buildPartial();
                            }
                            this.bitField0 |= 0x100;
                            break;
                        }
                        case 88:
                            this.bitField0 |= 0x200;
                            this.fourthField = codedInputStream.k();
                            break;
                        case 96:
                            this.bitField0 |= 0x80;
                            this.fifthField = codedInputStream.k();
                            break;
                        // Same merge rule as field 5, applied to field 13 and bit 0x400.
                        case 106: {
                            NestedMessageBuilder h3 = null;
                            if ((this.bitField0 & 0x400) == 0x400) {
                                h3 = newBuilderFrom(this.optionsNode);
                            }
                            final NestedMessage optionsNode = this.optionsNode = (NestedMessage)codedInputStream.g(NestedMessage.PARSER, extensionRegistry);
                            if (h3 != null) {
                                h3.mergeFrom(optionsNode);
                                this.optionsNode = h3.buildPartial();
                            }
                            this.bitField0 |= 0x400;
                            break;
                        }
                        case 112:
                            this.bitField0 |= 0x800;
                            this.sixthField = codedInputStream.k();
                            break;
                        default:
                            // Unrecognized tags go to the unknown-field buffer; a false return
                            // ends the loop the same way tag 0 does.
                            if (!this.parseUnknownField(codedInputStream, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            }
            catch (final InvalidProtocolBufferException ex) {
                ex.a = this;
                throw ex;
            }
            catch (final IOException cause) {
                // Any other IOException becomes an InvalidProtocolBufferException with the same
                // message and is tagged with this message like the branch above, so callers see a
                // single exception type.
                final InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(cause.getMessage());
                invalidProtocolBufferException.a = this;
                throw invalidProtocolBufferException;
            }
            finally {
                // finally runs after success and after failure. Even a partly parsed message
                // therefore ends with an unmodifiable children list, its unknown bytes and
                // immutable extensions.
                if (mutableBits == 1) {
                    this.children = Collections.unmodifiableList((List<?>)this.children);
                }
                try {
                    // Makes the checked flush exception visible to the catch clause below.
                    if (false) {
                        throw (IOException) null;
                    }
                    unknownFieldsCodedOutput.flush();
                }
                catch (final IOException ex2) {}
                finally {
                    // This assignment still runs when flush throws, because that exception is
                    // swallowed; unknownFields then holds whatever reached the output.
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                this.makeExtensionsImmutable();
            }
        }
        catch (final Throwable thrown) {
            // Anything thrown, checked or not, leaves the constructor as it is, even though the
            // constructor declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isInitialized() {
        // A cached 1 or 0 returns at once; the full check runs only while the value is -1.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        for (int i = 0; i < this.children.size(); ++i) {
            if (!((ProtoItem)this.children.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        // Only nested fields whose presence bit is set are checked. An absent one holds
        // DEFAULT_INSTANCE and is skipped, which also prevents recursion through that instance's
        // reference to itself.
        if ((this.bitField0 & 0x4) == 0x4 && !this.firstNode.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0 & 0x100) == 0x100 && !this.thirdNode.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0 & 0x400) == 0x400 && !this.optionsNode.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * index is 0 both when unset and when set to 0, so this bit is the only way to tell those two
     * cases apart.
     */
    public final boolean hasIndex() {
        return (this.bitField0 & 0x10) == 0x10;
    }

    /**
     * Resets the values but not bitField0, so fields already marked present stay marked.
     */
    public final void initFields() {
        this.children = Collections.emptyList();
        this.enabled = false;
        this.count = 0;
        this.firstNode = NestedMessage.DEFAULT_INSTANCE;
        this.seventhField = 0;
        this.index = 0;
        this.eighthField = 0;
        this.ninthField = 0;
        this.fifthField = 0;
        this.thirdNode = NestedMessage.DEFAULT_INSTANCE;
        this.fourthField = 0;
        this.optionsNode = NestedMessage.DEFAULT_INSTANCE;
        this.sixthField = 0;
        this.sortOrder = 0;
    }

    @Override
    public final int getSerializedSize() {
        // The size is cached on the first call and never recomputed. Any field change made after
        // that point is not reflected here or in writeTo.
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n;
        if ((this.bitField0 & 0x1000) == 0x1000) {
            // Fields are summed in ascending field-number order, matching writeTo, and each term
            // is added only when its presence bit is set.
            n = CodedOutput.computeInt32Size(1, this.sortOrder);
        }
        else {
            n = 0;
        }
        int i = 0;
        int n2 = n;
        while (i < this.children.size()) {
            n2 += CodedOutput.computeMessageSize(2, (Handle)this.children.get(i));
            ++i;
        }
        int n3 = n2;
        if ((this.bitField0 & 0x1) == 0x1) {
            // A boolean costs its tag size plus one byte, matching the single writeRawByte call in
            // writeTo.
            n3 = n2 + (CodedOutput.computeTagSize(3) + 1);
        }
        int n4 = n3;
        if ((this.bitField0 & 0x2) == 0x2) {
            n4 = n3 + CodedOutput.computeInt32Size(4, this.count);
        }
        int n5 = n4;
        if ((this.bitField0 & 0x4) == 0x4) {
            n5 = n4 + CodedOutput.computeMessageSize(5, this.firstNode);
        }
        int n6 = n5;
        if ((this.bitField0 & 0x10) == 0x10) {
            n6 = n5 + CodedOutput.computeInt32Size(6, this.index);
        }
        int n7 = n6;
        if ((this.bitField0 & 0x20) == 0x20) {
            n7 = n6 + CodedOutput.computeInt32Size(7, this.eighthField);
        }
        int n8 = n7;
        if ((this.bitField0 & 0x8) == 0x8) {
            n8 = n7 + CodedOutput.computeInt32Size(8, this.seventhField);
        }
        int n9 = n8;
        if ((this.bitField0 & 0x40) == 0x40) {
            n9 = n8 + CodedOutput.computeInt32Size(9, this.ninthField);
        }
        int n10 = n9;
        if ((this.bitField0 & 0x100) == 0x100) {
            n10 = n9 + CodedOutput.computeMessageSize(10, this.thirdNode);
        }
        int n11 = n10;
        if ((this.bitField0 & 0x200) == 0x200) {
            n11 = n10 + CodedOutput.computeInt32Size(11, this.fourthField);
        }
        int n12 = n11;
        if ((this.bitField0 & 0x80) == 0x80) {
            n12 = n11 + CodedOutput.computeInt32Size(12, this.fifthField);
        }
        int n13 = n12;
        if ((this.bitField0 & 0x400) == 0x400) {
            n13 = n12 + CodedOutput.computeMessageSize(13, this.optionsNode);
        }
        int n14 = n13;
        if ((this.bitField0 & 0x800) == 0x800) {
            n14 = n13 + CodedOutput.computeInt32Size(14, this.sixthField);
        }
        final int size = this.extensionsSerializedSize();
        // Known fields, extensions and unknown bytes are added together. For example, with only
        // sortOrder set and no extensions or unknown bytes, the total equals computeInt32Size(1,
        // sortOrder).
        return this.memoizedSize = this.unknownFields.size() + n14 + size;
    }

    @Override
    public final NestedMessageBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    @Override
    public final void writeTo(final CodedOutput codedOutput) {
        // Called only so that the size gets cached; the returned value is discarded.
        this.getSerializedSize();
        final FloatingWebViewNavigator extensionWriter = new FloatingWebViewNavigator(this);
        // Fields are written in ascending field-number order from 1 to 14, each only when its bit
        // is set.
        if ((this.bitField0 & 0x1000) == 0x1000) {
            codedOutput.writeInt32(1, this.sortOrder);
        }
        for (int i = 0; i < this.children.size(); ++i) {
            codedOutput.writeMessage(2, (Handle)this.children.get(i));
        }
        if ((this.bitField0 & 0x1) == 0x1) {
            final boolean enabled = this.enabled;
            // Writes the field 3 tag with wire type 0, then one raw byte, 1 or 0.
            codedOutput.writeTag(3, 0);
            codedOutput.writeRawByte(enabled ? 1 : 0);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutput.writeInt32(4, this.count);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            codedOutput.writeMessage(5, this.firstNode);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            codedOutput.writeInt32(6, this.index);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            codedOutput.writeInt32(7, this.eighthField);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            codedOutput.writeInt32(8, this.seventhField);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            codedOutput.writeInt32(9, this.ninthField);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            codedOutput.writeMessage(10, this.thirdNode);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            codedOutput.writeInt32(11, this.fourthField);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            codedOutput.writeInt32(12, this.fifthField);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            codedOutput.writeMessage(13, this.optionsNode);
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            codedOutput.writeInt32(14, this.sixthField);
        }
        // Extensions go out through extensionWriter with 200 as its argument, after field 14. The
        // unknown bytes then follow unchanged as the last part of the output.
        extensionWriter.writeUntil(200, codedOutput);
        codedOutput.writeRawBytes(this.unknownFields);
    }

    @Override
    public final MessageLiteBuilder newBuilderForType() {
        // Returns an empty builder, while toBuilder returns one that already holds a copy of this
        // message.
        return NestedMessageBuilder.create();
    }

    /**
     * Creates a builder and merges message into it. toBuilder uses it, and so does the parser when
     * a nested field arrives twice.
     */
    public static NestedMessageBuilder newBuilderFrom(final NestedMessage message) {
        final NestedMessageBuilder builder = NestedMessageBuilder.create();
        builder.mergeFrom(message);
        return builder;
    }

    @Override
    public final Handle getDefaultInstanceForType() {
        return NestedMessage.DEFAULT_INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
