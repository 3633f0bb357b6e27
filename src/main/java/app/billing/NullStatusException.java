/*
 * StatusException subclass whose protected constructor hands the parent a null status.
 */
package app.billing;

public final class NullStatusException extends StatusException {

    protected NullStatusException() {
        super(null);
    }

}
