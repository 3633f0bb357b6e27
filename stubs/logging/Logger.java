// Stand-in for play-services-base's tagged logger (outside code).
package logging;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
