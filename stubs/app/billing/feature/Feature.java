// Stand-in for play-services-base's Feature (outside code): a named API feature.
package app.billing.feature;

public class Feature {
    public final String name;

    public Feature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
