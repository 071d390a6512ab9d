package app.fonts;

/** The app's font families. */
public final class FontFamilies {
    /** The family of the diary's date heading. */
    public static final x0.FontFamily defaultFamily = new x0.FontFamily();
}
