package app.api;

import java.io.Serializable;

/**
 * The ad unit id of one placement. id and value are the same number.
 */
public final class AdId implements Serializable {
    public final int id;
    public final Integer value;
    public final boolean interstitial;

    public AdId(int id, boolean interstitial) {
        this.id = id;
        this.value = id;
        this.interstitial = interstitial;
    }

    @Override
    public String toString() {
        return String.valueOf(this.id);
    }
}
