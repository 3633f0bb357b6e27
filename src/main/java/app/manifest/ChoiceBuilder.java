/*
 * Builds Choice values from the shared default. setTitle rejects null before it sets bit 0x10 and
 * stores the title.
 */
package app.manifest;

public final class ChoiceBuilder extends s.t_2 {
    public ChoiceBuilder() {
        super(Choice.defaultInstance);
    }

    public void setTitle(String title) {
        d();
        Choice x = (Choice)this.instance;
        if (title == null) {
            throw new NullPointerException();
        }
        x.bits |= 0x00000010;
        x.title = title;
    }
}
