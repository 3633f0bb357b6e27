/*
 * Checks the SDK's protobuf messages against bytes written with the standard CodedOutputStream.
 * Each test builds or encodes a message, parses it with the SDK's parsers, and asserts both the
 * field values and that re-encoding gives back exactly the same bytes. The shared header holds
 * only unknown fields, so the tests also show that unknown fields survive parsing, merging,
 * nesting and stream writes. The last test checks that malformed input fails with the expected
 * exception types.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.manifest.ConfigRecord;
import app.manifest.Envelope;
import app.manifest.ItemBatch;
import app.manifest.PingBuilder;
import app.manifest.LabelEntry;
import app.manifest.ProfileBuilder;
import app.manifest.Profile;
import app.manifest.Range;
import app.manifest.Record;
import app.manifest.Ping;
import app.manifest.TimedRecord;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;
import proto.BytesParser;

/** The SDK's messages on the wire: requests, the stored ping, settings replies, bad input. */
public class ProtoWireTest {

    /** Encodes fields the way another protobuf implementation (here the server) would. */
    private interface Writer {
        void write(CodedOutputStream out) throws Exception;
    }

    private static byte[] encode(Writer writer) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writer.write(out);
        // CodedOutputStream buffers internally, so without this flush the returned array can be
        // short or empty.
        out.flush();
        return bytes.toByteArray();
    }

    /** A client header whose fields this package does not declare: all of them are unknown fields. */
    private static byte[] headerBytes() throws Exception {
        // The int64 needs a 6-byte varint, so the header is 19 bytes: 8 for the string, 7 for the
        // int64 and 4 for the bytes field.
        return encode(out -> {
            out.writeString(1, "sdk-15");
            out.writeInt64(3, 1234567890123L);
            out.writeBytes(7, ByteString.copyFromUtf8("id"));
        });
    }

    private static ConfigRecord header() throws Exception {
        return (ConfigRecord) s.b0_2.i(ConfigRecord.DEFAULT_INSTANCE, headerBytes());
    }

    @Test
    public void requestInProtoMessageRoundTrips() throws Exception {
        ProfileBuilder builder = (ProfileBuilder) Profile.DEFAULT_INSTANCE.r();
        builder.d();
        Profile profile = (Profile) builder.instance;
        // The fields are assigned directly on builder.instance, so their presence bits 2, 4 and
        // 0x20 are set by hand as well.
        profile.bitField0 |= 2 | 4 | 0x20;
        profile.label = "main";
        profile.timestamp = 1700000000000L;
        profile.tags = s.b0_2.k(profile.tags);
        profile.tags.add("first");
        profile.tags.add("second");
        profile.level = 3;
        Profile request = (Profile) builder.build();

        // The SDK's request path: the header goes into field 1 of a copy, the copy into field 10.
        ProtoBuilder call = new app.ui.BuilderFieldSetter(0).buildRequest(request, "ai", header());
        call.ensureMutable();
        ProtoMessage message = (ProtoMessage) call.instance;
        // intListField19 is swapped for a mutable copy before addInt. 300 is above 127, so it
        // encodes as a two-byte varint, while 7 takes one byte.
        message.intListField19 = serialization.ProtoMessageBase.mutableIntCopy(message.intListField19);
        ((serialization.ArrayIntList) message.intListField19).addInt(7);
        ((serialization.ArrayIntList) message.intListField19).addInt(300);
        byte[] wire = ((ProtoMessage) call.build()).toByteArray();

        ProtoMessage parsed = (ProtoMessage) ((BytesParser) ProtoMessage.DEFAULT_INSTANCE.parser()).parse(wire);
        // Byte-for-byte equality after parsing and re-encoding shows nothing was dropped or
        // reordered, including the unknown header fields nested two levels down.
        assertArrayEquals(wire, parsed.toByteArray());
        assertEquals("ai", parsed.stringField9);
        assertEquals(Arrays.asList(7, 300), parsed.intListField19);
        // Field 10 carries the request as raw bytes, so it is parsed again as a Profile to reach
        // the inner values.
        Profile back = (Profile) s.b0_2.i(Profile.DEFAULT_INSTANCE, parsed.bytesField10.bytes.toByteArray());
        assertEquals(Arrays.asList("first", "second"), back.tags);
        assertEquals("main", back.label);
        assertEquals(3, back.level);
        // detail holds the header exactly as written, so the unknown fields passed through
        // buildRequest and both encode steps unchanged.
        assertArrayEquals(headerBytes(), back.detail.toByteArray());
    }

    @Test
    public void eventWithTwoHeadersMergesThem() throws Exception {
        byte[] header = headerBytes();
        // Field 1 appears twice with field 2 between them; protobuf merges repeated occurrences of
        // a singular message field rather than keeping only the last.
        byte[] event = encode(out -> {
            out.writeByteArray(1, header);
            out.writeString(2, "app");
            out.writeByteArray(1, header);
        });
        TimedRecord record = (TimedRecord) ((BytesParser) TimedRecord.DEFAULT_INSTANCE.parser()).parse(event);
        assertEquals("app", record.name);
        // Merging a message made only of unknown fields concatenates them, so the expected value
        // is the 19-byte header twice, 38 bytes in all.
        byte[] twice = Arrays.copyOf(header, 2 * header.length);
        System.arraycopy(header, 0, twice, header.length, header.length);
        assertArrayEquals(twice, record.header.toByteArray());
    }

    @Test
    public void storedPingReadsBack() throws Exception {
        PingBuilder builder = (PingBuilder) Ping.DEFAULT_INSTANCE.r();
        builder.d();
        Ping ping = (Ping) builder.instance;
        ping.enabled = true;
        ping.bitField0 |= 2;
        new app.ui.BuilderFieldSetter(0).fillRequest(builder, header());
        // Two ranges, with start 0 and -1 and labels range0 and range1; each pass reassigns
        // ping.items before adding.
        for (int i = 0; i < 2; i++) {
            app.manifest.RangeBuilder rangeBuilder = (app.manifest.RangeBuilder) Range.DEFAULT_INSTANCE.r();
            Range range = (Range) rangeBuilder.instance;
            range.bits |= 1 | 4;
            range.start = -i;
            range.label = "range" + i;
            ping.items = s.b0_2.k(ping.items);
            ping.items.add(rangeBuilder.build());
        }
        Record record = (Record) Record.DEFAULT_INSTANCE.r().instance;
        record.bits |= 1 | 0x10;
        record.name = "ping";
        record.title = "error text";
        record.choices = s.b0_2.j(record.choices);
        ((s.c0_2) record.choices).l(-1);
        ((s.c0_2) record.choices).l(5);
        ping.entries = app.proto.runtime.Message.mutableCopy(ping.entries);
        ping.entries.add(record);
        Ping saved = (Ping) builder.f();

        // Writes saved into an in-memory file through an s.o_2 over that stream instead of
        // toByteArray, then checks that both paths give the same bytes.
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        s.o_2 output = new s.o_2(file, Math.min(saved.b(), 4096));
        saved.a(output);
        if (output.l > 0) {
            output.S();
        }
        assertArrayEquals(saved.toByteArray(), file.toByteArray());

        Ping read = (Ping) s.b0_2.h(Ping.DEFAULT_INSTANCE,
                new s.l_2(new ByteArrayInputStream(file.toByteArray())), s.r_2.a());
        assertArrayEquals(file.toByteArray(), read.toByteArray());
        // range1 at index 1 shows that the repeated field keeps insertion order after the stream
        // round trip.
        assertEquals("range1", ((Range) read.items.get(1)).label);
        assertArrayEquals(headerBytes(), read.header.toByteArray());
        Record readRecord = (Record) read.entries.get(0);
        assertEquals("error text", readRecord.title);
        assertEquals(Arrays.asList(-1, 5), readRecord.choices);
        assertFalse(((s.h_2) read.entries).a);
        // Lists of a parsed message reject changes, so adding to entries must throw
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> read.entries.add(record));
    }

    @Test
    public void settingsReplyParses() throws Exception {
        byte[] add = encode(out -> {
            out.writeString(1, "interval");
            out.writeString(2, "60");
        });
        byte[] remove = encode(out -> {
            out.writeString(1, "old_key");
            out.writeBool(4, true);
        });
        // The batch puts two entries in field 1, one in field 2, true in field 3, and an int in
        // field 99, which no assert reads and which travels as an unknown field.
        byte[] batch = encode(out -> {
            out.writeByteArray(1, add);
            out.writeByteArray(1, remove);
            out.writeByteArray(2, add);
            out.writeBool(3, true);
            out.writeInt32(99, 1);
        });
        byte[] reply = encode(out -> out.writeByteArray(1, batch));

        Envelope envelope = (Envelope) ((BytesParser) Envelope.DEFAULT_INSTANCE.parser()).parse(reply);
        assertEquals(1, envelope.bits & 1);
        ItemBatch body = envelope.body;
        assertEquals(2, body.items.size());
        LabelEntry first = (LabelEntry) body.items.get(0);
        assertEquals("interval", first.label);
        assertEquals("60", first.value);
        LabelEntry second = (LabelEntry) body.items.get(1);
        // The second entry carries only a label and the bool in field 4; bit value 4 set together
        // with enabled true shows that field 4 was read.
        assertTrue((second.bits & 4) == 4 && second.enabled);
        assertEquals(1, body.extraItems.size());
        assertTrue(body.checked);
        // Identical bytes after re-encoding show that the field-99 value and the order of the
        // repeated entries were kept.
        assertArrayEquals(reply, envelope.toByteArray());
    }

    @Test
    public void badBytesRaiseInvalidProtocolBufferException() throws Exception {
        // A valid ProtoMessage encoding with a string in field 9 and a nested message in field 10;
        // the first bad case cuts it short.
        byte[] wire = encode(out -> {
            out.writeString(9, "ai");
            out.writeByteArray(10, encode(inner -> inner.writeString(4, "label")));
        });
        BytesParser parser = (BytesParser) ProtoMessage.DEFAULT_INSTANCE.parser();
        byte[][] bad = {
            Arrays.copyOf(wire, wire.length - 2),          // truncated
            {(byte) 0x0f, 1},                              // wire type 7
            {(byte) 0x52, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x0f}, // negative length
        };
        for (byte[] bytes : bad) {
            // Each bad input must fail with s.h0_2 rather than yield a partial message.
            assertThrows(s.h0_2.class, () -> parser.parse(bytes));
        }
        byte[] reply = encode(out -> out.writeByteArray(1, encode(inner -> inner.writeString(1, "x"))));
        // parsePartialFrom skips only the required-field check, so it must still fail on a reply
        // missing its last byte.
        assertThrows(s.h0_2.class, () -> Envelope.DEFAULT_INSTANCE.getParser()
                .parsePartialFrom(new s.l_2(Arrays.copyOf(reply, reply.length - 1)), s.r_2.a()));
        // The lite path raises protolite.ProtoParseException, a different type from s.h0_2, on a
        // three-byte input for Profile.
        assertThrows(protolite.ProtoParseException.class,
                () -> protolite.LiteMessage.parseFrom(Profile.DEFAULT_INSTANCE, new byte[] {0x22, 5, 'a'}));
    }
}
