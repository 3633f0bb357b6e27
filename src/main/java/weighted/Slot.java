package weighted;

/**
 * One network's ad within a mediation session.
 */
public final class Slot {
    public SlotState state = SlotState.LOADING;

    public void cancel() {
        this.state = SlotState.FAILED;
    }
}
