// Stand-in for play-services-base's IAccountAccessor constants (outside code).
package account;

public final class Constants {
    public static int CODE = 0;
}
