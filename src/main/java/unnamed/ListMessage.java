/*
 * Parses, sizes and writes a protobuf-style message with one repeated bytes field (field 1) plus a
 * block of unknown fields. The parsing constructor fills items and captures every other field
 * through a ProtoWriter into unknownFields. getSerializedSize and writeTo both walk items in
 * order, so the computed size and the written bytes describe the same layout: tag, length varint,
 * raw bytes for each item, then the unknown fields. The size is cached on the first call and never
 * reset, so items must not change after that.
 */
package unnamed;

import java.io.IOException;

public final class ListMessage extends LegacyMessage {
    public static final LegacyKindParser PARSER = new LegacyKindParser(20);
    /**
     * Shared default instance; the static block below gives it the empty list, because the
     * no-argument constructor leaves items null.
     */
    public static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    /**
     * -1 means not yet computed; isInitialized stores 1, as this message has no required fields to
     * check.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; any other value is returned by getSerializedSize without walking
     * items again.
     */
    public int memoizedSerializedSize = -1;
    public final ProtoBytes unknownFields;
    public BytesList items;

    static {
        DEFAULT_INSTANCE.items = ArrayBytesList.EMPTY;
    }


    public ListMessage() {
        this.unknownFields = ProtoBytes.EMPTY;
    }

    public ListMessage(LegacyKindBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }


    /**
     * items starts as the shared empty list and is replaced by a new list on the first element;
     * immutableCopy() is applied at the end on success and on failure. Tag 0, or a field skipField() does not keep,
     * ends the loop. Unknown fields are always captured, and a failing parse attaches the partial
     * message to the exception.
     */
    public ListMessage(ProtoReader codedInputStream) {
        try {
            this.items = ArrayBytesList.EMPTY;

            // Fields that are not item 1 are copied through codedOutput into byteOutput, which
            // becomes unknownFields once the loop ends, whether it ends normally or by an
            // exception.
            BytesOutput byteOutput = new BytesOutput();
            ProtoWriter codedOutput = ProtoWriter.newInstance(byteOutput, 1);
            int done = 0;
            int itemsMutable = 0;
            while (done == 0) {
                try {
                    try {
                        if (false) {
                            throw (MessageParseException) null;
                        }
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // 10 is field 1 with wire type 2 (1 << 3 | 2), the same tag writeTo
                            // emits for each item.
                            if (readTag == 10) {
                                CopiedBytes readBytes = codedInputStream.readBytes();
                                if (itemsMutable != 1) {
                                    this.items = new ArrayBytesList();
                                    itemsMutable = 1;
                                }
                                this.items.add(readBytes);
                                continue;
                            }
                            if (codedInputStream.skipField(readTag, codedOutput)) {
                                continue;
                            }
                        }
                        // Reached on tag 0, or when skipField reports that the field ends the
                        // message.
                        done = 1;
                    } catch (MessageParseException e) {
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        MessageParseException parseError = new MessageParseException(e2.getMessage());
                        parseError.unfinishedMessage = this;
                        throw parseError;
                    }
                } catch (Throwable thrown) {
                    // The partial message attached to the exception still gets a frozen items list
                    // and its unknown fields before the exception goes on.
                    if (itemsMutable == 1) {
                        this.items = this.items.immutableCopy();
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        codedOutput.flush();
                    } catch (IOException ignored) {
                    } finally {
                        this.unknownFields = byteOutput.toProtoBytes();
                    }
                    throw thrown;
                }
            }
            if (itemsMutable == 1) {
                this.items = this.items.immutableCopy();
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                codedOutput.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = byteOutput.toProtoBytes();
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions such as MessageParseException leave a
            // constructor that declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int dataSize = 0;
        for (int index = 0; index < this.items.size(); index++) {
            ProtoBytes byteString = this.items.get(index);
            dataSize += byteString.size() + ProtoWriter.varintSize(byteString.size());
        }
        // Each item costs one tag byte, since tag 10 fits in a single varint byte, plus its length
        // varint and its bytes. Example: items of 3 and 200 bytes give (3 + 1) + (200 + 2) = 206
        // data bytes plus 2 tag bytes, 208 in total before unknown fields.
        int size = this.items.size() + 0 + dataSize + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final LegacyBuilder newBuilderForType() {
        // A fresh builder starts with the shared empty list; toBuilder does the same and then
        // merges this message into it.
        LegacyKindBuilder builder = new LegacyKindBuilder(3);
        builder.items = ArrayBytesList.EMPTY;
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final LegacyBuilder toBuilder() {
        LegacyKindBuilder builder = new LegacyKindBuilder(3);
        builder.items = ArrayBytesList.EMPTY;
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(ProtoWriter codedOutputStream) {
        // Fills memoizedSerializedSize before writing, so the cached value is in place once
        // writeTo has run.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            ProtoBytes byteString = this.items.get(i);
            // Field 1, wire type 2 (length-delimited), matching the tag 10 that the parsing
            // constructor reads.
            codedOutputStream.writeTag(1, 2);
            codedOutputStream.writeUInt32(byteString.size());
            codedOutputStream.writeRaw(byteString);
        }
        codedOutputStream.writeRaw(this.unknownFields);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write "throw sneakyThrow(x)", so the
        // compiler treats the call site as a throw.
        throw (T) thrown;
    }

}
