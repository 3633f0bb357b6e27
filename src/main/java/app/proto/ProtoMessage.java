/*
 * Holds one message with eighteen optional scalar fields and two repeated fields, and converts it
 * to and from the protobuf wire format. Each optional field has its own bit in presenceBits.
 * Parsing and merging set that bit, and writeTo and getSerializedSize handle only fields whose bit
 * is set, in ascending field-number order. dynamicMethod serves creation, builder, parser, merge
 * and parse requests, choosing its branch through OperationSwitchMap. DEFAULT_INSTANCE is the
 * shared empty template behind ProtoBuilder and the lazily built PARSER.
 */
package app.proto;

import java.io.IOException;
import java.util.logging.Logger;

import serialization.ArrayBackedBytes;
import serialization.ArrayIntList;
import serialization.BaseProtoList;
import serialization.CodedInput;
import serialization.CodedOutput;
import serialization.DefaultInstanceParser;
import serialization.FieldVisitor;
import serialization.IntValueList;
import serialization.InvalidProtoException;
import serialization.MergeVisitor;
import serialization.MessageOperation;
import serialization.ProtoArrayList;
import serialization.ProtoBytes;
import serialization.ProtoList;
import serialization.ProtoMessageBase;

public final class ProtoMessage extends ProtoMessageBase {
    /**
     * Created on the first case 8 request in dynamicMethod. It is volatile so that a thread
     * skipping the lock still sees a fully built parser.
     */
    public static volatile DefaultInstanceParser PARSER;
    /**
     * Shared empty message: the defaults below apply, presenceBits is 0 and both lists start as
     * the EMPTY lists.
     */
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    /**
     * Holds one bit per optional field: 0x1 is field 21, 0x2 field 9, 0x4 field 10, 0x8 field 16,
     * 0x10 field 11, 0x20 field 12, 0x40 field 22, 0x80 field 13, 0x100 field 14, 0x200 field 15
     * and 0x400 field 17. Bits 0x800 up to 0x20000 cover fields 1 to 7 in order. A value is
     * written only when its bit is set, so a value equal to its default can still be sent.
     */
    public int presenceBits;
    public int intField21;
    public long longField11;
    public long fixedLongField22;
    public boolean boolField13;
    public boolean boolField15;
    public boolean boolField17;
    public int intField6;
    public String stringField9 = "";
    public ProtoBytes bytesField10;
    /**
     * This chained assignment makes bytesField10 and bytesField16 both start as ProtoBytes.EMPTY.
     */
    public ProtoBytes bytesField16 = bytesField10 = ProtoBytes.EMPTY;
    /**
     * Starts at 1, the only value parsing stores, though presence bit 0x20 stays clear until a
     * field 12 is read or merged.
     */
    public int integrityMode = 1;
    public String stringField14 = "";
    public String stringField1 = "";
    public String stringField2 = "";
    public String stringField3 = "";
    public String stringField4 = "";
    public String stringField5 = "";
    public String stringField7 = "";
    /**
     * Repeated field 19 has no presence bit, so an empty list writes nothing. Parsing swaps it for
     * mutableIntCopy before adding whenever its a flag is false.
     */
    public IntValueList intListField19 = ArrayIntList.EMPTY;
    /**
     * Repeated field 20 holds ProtoBytes entries and is handled the same way, through
     * mutableListCopy.
     */
    public ProtoList bytesListField20 = ProtoArrayList.EMPTY;

