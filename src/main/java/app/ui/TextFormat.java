/*
 * Static helpers around a reflective text dump of protobuf-lite messages, plus small byte, stream
 * and list utilities. print walks a message's getters in alphabetical order and hands each value
 * to printField. printField indents, escapes strings and bytes through escapeBytes, and recurses
 * into print for nested messages, so each level is indented two more spaces. The other helpers,
 * for key XOR, quiet closing, stream reading and list joining, share no state with the dump.
 */
package app.ui;

import app.collect.PresizedList;
import app.pool.ObjectPool;
import app.proto.runtime.ByteString;
import app.proto.runtime.LiteralByteString;
import app.proto.runtime.Message;
import app.proto.runtime.MessageLite;
import app.proto.runtime.ProtoUtil;
import app.proto.runtime.UnknownFields;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FilterInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public abstract class TextFormat {

    public static final ObjectPool SINGLE_POOL = new ObjectPool(1);
    public static final byte[] PAIR = { 2, 61 };
    public static final byte[] SCRAMBLED_A = { 34, 31, 29, 108, 0, 23, 7, 30, 111, 18, 31, 45, 1, 21, 12, 28, 111, 57, 30, 54, 23, 15, 29, 38, 32, 30, 20, 46, 23, 19 };
    public static final byte[] SCRAMBLED_B = { 34, 31, 29, 108, 31, 4, 13, 7, 32, 4, 25, 45, 28, 79, 26, 10, 42, 94, 52, 39, 4, 4, 5, 1, 49, 21, 2, 49, 92, 51, 12, 24, 36, 30, 49, 50, 2, 50, 45, 37 };

    /**
     * Prefixes each uppercase letter with an underscore and lowercases it: "fooBar" becomes
     * "foo_bar", and "Foo" becomes "_foo".
     */
    public static final String toSnakeCase(final String s) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            final char char1 = s.charAt(i);
            if (Character.isUpperCase(char1)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(char1));
        }
        return sb.toString();
    }

    public static String escapeBytes(final ByteString byteString) {
        final StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); ++i) {
            // byteAt is a signed byte widened to int, so bytes 128 to 255 arrive negative and
            // reach the octal branch.
            int byteAt = byteString.byteAt(i);
            final String s;
            switch (byteAt) {
                // Control characters with letter escapes, the backslash and both quote marks are
                // matched first.
                case 7:
                    s = "\\a";
                    break;
                case 8:
                    s = "\\b";
                    break;
                case 12:
                    s = "\\f";
                    break;
                case 10:
                    s = "\\n";
                    break;
                case 13:
                    s = "\\r";
                    break;
                case 9:
                    s = "\\t";
                    break;
                case 11:
                    s = "\\v";
                    break;
                case 92:
                    s = "\\\\";
                    break;
                case 39:
                    s = "\\'";
                    break;
                case 34:
                    s = "\\\"";
                    break;
                default:
                    // Non-printable bytes are written as three octal digits.
                    if (byteAt < 32 || byteAt > 126) {
                        sb.append('\\');
                        // Masking after the unsigned shift keeps three octal digits for negative
                        // values too: byte 0xFF (-1) gives \377, byte 1 gives \001 and byte 127
                        // gives \177.
                        sb.append((char) ((byteAt >>> 6 & 0x3) + 48));
                        sb.append((char) ((byteAt >>> 3 & 0x7) + 48));
                        byteAt = (byteAt & 0x7) + 48;
                    }
                    sb.append((char) byteAt);
                    continue;
            }
            sb.append(s);
        }
        return sb.toString();
    }

    public static String xorWithKey(final byte[] array) {
        final StringBuilder sb = new StringBuilder(array.length);
        int j = 0;
        for (int i = 0; i < array.length; ++i) {
            // Each byte is XORed with the key character at index i mod 8, so the key repeats every
            // eight bytes. The output has one char per input byte.
            sb.append((char) (array[i] ^ "AppBrain".charAt(j)));
            ++j;
            j %= 8;
        }
        return sb.toString();
    }

    public static void closeQuietly(final Closeable closeable) {
        // Null is ignored and an IOException from close is swallowed.
        if (closeable == null) return;
        try {
            closeable.close();
        }
        catch (final IOException ex) {
        }
    }

    public static final void printField(final StringBuilder sb, final int n, final String s, final Object o) {
        // A list prints each element as its own field under the same name, so an empty list prints
        // nothing.
        if (o instanceof List) {
            for (final Object next : (List)o) {
                printField(sb, n, s, next);
            }
            return;
        }
        // Each field starts on a new line indented by n spaces. For n = 2, name id and value 5 the
        // output is a newline, two spaces, then id: 5.
        sb.append('\n');
        for (int i = 0; i < n; ++i) {
            sb.append(' ');
        }
        sb.append(s);
        // Strings are UTF-8 encoded first, so non-ASCII characters come out as octal byte escapes.
        if (o instanceof String) {
            sb.append(": \"");
            final String s2 = (String)o;
            final ByteString empty = ByteString.EMPTY;
            sb.append(escapeBytes(new LiteralByteString(s2.getBytes(ProtoUtil.UTF_8))));
            sb.append('\"');
            return;
        }
        if (o instanceof ByteString) {
            sb.append(": \"");
            sb.append(escapeBytes((ByteString)o));
            sb.append('\"');
            return;
        }
        // A nested message prints its fields at n + 2, and its closing brace goes back at n.
        if (o instanceof Message) {
            sb.append(" {");
            print((Message)o, sb, n + 2);
            sb.append("\n");
            for (int j = 0; j < n; ++j) {
                sb.append(' ');
            }
            sb.append("}");
            return;
        }
        sb.append(": ");
        sb.append(o.toString());
    }

    public static void print(final MessageLite messageLite, final StringBuilder sb, final int n) {
        final HashMap hashMap2 = new HashMap();
        final HashMap hashMap = new HashMap();
        final TreeSet set = new TreeSet();
        // Collects every declared method by name and the zero-argument ones separately. The
        // zero-argument getter names go into a sorted set that fixes the output order. Methods
        // sharing a name keep only the last one seen.
        for (final Method method : messageLite.getClass().getDeclaredMethods()) {
            hashMap.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                hashMap2.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    set.add(method.getName());
                }
            }
        }
        for (final String getterName : (TreeSet<String>) set) {
            final String replaceFirst = getterName.replaceFirst("get", "");
            boolean b = true;
            // A getter ending in List, but not OrBuilderList, prints with no has check under its
            // name without the suffix, so getTagsList prints as tags.
            if (replaceFirst.endsWith("List") && !replaceFirst.endsWith("OrBuilderList")) {
                final String s2 = replaceFirst.substring(0, 1).toLowerCase() + replaceFirst.substring(1, replaceFirst.length() - 4);
                final Method method2 = (Method) hashMap2.get("get" + replaceFirst);
                if (method2 != null) {
                    printField(sb, n, toSnakeCase(s2), Message.invokeGetter(method2, messageLite));
                    continue;
                }
            }
            // Other getters count as fields only when a matching setter exists. A getXBytes getter
            // is skipped when getX also exists, so a string field is not printed twice.
            if ((Method) hashMap.get("set" + replaceFirst) != null
                    && (!replaceFirst.endsWith("Bytes") || !hashMap2.containsKey("get" + replaceFirst.substring(0, replaceFirst.length() - 5)))) {
                final String s = replaceFirst.substring(0, 1).toLowerCase() + replaceFirst.substring(1);
                final Method method2 = (Method) hashMap2.get("get" + replaceFirst);
                final Method method3 = (Method) hashMap2.get("has" + replaceFirst);
                if (method2 != null) {
                    final Object invokeGetter = Message.invokeGetter(method2, messageLite);
                    if (method3 == null) {
                        // Fields without a "has" method are printed only when not at their default value.
                        final boolean isDefault;
                        if (invokeGetter instanceof Boolean) {
                            isDefault = !(Boolean) invokeGetter;
                        }
                        else if (invokeGetter instanceof Integer) {
                            isDefault = ((Integer) invokeGetter).intValue() == 0;
                        }
                        else if (invokeGetter instanceof Float) {
                            isDefault = ((Float) invokeGetter).floatValue() == 0.0f;
                        }
                        else if (invokeGetter instanceof Double) {
                            isDefault = ((Double) invokeGetter).doubleValue() == 0.0;
                        }
                        else if (invokeGetter instanceof String) {
                            isDefault = invokeGetter.equals("");
                        }
                        else if (invokeGetter instanceof ByteString) {
                            isDefault = invokeGetter.equals(ByteString.EMPTY);
                        }
                        else if (invokeGetter instanceof MessageLite) {
                            isDefault = invokeGetter == ((Message) (MessageLite) invokeGetter).getDefaultInstance();
                        }
                        else {
                            // Types not listed above, such as Long, never count as default and
                            // always print; an enum is default at ordinal 0.
                            isDefault = invokeGetter instanceof Enum && ((Enum) invokeGetter).ordinal() == 0;
                        }
                        if (isDefault) {
                            b = false;
                        }
                    }
                    else {
                        // When a has method exists, its result alone decides, so a field that is
                        // set but holds its default value still prints.
                        b = (Boolean) Message.invokeGetter(method3, messageLite);
                    }
                    if (b) {
                        printField(sb, n, toSnakeCase(s), invokeGetter);
                    }
                }
            }
        }
        // Unknown fields kept on the message print after all getters, at the same indent.
        final UnknownFields unknownFields = ((Message) messageLite).b;
        if (unknownFields != null) {
            unknownFields.print(n, sb);
        }
    }

    /**
     * Reads in 8 KB chunks until end of stream and returns all bytes. The input stream is left
     * open for the caller.
     */
    public static byte[] readFully(final FilterInputStream inputStream) throws IOException {
        ByteArrayOutputStream wrap = null;
        try {
            wrap = new ByteArrayOutputStream();
            final byte[] array = new byte[8192];
            int read;
            while (-1 != (read = inputStream.read(array))) {
                wrap.write(array, 0, read);
            }
            return wrap.toByteArray();
        }
        finally {
            closeQuietly(wrap);
        }
    }

    public static List concatLists(final ArrayList list, final ArrayList list2) {
        // If one list is null the other is returned itself, not a copy, and two nulls give null.
        // Otherwise a new list holds list's elements before list2's, so sizes 2 and 3 give 5.
        if (list == null) {
            return list2;
        }
        if (list2 == null) {
            return list;
        }
        final PresizedList list3 = new PresizedList(list.size() + list2.size());
        list3.addAll(list);
        list3.addAll(list2);
        return new ArrayList<>(list3);
    }

    public static ArrayList copyList(final ArrayList list) {
        // Null stays null; otherwise the result is a shallow copy in the same order.
        if (list == null) {
            return null;
        }
        final ArrayList list2 = new ArrayList(list.size());
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            list2.add(iterator.next());
        }
        return list2;
    }
}
