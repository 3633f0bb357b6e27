package app.ui;

/**
 * The provider of app alerts shown as web dialogs. It registers itself in AlertState.cache under
 * its name (null for the SDK's own alerts), and alert dialogs stay up only while their provider is
 * registered.
 */
public final class AlertStore {
    public final String name;

    public AlertStore() {
        this.name = null;
        AlertState.cache.put(this.name, this);
    }
}
