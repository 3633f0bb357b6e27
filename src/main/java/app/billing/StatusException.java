package app.billing;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public StatusException(Status status) {
        // The message joins status.a and status.b with ": ", using nothing for a null b.
        super(status.a + ": "
                + (status.b == null ? "" : status.b));
    }

}
