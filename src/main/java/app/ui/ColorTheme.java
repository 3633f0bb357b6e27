package app.ui;

/**
 * Colours of a house-ad banner, given in this order: background top and bottom, text, button
 * gradient start and end, button stroke, button text, accent. Each renderer reads them under its
 * own names, so every position also has those names.
 */
public final class ColorTheme {
    public final int topColor, gradientTop, backgroundTop;
    public final int bottomColor, gradientBottom, backgroundBottom;
    public final int textColor;
    public final int fillColor, backgroundColor, buttonColor;
    public final int strokeColor, buttonTop, buttonBorderColor;
    public final int shadowColor, buttonBottom;
    public final int buttonTextColor, iconColor;
    public final int accentColor;

    /** Dark background with white text and button text; the other colours are 0. */
    public ColorTheme() {
        this(0xFF232323, 0xFF333333, -1, 0, 0, 0, -1, 0);
    }

    public ColorTheme(int background1, int background2, int text, int button1, int button2, int buttonStroke, int buttonText, int accent) {
        this.topColor = this.gradientTop = this.backgroundTop = background1;
        this.bottomColor = this.gradientBottom = this.backgroundBottom = background2;
        this.textColor = text;
        this.fillColor = this.backgroundColor = this.buttonColor = button1;
        this.strokeColor = this.buttonTop = this.buttonBorderColor = button2;
        this.shadowColor = this.buttonBottom = buttonStroke;
        this.buttonTextColor = this.iconColor = buttonText;
        this.accentColor = accent;
    }
}
