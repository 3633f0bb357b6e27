/*
 * Writes the given value under "prefixed_instance_id_key" in the shared preferences and commits
 * it; the kind argument is not kept, so every kind does the same.
 */
package app.ui;

import imagecache.PrefsEditor;
import imagecache.PrefsManager;

/**
 * Kind 1 stores the value as the prefixed instance id.
 */
public final class InstanceIdSaveTask implements Runnable {
    public final String value;

    public InstanceIdSaveTask(String value, int kind) {
        this.value = value;
    }

    @Override
    public void run() {
        PrefsEditor editor = new PrefsEditor(PrefsManager.instance.getPrefs());
        editor.putString("prefixed_instance_id_key", this.value);
        PrefsManager.commit(editor);
    }
}
