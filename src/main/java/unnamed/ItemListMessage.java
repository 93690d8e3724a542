/*
 * Protocol-buffer style message with a repeated nested-message field 1, an optional int32 count in
 * field 2, and unknown fields kept as raw bytes. The parsing constructor reads tags until the
 * input ends. Size and initialization are computed lazily and memoized. writeTo emits field 1,
 * then field 2, then the unknown bytes. Builders come from ItemListBuilder, and newBuilder merges
 * in an existing message.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends LiteMessage {

    public static final MessageParser PARSE_DEPTH_LIMIT = new MessageParser(25);
    public static final ItemListMessage DEFAULT_INSTANCE;

    public final ByteBlock unknownFields;
    /**
     * -1 means not yet computed, 0 means false and 1 means true; isInitialized caches its answer
     * here.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first computes the size and caches it.
     */
    public int memoizedSerializedSize;
    public List items;
    public int count;
    /**
     * Bit 0 set means count was present on the wire and is written back out.
     */
    public int bitField0;

    public static ItemListBuilder newBuilder(ItemListMessage prototype) {
        ItemListBuilder builder = ItemListBuilder.create();
        builder.mergeFrom(prototype);
        return builder;
    }

    public ItemListMessage() {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = ByteBlock.EMPTY;
    }

    public ItemListMessage(ItemListBuilder builder) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.unknownFields;
    }

    public ItemListMessage(MessageReader input, ExtensionLookup extensionRegistry) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        // These defaults are set before parsing, so input with no field 1 or field 2 leaves an
        // empty list and count -1.
        items = Collections.emptyList();
        count = -1;
        ByteBlockOutput unknownFieldsBuilder = new ByteBlockOutput();
        MessageWriter output = MessageWriter.create(unknownFieldsBuilder, 1);
        boolean done = false;
        int mutable_bitField0_ = 0;
        try {
            while (!done) {
                // A tag is the field number shifted left by 3, ORed with the wire type. So 10 is
                // field 1, length-delimited (1<<3|2), and 16 is field 2 as a varint (2<<3|0); 0
                // marks end of input.
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // The first field-1 entry replaces the shared immutable empty list with a
                    // fresh ArrayList and sets bit 0, so later entries append to that list.
                    if (mutable_bitField0_ != 1) {
                        items = new ArrayList();
                        mutable_bitField0_ |= 1;
                    }
                    items.add(input.readMessage(NestedMessage.PARSER, extensionRegistry));
                } else if (tag == 16) {
                    bitField0 |= 1;
                    count = input.readInt32();
                } else {
                    // Unrecognized fields are copied into output and end up in unknownFields. A
                    // false return from skipField stops the loop.
                    if (!input.skipField(tag, output)) {
                        done = true;
                    }
                }
            }
        } catch (MessageParseException e) {
            // Attaches the partly filled message to the exception so callers can see what was read
            // before the failure; IOExceptions are wrapped the same way.
            e.unfinishedMessage = this;
            throw sneakyThrow(e);
        } catch (IOException e) {
            MessageParseException exceptionToThrow = new MessageParseException(e.getMessage());
            exceptionToThrow.unfinishedMessage = this;
            throw sneakyThrow(exceptionToThrow);
        } finally {
            // Runs even after a failure. It freezes the list and captures the flushed unknown
            // bytes, so a partial message still has both fields set.
            if (mutable_bitField0_ == 1) {
                items = Collections.unmodifiableList(items);
            }
            try {
                output.flush();
            } catch (IOException ignored) {
            } finally {
                unknownFields = unknownFieldsBuilder.toByteBlock();
            }
        }
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return ItemListBuilder.create();
    }

    public final ItemListBuilder createBuilder() {
        return newBuilder(this);
    }

    @Override
    public final void writeTo(MessageWriter output) {
        // Computes and caches the sizes, including those of nested items, before anything is
        // written.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, (Handle) items.get(i));
        }
        if ((bitField0 & 0x01) == 1) {
            output.writeInt32(2, count);
        }
        output.writeRawBytes(unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The cached value is returned on every later call, and nothing in this class resets it.
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += MessageWriter.computeMessageSize(1, (Handle) items.get(i));
        }
        if ((bitField0 & 0x01) == 1) {
            // For example, with no items and count 5 present, the size is 1 tag byte plus 1 varint
            // byte, so 2.
            size += MessageWriter.computeInt32Size(2, count);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // A cached answer returns at once. Otherwise the message counts as initialized only if
        // every nested item is, and an empty list gives true.
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        for (int i = 0; i < items.size(); i++) {
            if (!((NestedMessage) items.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final MessageBuilder toBuilder() {
        return newBuilder(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The default instance has an empty immutable list, count -1 and bit 0 clear, so it
        // serializes to just its empty unknown fields.
        DEFAULT_INSTANCE = new ItemListMessage();
        DEFAULT_INSTANCE.items = Collections.emptyList();
        DEFAULT_INSTANCE.count = -1;
    }
}
