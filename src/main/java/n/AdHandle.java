package n;

/**
 * The app's banner listener: told when the banner was clicked and whether a banner is shown.
 */
public interface AdHandle {
    void notifyListener();

    void setState(boolean loaded);
}
