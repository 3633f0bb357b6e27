/*
 * Keeps one key/value map in memory and persists it in a small binary format: an entry count, then
 * for each entry a UTF key, a type byte and the value. Integers and longs keep their type, and
 * everything else is stored as UTF-8 text. The methods here lock on the store, as
 * PrefsEditor.write does, so edits and saves don't interleave. save writes a temporary file first
 * and renames it over the real one.
 */
package imagecache;

import android.content.SharedPreferences;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One key/value store of the SDK, held in memory and kept in a file (files/ab/<name>.dat).
 */
public final class PrefsStore {
    public static final HashMap instances = new HashMap();

    public final File file;
    /**
     * load and importFrom only put Integer, Long or String values here.
     */
    public final Map values = new HashMap();
    /** Changes held in memory only; one PrefsFlushTask at a time writes them out. */
    public final AtomicInteger pendingWrites = new AtomicInteger();
    /**
     * Set while a flush is queued, so further applies only bump pendingWrites instead of queueing
     * another flush.
     */
    public final AtomicBoolean flushScheduled = new AtomicBoolean();

    public PrefsStore(File file) {
        this.file = file;
    }

    /**
     * Reads the file written by save(); a broken file leaves what was read so far.
     */
    public final synchronized void load() {
        // Entries are added to the current map, so keys that are absent from the file stay. A
        // missing file throws FileNotFoundException and changes nothing.
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                // 'I' and 'L' read a fixed 4 or 8 bytes. Any other type byte, written as 'S', is
                // read as a length-prefixed UTF-8 string.
                switch (in.readByte()) {
                    case 'I':
                        values.put(key, in.readInt());
                        break;
                    case 'L':
                        values.put(key, in.readLong());
                        break;
                    default:
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes);
                        values.put(key, new String(bytes, "UTF-8"));
                        break;
                }
            }
        } catch (IOException e) {
            // A missing or broken file keeps what was read.
        }
    }

    public final synchronized void importFrom(SharedPreferences preferences) {
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            Object value = entry.getValue();
            // Booleans, floats and sets become their String.valueOf text, so true comes back as
            // the string "true", and getInt on it returns the fallback.
            values.put(entry.getKey(), value instanceof Integer || value instanceof Long ? value : String.valueOf(value));
        }
        // Imported values are written to the file at once.
        save();
    }

    public final synchronized void save() {
        // The temp file sits next to the target, so the rename stays within one directory.
        File temp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeInt(values.size());
            for (Object item : values.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                out.writeUTF((String) entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    out.writeByte('I');
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeByte('L');
                    out.writeLong((Long) value);
                } else {
                    byte[] bytes = String.valueOf(value).getBytes("UTF-8");
                    out.writeByte('S');
                    // Strings carry an int byte length rather than using writeUTF, so values avoid
                    // writeUTF's 65535-byte limit; keys still have it.
                    out.writeInt(bytes.length);
                    out.write(bytes);
                }
            }
        } catch (IOException e) {
            // On a write error the temp file is removed and the existing file is left as it was.
            temp.delete();
            return;
        }
        temp.renameTo(file);
    }

    public final synchronized String getString(String key, String fallback) {
        Object value = values.get(key);
        // Numbers come back as decimal text, so a stored Long 5 gives "5".
        return value == null ? fallback : String.valueOf(value);
    }

    public final synchronized int getInt(String key, int fallback) {
        Object value = values.get(key);
        // Any Number is narrowed, so a Long is cut to int. A String such as "5" gives the
        // fallback.
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    public final synchronized long getLong(String key, long fallback) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : fallback;
    }
}
