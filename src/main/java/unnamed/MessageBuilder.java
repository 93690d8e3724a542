/*
 * Protocol-buffer lite style builder for SelectionMessage with six optional fields whose presence
 * is tracked in bitField: 1 pageIndex, 2 pageSize, 4 filter, 8 sortOrder, 16 extras, 32 limit.
 * Values are merged in from parsed streams or from other messages, and buildPartial copies them
 * into a new message together with the presence bits.
 */
package unnamed;

public final class MessageBuilder extends AbstractMessageLiteBuilder {
    /**
     * Presence bits for the six fields; merging overwrites or combines a field only when the
     * source has its bit set.
     */
    public int bitField;
    public int pageIndex;
    public int pageSize;
    public NestedMessage filter;
    public int sortOrder;
    public NestedMessage extras;
    public int limit;

    @Override
    public final Handle build() {
        SelectionMessage result = buildPartial();
        // build rejects a message that reports itself uninitialized, while buildPartial never
        // checks.
        if (!result.isInitialized()) {
            throw new UninitializedMessageException();
        }
        return result;
    }

    @Override
    public final Object clone() {
        MessageBuilder builder = new MessageBuilder();
        // The copy starts with nested fields at their default instance and no presence bits, then
        // takes every set field of the current state through mergeFrom.
        builder.filter = NestedMessage.DEFAULT_INSTANCE;
        builder.extras = NestedMessage.DEFAULT_INSTANCE;
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final MessageLiteBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        SelectionMessage parsed = null;
        try {
            SelectionMessage.PARSER.getClass();
            parsed = new SelectionMessage(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Fields read before the error are recovered from the exception's unfinished message.
            parsed = (SelectionMessage) e.unfinishedMessage;
            throw e;
        } finally {
            // Whatever was parsed, even partially, is merged before returning or rethrowing
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }

    @Override
    public final MessageLiteBuilder mergeFrom(AbstractMessageLite other) {
        mergeFrom((SelectionMessage) other);
        return this;
    }

    /**
     * Every value is copied whether present or not; only the presence bits are filtered, bit for
     * bit. For example, bitField 37 (1+4+32) gives a result whose bitField is 37, marking
     * pageIndex, filter and limit as set while the other three values are still copied.
     */
    public final SelectionMessage buildPartial() {
        SelectionMessage result = new SelectionMessage(this);
        int bits = this.bitField;
        int toBits = 0;

        if ((bits & 1) == 1) {
            toBits |= 1;
        }
        result.pageIndex = this.pageIndex;

        if ((bits & 2) == 2) {
            toBits |= 2;
        }
        result.pageSize = this.pageSize;

        if ((bits & 4) == 4) {
            toBits |= 4;
        }
        result.filter = this.filter;

        if ((bits & 8) == 8) {
            toBits |= 8;
        }
        result.sortOrder = this.sortOrder;

        if ((bits & 16) == 16) {
            toBits |= 16;
        }
        result.extras = this.extras;

        if ((bits & 32) == 32) {
            toBits |= 32;
        }
        result.limit = this.limit;

        result.bitField = toBits;
        return result;
    }

    public final void mergeFrom(SelectionMessage other) {
        // Merging the default instance does nothing, because it has no fields set.
        if (other == SelectionMessage.DEFAULT_INSTANCE) {
            return;
        }

        int otherBits = other.bitField;
        // A scalar field present in other overwrites this builder's value and sets the matching
        // bit.
        if ((otherBits & 1) == 1) {
            int v = other.pageIndex;
            this.bitField |= 1;
            this.pageIndex = v;
        }

        if ((otherBits & 2) == 2) {
            int v = other.pageSize;
            this.bitField |= 2;
            this.pageSize = v;
        }

        if ((otherBits & 4) == 4) {
            NestedMessage incoming = other.filter;
            // A filter that is already present and not the default is merged field by field with
            // the incoming one; otherwise the incoming message replaces it. So merging filter A
            // into an existing non-default filter B keeps the fields of B that A lacks.
            if (((this.bitField & 4) == 4) && this.filter != NestedMessage.DEFAULT_INSTANCE) {
                NestedMessageBuilder sub = NestedMessage.newBuilder(this.filter);
                sub.mergeFrom(incoming);
                this.filter = sub.buildPartial();
            } else {
                this.filter = incoming;
            }
            this.bitField |= 4;
        }

        otherBits = other.bitField;
        if ((otherBits & 8) == 8) {
            int v = other.sortOrder;
            this.bitField |= 8;
            this.sortOrder = v;
        }

        if ((otherBits & 16) == 16) {
            NestedMessage incoming = other.extras;
            // extras follows the same merge-or-replace rule as filter.
            if (((this.bitField & 16) == 16) && this.extras != NestedMessage.DEFAULT_INSTANCE) {
                NestedMessageBuilder sub = NestedMessage.newBuilder(this.extras);
                sub.mergeFrom(incoming);
                this.extras = sub.buildPartial();
            } else {
                this.extras = incoming;
            }
            this.bitField |= 16;
        }

        if ((other.bitField & 32) == 32) {
            int v = other.limit;
            this.bitField |= 32;
            this.limit = v;
        }

        mergeExtensionFields(other);
        // Unknown fields from other are appended after this builder's own rather than replacing
        // them.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
