/*
 * Persists a String-to-message map in preferences under "InstallTrackingMap", one entry per line:
 * the key, a space, then the Base64 message. On first use, ensureLoaded parses that string into
 * map, and every Map method here calls it first. put, putAll, remove and clear then rewrite the
 * whole string through save. Reads delegate to the in-memory HashMap, so line order in the stored
 * string follows its iteration order.
 */
package app.ui;

import android.util.Base64;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.util.AppBrainUtils;
import imagecache.PrefsEditor;
import imagecache.PrefsManager;
import imagecache.PrefsStore;
import proto.AbstractMessage;
import proto.Message;
import proto.MessageParser;

public final class InstallTrackingMap implements Map<String, Message> {
    public final MessageParser storage;
    /**
     * Null until ensureLoaded runs; save iterates it directly, so save needs a prior load.
     */
    public HashMap<String, Message> map;

    public InstallTrackingMap(MessageParser storage) {
        this.storage = storage;
    }

    public void ensureLoaded() {
        if (this.map == null) {
            this.map = new HashMap();
            ConfigStore settings = SettingsHolder.settings;
            String data = PrefsManager.instance.getPrefs().getString("InstallTrackingMap", "");
            String[] lines = data.split("\n");

            for(String line : lines) {
                // The limit of 2 splits only at the first space, which keeps the Base64 part
                // whole. Lines without a space, with an empty key, or whose message fails to parse
                // are skipped, and a repeated key keeps its last line.
                String[] parts = line.split(" ", 2);
                if (parts.length == 2) {
                    String key = parts[0];
                    Message record = AppBrainUtils.parseProto(this.storage, parts[1]);
                    if (key.length() > 0 && record != null) {
                        this.map.put(parts[0], record);
                    }
                }
            }

        }
    }

    /**
     * Rebuilds and stores the entire string from the current map, not just the changed entry.
     */
    public void save() {
        StringBuilder value = new StringBuilder();

        for(Entry<String, Message> entry : this.map.entrySet()) {
            if (value.length() > 0) {
                value.append("\n");
            }

            // NO_WRAP keeps each entry on its own line.
            value.append(entry.getKey()).append(" ").append(Base64.encodeToString(((AbstractMessage)entry.getValue()).toBytes(), Base64.NO_WRAP));
        }

        String data = value.toString();
        ConfigStore settings = SettingsHolder.settings;
        PrefsStore preferences = PrefsManager.instance.getPrefs();
        PrefsEditor editor = new PrefsEditor(preferences);
        editor.putString("InstallTrackingMap", data);
        PrefsManager.commit(editor);
    }

    public void clear() {
        this.ensureLoaded();
        this.map.clear();
        this.save();
    }

    public boolean containsKey(Object key) {
        this.ensureLoaded();
        return this.map.containsKey(key);
    }

    public boolean containsValue(Object value) {
        this.ensureLoaded();
        return this.map.containsValue(value);
    }

    /**
     * keySet, entrySet and values return live views of the HashMap. Removals made through them
     * reach preferences only on a later save.
     */
    public Set<Entry<String, Message>> entrySet() {
        this.ensureLoaded();
        return this.map.entrySet();
    }

    public Message get(Object key) {
        this.ensureLoaded();
        return (Message)this.map.get(key);
    }

    public boolean isEmpty() {
        this.ensureLoaded();
        return this.map.isEmpty();
    }

    public Set<String> keySet() {
        this.ensureLoaded();
        return this.map.keySet();
    }

    public Message put(String key, Message value) {
        this.ensureLoaded();
        Message previous = (Message)this.map.put(key, value);
        this.save();
        return previous;
    }

    public void putAll(Map<? extends String, ? extends Message> entries) {
        this.ensureLoaded();
        this.map.putAll(entries);
        this.save();
    }

    /**
     * Saves even when the key was absent, rewriting an unchanged string.
     */
    public Message remove(Object key) {
        this.ensureLoaded();
        Message removed = (Message)this.map.remove(key);
        this.save();
        return removed;
    }

    public int size() {
        this.ensureLoaded();
        return this.map.size();
    }

    public Collection<Message> values() {
        this.ensureLoaded();
        return this.map.values();
    }
}
