// Stand-in for play-services-base's ConnectionResult (outside code): 0 is success.
package status;

public final class StatusResult {
    public final int code;

    public StatusResult(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "StatusResult{code=" + code + "}";
    }
}
