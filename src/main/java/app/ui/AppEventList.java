/*
 * Persists up to 32 proto messages as a List, stored in preferences under "SendAppEvents" as
 * newline-separated Base64 strings. On first use, ensureLoaded parses that string into events, and
 * every List method here calls it before touching the list. Each adding method then trims with
 * enforceMaxSize, and every mutating method rewrites the whole stored string with saveEvents.
 * Removal, set and clear skip the cap because they cannot grow the list. Reads delegate straight
 * to the in-memory ArrayList.
 */
package app.ui;

import android.util.Base64;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.util.AppBrainUtils;
import imagecache.PrefsEditor;
import imagecache.PrefsManager;
import imagecache.PrefsStore;
import proto.AbstractMessage;
import proto.Message;
import proto.MessageParser;

public final class AppEventList implements List<Message> {
    public final MessageParser storage;
    /**
     * Null until ensureLoaded runs; enforceMaxSize and saveEvents dereference it directly, so they
     * need a prior ensureLoaded.
     */
    public ArrayList<Message> events;

    public AppEventList(MessageParser storage) {
        this.storage = storage;
    }

    /**
     * Trims from the front, so the oldest entries go first. With 35 events the loop runs for index
     * 3, 2 and 1, removing three entries and leaving 32. The source string only labels the
     * warning.
     */
    public void enforceMaxSize(String source) {
        if (this.events.size() > 32) {
            AppBrainUtils.reportWarningMessage("Collection size was " + this.events.size() + ", > 32 @" + source);
            this.events.size();

            for (int index = this.events.size() - 32; index > 0; --index) {
                this.events.remove(0);
            }
        }
    }

    /**
     * Loads only once per instance. Each line is parsed on its own, and lines for which parseProto
     * returns null are dropped, so one bad entry loses only itself.
     */
    public void ensureLoaded() {
        if (this.events == null) {
            this.events = new ArrayList();
            ConfigStore settings = SettingsHolder.settings;
            String data = PrefsManager.instance.getPrefs().getString("SendAppEvents", "");
            String[] lines = data.split("\n");

            for (String string : lines) {
                Message event = AppBrainUtils.parseProto(this.storage, string);
                if (event != null) {
                    this.events.add(event);
                }
            }

            // Caps a stored list longer than 32 in memory only; the trimmed form is written back
            // on the next save.
            this.enforceMaxSize("init");
        }

    }

    /**
     * Rewrites the full stored string from the in-memory list on every call, whatever changed.
     */
    public void saveEvents() {
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<Message> events1 = this.events;

        for (Message event : events1) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n");
            }

            // Flag 2 is Base64.NO_WRAP, so an encoded entry contains no line breaks and the
            // newline stays a reliable separator for ensureLoaded.
            stringBuilder.append(Base64.encodeToString(((AbstractMessage) event).toBytes(), 2));
        }

        String events = stringBuilder.toString();
        ConfigStore settings = SettingsHolder.settings;
        PrefsStore preferences = PrefsManager.instance.getPrefs();
        PrefsEditor editor = new PrefsEditor(preferences);
        editor.putString("SendAppEvents", events);
        PrefsManager.commit(editor);
    }

    /**
     * The cap runs after inserting, so the new element can be the one dropped. With 32 events,
     * adding at index 0 gives 33, and enforceMaxSize then removes index 0, the new element.
     */
    public void add(int index, Message element) {
        this.ensureLoaded();
        this.events.add(index, element);
        this.enforceMaxSize("add_index");
        this.saveEvents();
    }

    public boolean add(Message element) {
        this.ensureLoaded();
        boolean added = this.events.add(element);
        this.enforceMaxSize("add");
        this.saveEvents();
        return added;
    }

    public boolean addAll(int index, Collection<? extends Message> collection) {
        this.ensureLoaded();
        // The cap and the save run only when the backing list reports a change.
        if (this.events.addAll(index, collection)) {
            this.enforceMaxSize("addAll");
            this.saveEvents();
            return true;
        } else {
            return false;
        }
    }

    public boolean addAll(Collection<? extends Message> collection) {
        this.ensureLoaded();
        if (this.events.addAll(collection)) {
            this.enforceMaxSize("addAll");
            this.saveEvents();
            return true;
        } else {
            return false;
        }
    }

    public void clear() {
        this.ensureLoaded();
        this.events.clear();
        this.saveEvents();
    }

    public boolean contains(Object element) {
        this.ensureLoaded();
        return this.events.contains(element);
    }

    public boolean containsAll(Collection<?> collection) {
        this.ensureLoaded();
        return this.events.containsAll(collection);
    }

    public Message get(int index) {
        this.ensureLoaded();
        return this.events.get(index);
    }

    public int indexOf(Object element) {
        this.ensureLoaded();
        return this.events.indexOf(element);
    }

    public boolean isEmpty() {
        this.ensureLoaded();
        return this.events.isEmpty();
    }

    public Iterator<Message> iterator() {
        this.ensureLoaded();
        return this.events.iterator();
    }

    public int lastIndexOf(Object element) {
        this.ensureLoaded();
        return this.events.lastIndexOf(element);
    }

    public ListIterator<Message> listIterator() {
        this.ensureLoaded();
        return this.events.listIterator();
    }

    public ListIterator<Message> listIterator(int index) {
        this.ensureLoaded();
        return this.events.listIterator(index);
    }

    /**
     * An out-of-range index throws from ArrayList before saveEvents, so nothing is written.
     */
    public Message remove(int index) {
        this.ensureLoaded();
        Message removed = (Message) this.events.remove(index);
        this.saveEvents();
        return removed;
    }

    public boolean remove(Object element) {
        this.ensureLoaded();
        if (this.events.remove(element)) {
            this.saveEvents();
            return true;
        } else {
            return false;
        }
    }

    public boolean removeAll(Collection<?> collection) {
        this.ensureLoaded();
        if (this.events.removeAll(collection)) {
            this.saveEvents();
            return true;
        } else {
            return false;
        }
    }

    public boolean retainAll(Collection<?> collection) {
        this.ensureLoaded();
        if (this.events.retainAll(collection)) {
            this.saveEvents();
            return true;
        } else {
            return false;
        }
    }

    public Message set(int index, Message element) {
        this.ensureLoaded();
        Message previous = (Message) this.events.set(index, element);
        this.saveEvents();
        return previous;
    }

    public int size() {
        this.ensureLoaded();
        return this.events.size();
    }

    /**
     * Returns the backing list's live view. Changes made through it, or through the iterators
     * above, run neither enforceMaxSize nor saveEvents.
     */
    public List<Message> subList(int fromIndex, int toIndex) {
        this.ensureLoaded();
        return this.events.subList(fromIndex, toIndex);
    }

    public Object[] toArray() {
        this.ensureLoaded();
        return this.events.toArray();
    }

    public <T> T[] toArray(T[] array) {
        this.ensureLoaded();
        return this.events.toArray(array);
    }
}
