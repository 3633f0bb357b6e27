/*
 * Builds Record values from the shared default. setName rejects null before it sets bit 0x1 and
 * stores the name.
 */
package app.manifest;

public final class RecordBuilder extends s.t_2 {
    public RecordBuilder() {
        super(Record.defaultInstance);
    }

    public void setName(String name) {
        d();
        Record x = (Record)this.instance;
        if (name == null) {
            throw new NullPointerException();
        }
        x.bits |= 0x00000001;
        x.name = name;
    }
}
