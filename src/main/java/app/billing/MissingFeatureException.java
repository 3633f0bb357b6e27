/*
 * Unchecked exception that records which Feature was absent; getMessage is final and always
 * returns "Missing " followed by that feature.
 */
package app.billing;

import app.billing.feature.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {

    public final Feature missing;


    public MissingFeatureException(Feature feature) {
        missing = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing " + missing;
    }

}
