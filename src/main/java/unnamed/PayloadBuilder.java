/*
 * Protocol-buffer style builder in which one class serves four list messages, chosen by type.
 * build, clone and both mergeFrom overloads switch on type and route to the matching buildX or
 * mergeX helper. All four share the items list and bit 0 of bitField, which marks items as a
 * mutable copy this builder owns. Merge makes that copy only when it must append; build freezes
 * the list and clears the bit, so the built message and the builder can share it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PayloadBuilder extends MessageLiteBuilder implements ResultHolder {

    /**
     * Only bit 0 is used. It is set after a merge copies items into a fresh ArrayList or
     * LazyItemList, and cleared when build freezes the list or merge adopts another message's
     * list.
     */
    public int bitField;
    /**
     * The constructor leaves this null, and every merge and build helper dereferences it or hands
     * it on. It has to be assigned first, as clone does with an empty list.
     */
    public List items;
    // 0 = RequestList, 1 = ResponseList, 2 = ValueList, any other value = SpecList
    public final int type;

    public PayloadBuilder(int type) {
        this.type = type;
    }

    @Override
    public final Handle build() {
        switch (this.type) {
            case 0:
                RequestList requestList = buildRequestList();
                if (requestList.isInitialized()) {
                    return requestList;
                }
                throw new UninitializedMessageException();
            case 1:
                ResponseList responseList = buildResponseList();
                if (responseList.isInitialized()) {
                    return responseList;
                }
                throw new UninitializedMessageException();
            case 2:
                ValueList valueList = buildValueList();
                valueList.isInitialized();
                return valueList;
            default:
                SpecList specList = buildSpecList();
                specList.isInitialized();
                return specList;
        }
    }

    @Override
    public final Object clone() {
        switch (this.type) {
            case 0:
                PayloadBuilder requestBuilder = new PayloadBuilder(0);
                requestBuilder.items = Collections.EMPTY_LIST;
                requestBuilder.mergeRequestList(buildRequestList());
                return requestBuilder;
            case 1:
                PayloadBuilder responseBuilder = new PayloadBuilder(1);
                responseBuilder.items = Collections.EMPTY_LIST;
                responseBuilder.mergeResponseList(buildResponseList());
                return responseBuilder;
            case 2:
                PayloadBuilder valueBuilder = new PayloadBuilder(2);
                valueBuilder.items = Collections.EMPTY_LIST;
                valueBuilder.mergeValueList(buildValueList());
                return valueBuilder;
            default:
                PayloadBuilder specBuilder = new PayloadBuilder(3);
                // Starts from LazyItemList.EMPTY instead of Collections.EMPTY_LIST because
                // mergeSpecList and buildSpecList cast items to ItemList2.
                specBuilder.items = LazyItemList.EMPTY;
                specBuilder.mergeSpecList(buildSpecList());
                return specBuilder;
        }
    }

    @Override
    public final MessageLiteBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        RequestList requestMessage = null;
        ResponseList responseMessage = null;
        ValueList valueMessage = null;
        SpecList specMessage = null;
        switch (this.type) {
            case 0:
                try {
                    RequestList.PARSER.getClass();
                    requestMessage = new RequestList(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    requestMessage = (RequestList) e.unfinishedMessage;
                    throw e;
                } finally {
                    if (requestMessage != null) {
                        mergeRequestList(requestMessage);
                    }
                }
                return this;
            case 1:
                try {
                    ResponseList.PARSER.getClass();
                    responseMessage = new ResponseList(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e2) {
                    responseMessage = (ResponseList) e2.unfinishedMessage;
                    throw e2;
                } finally {
                    if (responseMessage != null) {
                        mergeResponseList(responseMessage);
                    }
                }
                return this;
            case 2:
                try {
                    ValueList.PARSER.getClass();
                    valueMessage = new ValueList(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e3) {
                    valueMessage = (ValueList) e3.unfinishedMessage;
                    throw e3;
                } finally {
                    if (valueMessage != null) {
                        mergeValueList(valueMessage);
                    }
                }
                return this;
            default:
                try {
                    SpecList.PARSER.getClass();
                    // The spec message is parsed without the extension registry.
                    specMessage = new SpecList(input);
                } catch (InvalidProtocolBufferException e4) {
                    specMessage = (SpecList) e4.unfinishedMessage;
                    throw e4;
                } finally {
                    if (specMessage != null) {
                        mergeSpecList(specMessage);
                    }
                }
                return this;
        }
    }

    @Override
    public final MessageLiteBuilder mergeFrom(AbstractMessageLite message) {
        switch (this.type) {
            case 0:
                mergeRequestList((RequestList) message);
                return this;
            case 1:
                mergeResponseList((ResponseList) message);
                return this;
            case 2:
                mergeValueList((ValueList) message);
                return this;
            default:
                mergeSpecList((SpecList) message);
                return this;
        }
    }

    public RequestList buildRequestList() {
        RequestList result = new RequestList(this);
        // A private mutable copy left by merge is wrapped unmodifiable and bit 0 is cleared, so
        // the message can share it and a later merge copies instead of changing it. Example: [a,
        // b] with bit 0 set is frozen and handed to the result; the next merge of [c] first copies
        // to a new ArrayList.
        if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        result.items = this.items;
        return result;
    }

    public ResponseList buildResponseList() {
        ResponseList result = new ResponseList(this);
        if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        result.items = this.items;
        return result;
    }

    public SpecList buildSpecList() {
        SpecList result = new SpecList(this);
        if ((this.bitField & 1) == 1) {
            // The spec list is frozen through ItemList2.getSpec instead of
            // Collections.unmodifiableList.
            this.items = ((ItemList2) this.items).getSpec();
            this.bitField &= -2;
        }
        result.items = (ItemList2) this.items;
        return result;
    }

    public ValueList buildValueList() {
        ValueList result = new ValueList(this);
        if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        result.items = this.items;
        return result;
    }

    public void mergeRequestList(RequestList other) {
        // The shared default instance is detected by identity and skipped entirely, unknown fields
        // included.
        if (other == RequestList.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.items.isEmpty()) {
            // An empty builder adopts the other message's list without copying and clears bit 0,
            // since it does not own that list. Otherwise the list is copied once into an
            // ArrayList, bit 0 is set and the items are appended. For example, [a] merged with [b]
            // becomes a new ArrayList [a, b].
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 1;
                }
                this.items.addAll(other.items);
            }
        }
        // Unknown fields are concatenated even when the other message has no items.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    /**
     * Same steps as mergeRequestList, applied to ResponseList.
     */
    public void mergeResponseList(ResponseList other) {
        if (other == ResponseList.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 1;
                }
                this.items.addAll(other.items);
            }
        }
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    public void mergeSpecList(SpecList other) {
        if (other == SpecList.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.items.isEmpty()) {
            if (((ItemList2) this.items).isEmpty()) {
                this.items = other.items;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    // The spec copy is a LazyItemList built from the current ItemList2, not an
                    // ArrayList.
                    this.items = new LazyItemList((ItemList2) this.items);
                    this.bitField |= 1;
                }
                ((ItemList2) this.items).addAll(other.items);
            }
        }
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    public void mergeValueList(ValueList other) {
        if (other == ValueList.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 1;
                }
                this.items.addAll(other.items);
            }
        }
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
