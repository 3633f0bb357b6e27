package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pool.ObjectPool;
import app.ui2.SettingBinder;
import billing.BillingClient;
import com.callelin.udpdisplay.R;
import dropdown.DropDownModel;
import listeners.CheckListener;
import listeners.DropDownListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Vector;

public abstract class AppbaseUtils {
    public static final ObjectPool lockPool;
    public static final InterstitialController interstitialController;
    public static Activity activity;
    public static Activity mainActivity;
    public static boolean initialized;
    public static BillingClient dialogHost;

    static {
        lockPool = new ObjectPool(0);
        interstitialController = new InterstitialController();
    }

    public static String decodeBase64(String encoded) {
        try {
            return new String(Base64.decode(encoded.getBytes("UTF-8"), Base64.DEFAULT), "UTF-8");
        } catch (Exception unused) {
            return "";
        }
    }

    public static int getThemeValue(Activity activity, int attr) {
        TypedValue typedValue = new TypedValue();
        activity.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    public static String getInstallerPackage() {
        Context context = AppbaseUtils.activity;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) return null;
        String packageName = context.getPackageName();
        if (packageName == null) return null;
        try {
            return Build.VERSION.SDK_INT < 30 ? packageManager.getInstallerPackageName(packageName) : packageManager.getInstallSourceInfo(packageName).getInitiatingPackageName();
        } catch (Exception unused) {
            return null;
        }
    }

