package app.billing;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public StatusException(Status status) {
        // The message joins status.statusCode and status.statusMessage with ": ", using nothing for
        // a null message.
        super(status.statusCode + ": "
                + (status.statusMessage == null ? "" : status.statusMessage));
    }

}
