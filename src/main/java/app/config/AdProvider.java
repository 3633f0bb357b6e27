package app.config;

/**
 * forNumber maps 0 to 6 explicitly, so reordering the constants leaves those numbers unchanged.
 */
public enum AdProvider {
  UNKNOWN,
  APPBRAIN,
  ADMOB,
  FACEBOOK,
  CHARTBOOST,
  INMOBI,
  MOPUB;

  /** Returns the provider for the given number, or null when the number is not known. */
  public static AdProvider forNumber(int value) {
    return switch (value) {
      case 0 -> UNKNOWN;
      case 1 -> APPBRAIN;
      case 2 -> ADMOB;
      case 3 -> FACEBOOK;
      case 4 -> CHARTBOOST;
      case 5 -> INMOBI;
      case 6 -> MOPUB;
      default -> null;
    };
  }
}