    public static void setTextColorRecursive(ViewGroup container, int color) {
        final int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child instanceof ViewGroup) {
                setTextColorRecursive((ViewGroup) child, color);
            } else if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    public static void bindCheckBox(CheckBox checkbox, SettingBinder binder) {
        try {
            boolean checked = Boolean.parseBoolean(binder.getValue());
            checkbox.setChecked(checked);
            binder.setValue(checked + "");
            checkbox.setOnCheckedChangeListener(new CheckListener(binder));
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    public static void setupDropDown(LinearLayout parent, String title, String[] values, String[] titles, DropDownModel model) {
        EditText editText = parent.findViewById(R.id.appbase_et_drop_down);
        ImageButton imageButton = parent.findViewById(R.id.appbase_btn_drop_down_expand);
        String current = model.getSelected();
        String selected = null;
        if (current != null && values != null && titles != null) {
            if (values.length == titles.length) {
                for (int i = 0; i < values.length; i++) {
                    if (current.equals(values[i])) {
                        selected = titles[i];
                        break;
                    }
                }
            }
        }

        if (selected != null) editText.setText(selected);

        DropDownListener listener = new DropDownListener(values, titles, editText, model, new String[0], title);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnClickListener(listener);
        imageButton.setOnClickListener(listener);
    }

    public static boolean isLightTheme(Activity activity, String themeName) {
        if ("themeModeLight".equals(themeName)) return true;
        if ("themeModeDark".equals(themeName)) return false;
        return (activity.getResources().getConfiguration().uiMode & 0x30) != 0x20;
    }

    public static String[] getThemeNames(Activity activity, char background) {
        Resources resources = activity.getResources();
        String string = activity.getPackageName();
        Field[] fields = com.callelin.appbase.R.style.class.getFields();
        Vector vector = new Vector();
        for (Field field : fields) {
            String string2 = field.getName();
            int identifier = resources.getIdentifier(string2, "style", string);
            TypedArray obtainStyledAttributes = activity.getResources().obtainTypedArray(identifier);
            // only full themes have this many entries
            boolean isThemeItem = obtainStyledAttributes.length() >= 100;
            obtainStyledAttributes.recycle();
            if (isThemeItem) {
                TypedArray bg = activity.getTheme().obtainStyledAttributes(identifier, new int[]{android.R.attr.colorBackground});
                int background2 = bg.getColor(0, 0);
                bg.recycle();
                TypedArray fg = activity.getTheme().obtainStyledAttributes(identifier, new int[]{android.R.attr.colorForeground});
                int foreground = fg.getColor(0, 0);
                fg.recycle();
                if (background2 != 0 && foreground != 0) {
                    int brightnessBg = AppbaseUtils.getBrightness(background2);
                    int brightnessFg = AppbaseUtils.getBrightness(foreground);
                    if (background == 'l') {
                        if (brightnessBg < brightnessFg) {
                            continue;
                        }
                    } else if (background == 'd' && brightnessBg > brightnessFg) {
                        continue;
                    }

                    vector.add(string2);
                }
            }
        }
        return (String[]) vector.toArray(new String[0]);
    }

    public static int getBrightness(int color) {
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;
        return (int) (((float) red + green + blue) / 3.0f + 0.5f);
    }

    public static String makeLink(String url, String text) {
        return "<a href=\"" + url + "\">" + text + "</a>";
    }

    public static void applyTheme(Activity activity, String themeName) {
        activity.setTheme(activity.getResources().getIdentifier(themeName, "style", activity.getPackageName()));
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = activity.getWindow();
            window.setStatusBarColor(getThemeValue(activity, android.R.attr.colorForeground));
            int background2 = getThemeValue(activity, android.R.attr.colorBackground);
            int foreground = getThemeValue(activity, android.R.attr.colorForeground);
            window.getDecorView().setSystemUiVisibility(AppbaseUtils.getBrightness(background2) > AppbaseUtils.getBrightness(foreground) ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static String escapeBytes(com.google.android.gms.internal.play_billing.ByteString ab) {
        int hb;
        StringBuilder sb = new StringBuilder(ab.size());
        for (int i = 0; i < ab.size(); i++) {
            hb = ab.byteAt(i);
            switch (hb) {
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\"':
                    sb.append("\\\"");
                    break;
                case '\'':
                    sb.append("\\\'");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\u0007':
                    sb.append("\\a");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\u000b':
                    sb.append("\\v");
                    break;
                case '\u000c':
                    sb.append("\\f");
                    break;
                default:
                    if (hb >= ' ' && hb <= '~') {
                        sb.append((char) hb);
                        break;
                    }

                    // octal escape
                    sb.append('\\');
                    sb.append((char) (((hb >>> 6) & 3) + '0'));
                    sb.append((char) (((hb >>> 3) & 7) + '0'));
                    sb.append((char) ((hb & 7) + '0'));
                    break;
            }
        }
        return sb.toString();
    }

    public static boolean isAscii(byte b) {
        return b >= 0;
    }

    public static boolean isNotContinuation(byte b) {
        return b > -65;
    }

    public static void decodeFourByte(byte b, byte b2, byte b3, byte b4, char[] chars, int index) throws com.google.android.gms.internal.play_billing.InvalidProtocolBufferException {
        if (isNotContinuation(b2) || (((b2 + 112) + (b << 28)) >> 30) != 0 || isNotContinuation(b3) || isNotContinuation(b4)) {
            throw com.google.android.gms.internal.play_billing.InvalidProtocolBufferException.invalidUtf8();
        }
        int codePoint = ((b4 & 63) | (((b2 & 63) << 12) | ((b & 7) << 18)) | ((b3 & 63) << 6));
        // high and low surrogate
        chars[index] = (char) ((codePoint >>> 10) + 55232);
        chars[index + 1] = (char) ((codePoint & 1023) + 56320);
    }

    public static void decodeThreeByte(byte b, byte b2, byte b3, char[] chars, int index) throws com.google.android.gms.internal.play_billing.InvalidProtocolBufferException {
        if (isNotContinuation(b2) || ((b == -32 && b2 < -96) || ((b == -19 && b2 >= -96) || isNotContinuation(b3)))) {
            throw com.google.android.gms.internal.play_billing.InvalidProtocolBufferException.invalidUtf8();
        }
        chars[index] = (char) (((b2 & 63) << 6) | ((b & 15) << 12) | (b3 & 63));
    }

    public abstract void writeBytes(byte[] buffer, int offset, int length) throws IOException;

    public static void decodeTwoByte(byte b, byte b2, char[] chars, int index) throws com.google.android.gms.internal.play_billing.InvalidProtocolBufferException {
        if (b < -62 || isNotContinuation(b2)) {
            throw com.google.android.gms.internal.play_billing.InvalidProtocolBufferException.invalidUtf8();
        }
        chars[index] = (char) (((b & 31) << 6) | (b2 & 63));
    }
}
