/*
 * Immutable record of one offer click, set once by the constructor: whether to track it, the
 * offer's package, its event id, its token and its position.
 */
package app.ui;

/**
 * A click on a server-supplied offer.
 */
public final class ClickEvent {
    public final boolean trackClick;
    public final String packageName;
    public final String eventId;
    public final String token;
    public final int position;

    public ClickEvent(boolean trackClick, String packageName, String eventId, String token, int position) {
        this.trackClick = trackClick;
        this.packageName = packageName;
        this.eventId = eventId;
        this.token = token;
        this.position = position;
    }
}
