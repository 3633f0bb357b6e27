/*
 * Passes TimedRecord.DEFAULT_INSTANCE to the s.t_2 constructor; TimedRecord's case 4 returns a new
 * one.
 */
package app.manifest;

public final class TimedRecordBuilder extends s.t_2 {
   public TimedRecordBuilder() {
      super(TimedRecord.DEFAULT_INSTANCE);
   }
}
