/*
 * A t_2 built on Batch.DEFAULT_INSTANCE, which Batch.f returns for kind 4.
 */
package app.config;

import s.t_2;

public final class BatchBuilder extends t_2 {
    public BatchBuilder() {
        super(Batch.DEFAULT_INSTANCE);
    }
}
