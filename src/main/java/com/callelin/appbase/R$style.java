package com.callelin.appbase;

/**
 * Style resource ids. The 0x7f prefix marks the app's own resource package, so these values shift
 * whenever styles are added or removed.
 */
public final class R$style {
  public static int Button = 0x7f0c0000;

  public static int Button2 = 0x7f0c0001;

  public static int Button3 = 0x7f0c0002;

  public static int CharcoalEmerald = 0x7f0c0003;

  public static int CheckBox = 0x7f0c0004;

  public static int EditText = 0x7f0c0005;

  public static int ImageButton = 0x7f0c0006;

  public static int ImageButton2 = 0x7f0c0007;

  public static int ImageButton3 = 0x7f0c0008;

  public static int JetFire = 0x7f0c0009;

  public static int PlatinumIris = 0x7f0c000a;

  public static int ProgressBar = 0x7f0c000b;

  public static int RadioButton = 0x7f0c000c;

  public static int SeaSaltEmerald = 0x7f0c000d;

  public static int SeekBar = 0x7f0c000e;

  public static int TextView = 0x7f0c0014;

  public static int ToggleButton = 0x7f0c0015;

  private R$style() {}
}