    static {
        // Runs once at class load, after DEFAULT_INSTANCE exists, so the shared instance is
        // prepared before any builder or parser uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Emits the set fields in ascending field-number order, which differs from presence-bit order,
     * so each test keeps its own mask. Repeated field 19 is written unpacked, one tag per element,
     * although parsing also accepts the packed form.
     */
    @Override
    public final void writeTo(CodedOutput codedOutput) throws IOException {
        if ((this.presenceBits & 0x800) == 2048) {
            codedOutput.writeString(this.stringField1, 1);
        }
        if ((this.presenceBits & 0x1000) == 4096) {
            codedOutput.writeString(this.stringField2, 2);
        }
        if ((this.presenceBits & 0x2000) == 8192) {
            codedOutput.writeString(this.stringField3, 3);
        }
        if ((this.presenceBits & 0x4000) == 16384) {
            codedOutput.writeString(this.stringField4, 4);
        }
        if ((this.presenceBits & 0x8000) == 32768) {
            codedOutput.writeString(this.stringField5, 5);
        }
        if ((this.presenceBits & 0x10000) == 65536) {
            codedOutput.writeInt32(6, this.intField6);
        }
        if ((this.presenceBits & 0x20000) == 131072) {
            codedOutput.writeString(this.stringField7, 7);
        }
        if ((this.presenceBits & 2) == 2) {
            codedOutput.writeString(this.stringField9, 9);
        }
        if ((this.presenceBits & 4) == 4) {
            codedOutput.writeBytes(10, this.bytesField10);
        }
        if ((this.presenceBits & 0x10) == 16) {
            codedOutput.writeInt64(11, this.longField11);
        }
        if ((this.presenceBits & 0x20) == 32) {
            codedOutput.writeInt32(12, this.integrityMode);
        }
        if ((this.presenceBits & 0x80) == 128) {
            codedOutput.writeBool(13, this.boolField13);
        }
        if ((this.presenceBits & 0x100) == 256) {
            codedOutput.writeString(this.stringField14, 14);
        }
        if ((this.presenceBits & 0x200) == 512) {
            codedOutput.writeBool(15, this.boolField15);
        }
        if ((this.presenceBits & 8) == 8) {
            codedOutput.writeBytes(16, this.bytesField16);
        }
        if ((this.presenceBits & 0x400) == 1024) {
            codedOutput.writeBool(17, this.boolField17);
        }
        // Index for the field-20 loop below; the field-19 loop keeps its own counter, i2.
        int i = 0;
        // The element count is read from ArrayIntList.c, so field 19 must hold an ArrayIntList or
        // this cast throws.
        for (int i2 = 0; i2 < ((ArrayIntList) this.intListField19).c; i2++) {
            codedOutput.writeInt32(19, ((ArrayIntList) this.intListField19).getInt(i2));
        }
        for (; i < this.bytesListField20.size(); i++) {
            codedOutput.writeBytes(20, (ProtoBytes) this.bytesListField20.get(i));
        }
        // Fields 21 and 22 come after the lists to keep field-number order, even though their bits
        // are the lowest.
        if ((this.presenceBits & 1) == 1) {
            codedOutput.writeInt32(21, this.intField21);
        }
        if ((this.presenceBits & 0x40) == 64) {
            codedOutput.writeFixed64(22, this.fixedLongField22);
        }
        this.b.c(codedOutput);
    }

    /**
     * Sums the encoded size of exactly what writeTo emits, testing the same presence bits. Any
     * change to writeTo must be mirrored here, or the stored size will disagree with the bytes
     * written.
     */
    @Override
    public final int getSerializedSize() {
        int i = this.c;
        // A value of -1 means the size has not been computed yet. Any other value is returned as
        // is.
        if (i != -1) {
            return i;
        }
        // Index for the field-20 loop further down.
        int listIndex = 0;
        int computeSize;
        if ((this.presenceBits & 0x800) == 2048) {
            // Adding 0 just seeds the running total with field 1's size.
            computeSize = CodedOutput.computeStringSize(this.stringField1, 1) + 0;
        } else {
            computeSize = 0;
        }
        if ((this.presenceBits & 0x1000) == 4096) {
            computeSize += CodedOutput.computeStringSize(this.stringField2, 2);
        }
        if ((this.presenceBits & 0x2000) == 8192) {
            computeSize += CodedOutput.computeStringSize(this.stringField3, 3);
        }
        if ((this.presenceBits & 0x4000) == 16384) {
            computeSize += CodedOutput.computeStringSize(this.stringField4, 4);
        }
        if ((this.presenceBits & 0x8000) == 32768) {
            computeSize += CodedOutput.computeStringSize(this.stringField5, 5);
        }
        if ((this.presenceBits & 0x10000) == 65536) {
            computeSize += CodedOutput.computeInt32Size(6, this.intField6);
        }
        if ((this.presenceBits & 0x20000) == 131072) {
            computeSize += CodedOutput.computeStringSize(this.stringField7, 7);
        }
        if ((this.presenceBits & 2) == 2) {
            computeSize += CodedOutput.computeStringSize(this.stringField9, 9);
        }
        if ((this.presenceBits & 4) == 4) {
            computeSize += CodedOutput.computeBytesSize(10, this.bytesField10);
        }
        if ((this.presenceBits & 0x10) == 16) {
            computeSize += CodedOutput.computeInt64Size(11, this.longField11);
        }
        if ((this.presenceBits & 0x20) == 32) {
            // Field 12 costs its tag plus a varint, for example 1 + 1 = 2 bytes for the stored
            // value 1.
            computeSize += CodedOutput.computeEnumSize(12, this.integrityMode);
        }
        if ((this.presenceBits & 0x80) == 128) {
            // A bool always encodes as one byte, so only the field number is passed.
            computeSize += CodedOutput.computeBoolSize(13);
        }
        if ((this.presenceBits & 0x100) == 256) {
            computeSize += CodedOutput.computeStringSize(this.stringField14, 14);
        }
        if ((this.presenceBits & 0x200) == 512) {
            computeSize += CodedOutput.computeBoolSize(15);
        }
        if ((this.presenceBits & 8) == 8) {
            computeSize += CodedOutput.computeBytesSize(16, this.bytesField16);
        }
        if ((this.presenceBits & 0x400) == 1024) {
            computeSize += CodedOutput.computeBoolSize(17);
        }
        // Sums the element varints without tags; the tags are added below as count * 2.
        int i3 = 0;
        int intsSize = 0;
        int count;
        while (true) {
            ArrayIntList ints = (ArrayIntList) this.intListField19;
            count = ints.c;
            if (i3 >= count) {
                break;
            }
            intsSize += CodedOutput.computeInt32SizeNoTag(ints.getInt(i3));
            i3++;
        }
        // Each field-19 element has tag 152 (19 << 3 | 0), which needs two varint bytes, hence
        // count * 2. For example, elements 1, 300 and 5 give intsSize 1 + 2 + 1 = 4, plus 6 tag
        // bytes, for 10 in all.
        int size = count * 2 + (computeSize + intsSize);
        int bytesSize = 0;
        for (; listIndex < this.bytesListField20.size(); listIndex++) {
            ProtoBytes bytes = (ProtoBytes) this.bytesListField20.get(listIndex);
            Logger logger = CodedOutput.logger;
            int length = bytes.size();
            // Each entry costs its length varint plus its bytes, so a 3-byte entry adds 1 + 3 = 4.
            bytesSize += CodedOutput.computeUInt32SizeNoTag(length) + length;
        }
        // Tag 162 (20 << 3 | 2) also needs two bytes per entry, so a single 3-byte entry totals 6.
        int size2 = this.bytesListField20.size() * 2 + (size + bytesSize);
        if ((this.presenceBits & 1) == 1) {
            size2 += CodedOutput.computeInt32Size(21, this.intField21);
        }
        // A fixed64 is always eight bytes after the tag, and tag 177 needs two bytes, so field 22
        // adds 10.
        int size3 = (this.presenceBits & 0x40) == 64 ? size2 + (CodedOutput.computeTagSize(22) + 8) : size2;
        // Stores the total in c, so later calls return it at once through the check above.
        return this.c = this.b.e() + size3;
    }

    /**
     * Switches on OperationSwitchMap labels, not on MessageOperation ordinals. Branches that
     * return nothing of their own end at the final return of DEFAULT_INSTANCE.
     */
    @Override
    public final Object dynamicMethod(MessageOperation methodToInvoke, Object obj, Object obj2) {
        switch (OperationSwitchMap.OPERATION_CASES[methodToInvoke.ordinal()]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return DEFAULT_INSTANCE;
            // Sets the a flag of both lists to false, so any later parse into this message swaps
            // in a copy, through mutableIntCopy or mutableListCopy, before adding.
            case 3:
                ((BaseProtoList) this.intListField19).a = false;
                ((BaseProtoList) this.bytesListField20).a = false;
                return null;
            case 4:
                return new ProtoBuilder();
            // Here obj is the visitor and obj2 the other message. Each optional field is passed
            // with both presence flags and both values, and the visitor's result replaces this
            // message's value. Both lists go through visitIntList and visitList, which take no
            // presence flags.
            case 5: {
                FieldVisitor visitor = (FieldVisitor) obj;
                ProtoMessage protoMessage = (ProtoMessage) obj2;
                this.intField21 = visitor.visitInt((this.presenceBits & 1) == 1, this.intField21, (protoMessage.presenceBits & 1) == 1, protoMessage.intField21);
                this.stringField9 = visitor.visitString((this.presenceBits & 2) == 2, this.stringField9, (protoMessage.presenceBits & 2) == 2, protoMessage.stringField9);
                this.bytesField10 = visitor.visitBytes((this.presenceBits & 4) == 4, this.bytesField10, (protoMessage.presenceBits & 4) == 4, protoMessage.bytesField10);
                this.bytesField16 = visitor.visitBytes((this.presenceBits & 8) == 8, this.bytesField16, (protoMessage.presenceBits & 8) == 8, protoMessage.bytesField16);
                this.longField11 = visitor.visitLong((this.presenceBits & 0x10) == 16, this.longField11, (protoMessage.presenceBits & 0x10) == 16, protoMessage.longField11);
                this.integrityMode = visitor.visitInt((this.presenceBits & 0x20) == 32, this.integrityMode, (protoMessage.presenceBits & 0x20) == 32, protoMessage.integrityMode);
                this.fixedLongField22 = visitor.visitLong((this.presenceBits & 0x40) == 64, this.fixedLongField22, (protoMessage.presenceBits & 0x40) == 64, protoMessage.fixedLongField22);
                this.boolField13 = visitor.visitBoolean((this.presenceBits & 0x80) == 128, this.boolField13, (protoMessage.presenceBits & 0x80) == 128, protoMessage.boolField13);
                this.stringField14 = visitor.visitString((this.presenceBits & 0x100) == 256, this.stringField14, (protoMessage.presenceBits & 0x100) == 256, protoMessage.stringField14);
                this.boolField15 = visitor.visitBoolean((this.presenceBits & 0x200) == 512, this.boolField15, (protoMessage.presenceBits & 0x200) == 512, protoMessage.boolField15);
                this.boolField17 = visitor.visitBoolean((this.presenceBits & 0x400) == 1024, this.boolField17, (protoMessage.presenceBits & 0x400) == 1024, protoMessage.boolField17);
                this.stringField1 = visitor.visitString((this.presenceBits & 0x800) == 2048, this.stringField1, (protoMessage.presenceBits & 0x800) == 2048, protoMessage.stringField1);
                this.stringField2 = visitor.visitString((this.presenceBits & 0x1000) == 4096, this.stringField2, (protoMessage.presenceBits & 0x1000) == 4096, protoMessage.stringField2);
                this.stringField3 = visitor.visitString((this.presenceBits & 0x2000) == 8192, this.stringField3, (protoMessage.presenceBits & 0x2000) == 8192, protoMessage.stringField3);
                this.stringField4 = visitor.visitString((this.presenceBits & 0x4000) == 16384, this.stringField4, (protoMessage.presenceBits & 0x4000) == 16384, protoMessage.stringField4);
                this.stringField5 = visitor.visitString((this.presenceBits & 0x8000) == 32768, this.stringField5, (protoMessage.presenceBits & 0x8000) == 32768, protoMessage.stringField5);
                this.intField6 = visitor.visitInt((this.presenceBits & 0x10000) == 65536, this.intField6, (protoMessage.presenceBits & 0x10000) == 65536, protoMessage.intField6);
                this.stringField7 = visitor.visitString((this.presenceBits & 0x20000) == 131072, this.stringField7, (protoMessage.presenceBits & 0x20000) == 131072, protoMessage.stringField7);
                this.intListField19 = visitor.visitIntList(this.intListField19, protoMessage.intListField19);
                this.bytesListField20 = visitor.visitList(this.bytesListField20, protoMessage.bytesListField20);
                // Only for the merge visitor are the bits combined, so a field set on either side
                // counts as set; for example, 0x1 | 0x800 = 0x801.
                if (visitor == MergeVisitor.INSTANCE) {
                    this.presenceBits |= protoMessage.presenceBits;
                }
                return this;
            }
            // Reads tags until a tag of 0 or until parseUnknownField refuses one. Each tag is the
            // field number shifted left three bits, plus the wire type: 10 is field 1
            // length-delimited, 48 is field 6 varint, and 177 is field 22 fixed64. A repeated
            // occurrence of a scalar field overwrites the earlier value.
            case 6: {
                CodedInput codedInput = (CodedInput) obj;
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = codedInput.readTag();
                        switch (readTag) {
                            // Field number 0 is not valid in the wire format, so this tag stops
                            // reading.
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                String value = codedInput.readString();
                                this.presenceBits |= 0x800;
                                this.stringField1 = value;
                                break;
                            }
                            case 18: {
                                String value = codedInput.readString();
                                this.presenceBits |= 0x1000;
                                this.stringField2 = value;
                                break;
                            }
                            case 26: {
                                String value = codedInput.readString();
                                this.presenceBits |= 0x2000;
                                this.stringField3 = value;
                                break;
                            }
                            case 34: {
                                String value = codedInput.readString();
                                this.presenceBits |= 0x4000;
                                this.stringField4 = value;
                                break;
                            }
                            case 42: {
                                String value = codedInput.readString();
                                this.presenceBits |= 0x8000;
                                this.stringField5 = value;
                                break;
                            }
                            case 48:
                                this.presenceBits |= 0x10000;
                                this.intField6 = codedInput.readInt32();
                                break;
                            case 58: {
                                String value = codedInput.readString();
                                this.presenceBits |= 0x20000;
                                this.stringField7 = value;
                                break;
                            }
                            case 74: {
                                String value = codedInput.readString();
                                this.presenceBits |= 2;
                                this.stringField9 = value;
                                break;
                            }
                            case 82:
                                this.presenceBits |= 4;
                                this.bytesField10 = codedInput.readBytes();
                                break;
                            case 88:
                                this.presenceBits |= 0x10;
                                this.longField11 = codedInput.readInt64();
                                break;
                            case 96: {
                                int value = codedInput.readInt32();
                                // Only known IntegrityMode values are stored; others go to the unknown fields.
                                if ((value != 1 ? null : IntegrityMode.INTEGRITY_ONLY) == null) {
                                    // For example, value 2 is passed to mergeVarintField, and
                                    // neither integrityMode nor bit 0x20 changes.
                                    mergeVarintField(12, value);
                                    break;
                                }
                                this.presenceBits |= 0x20;
                                this.integrityMode = value;
                                break;
                            }
                            case 104:
                                this.presenceBits |= 0x80;
                                this.boolField13 = codedInput.readBool();
                                break;
                            case 114: {
                                String value = codedInput.readString();
                                this.presenceBits |= 0x100;
                                this.stringField14 = value;
                                break;
                            }
                            case 120:
                                this.presenceBits |= 0x200;
                                this.boolField15 = codedInput.readBool();
                                break;
                            // Fields 16 and above have two-byte tags; 130 is 16 << 3 | 2.
                            case 130:
                                this.presenceBits |= 8;
                                this.bytesField16 = codedInput.readBytes();
                                break;
                            case 136:
                                this.presenceBits |= 0x400;
                                this.boolField17 = codedInput.readBool();
                                break;
                            // Unpacked element of field 19 (19 << 3 | 0): one value per tag,
                            // appended after copying the list if its a flag is false.
                            case 152: {
                                IntValueList ints = this.intListField19;
                                if (!((BaseProtoList) ints).a) {
                                    this.intListField19 = ProtoMessageBase.mutableIntCopy(ints);
                                }
                                IntValueList target = this.intListField19;
                                int value = codedInput.readInt32();
                                ((ArrayIntList) target).addInt(value);
                                break;
                            }
                            // Packed form of field 19 (19 << 3 | 2): a length prefix, then varints
                            // until that many bytes are consumed. The copy happens only if bytes
                            // remain, so an empty packed run leaves the list untouched.
                            case 154: {
                                // The value from pushLimit is handed to popLimit after the run,
                                // restoring the limit around this field.
                                int pushLimit = codedInput.pushLimit(codedInput.readInt32());
                                if (!((BaseProtoList) this.intListField19).a && codedInput.getBytesUntilLimit() > 0) {
                                    this.intListField19 = ProtoMessageBase.mutableIntCopy(this.intListField19);
                                }
                                while (codedInput.getBytesUntilLimit() > 0) {
                                    IntValueList target = this.intListField19;
                                    int value = codedInput.readInt32();
                                    ((ArrayIntList) target).addInt(value);
                                }
                                codedInput.popLimit(pushLimit);
                                break;
                            }
                            // Each tag 162 appends one entry to field 20; bytes entries have no
                            // packed form here.
                            case 162: {
                                ProtoList list = this.bytesListField20;
                                if (!((BaseProtoList) list).a) {
                                    this.bytesListField20 = ProtoMessageBase.mutableListCopy(list);
                                }
                                ProtoList target = this.bytesListField20;
                                ArrayBackedBytes bytes = codedInput.readBytes();
                                ((BaseProtoList) target).add(bytes);
                                break;
                            }
                            case 168:
                                this.presenceBits |= 1;
                                this.intField21 = codedInput.readInt32();
                                break;
                            // Tag 177 is 22 << 3 | 1, the eight-byte fixed64 wire type.
                            case 177:
                                this.presenceBits |= 0x40;
                                this.fixedLongField22 = codedInput.readFixed64();
                                break;
                            // Any other tag goes to parseUnknownField, and a false result stops
                            // reading.
                            default:
                                if (!parseUnknownField(readTag, codedInput)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtoException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtoException(e.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // After parsing, control falls through to the final return of DEFAULT_INSTANCE, as
                // case 7 does.
                break;
            }
            case 7:
                break;
            case 8:
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the inner check stops two threads from each building a parser.
                if (PARSER == null) {
                    synchronized (ProtoMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Reached for label 0, the value of any ordinal OperationSwitchMap left unset.
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
