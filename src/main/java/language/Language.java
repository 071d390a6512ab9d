package language;

/** The app's languages, English first and Polish second; {@code code} is what settings store. */
public enum Language {
    EN("en"),
    PL("pl");

    public static final Language DEFAULT = EN;

    public static final AppLanguageResolver Companion = new AppLanguageResolver();

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The language whose code is {@code code}, or {@link #DEFAULT} for an unknown or missing one. */
    public static Language fromCode(String code) {
        return AppLanguageResolver.fromTag(code);
    }

    /** Same as {@link #fromCode}: a stored setting resolved to a language. */
    public static Language resolve(String code) {
        return AppLanguageResolver.fromTag(code);
    }

    public static Language fromTag(String tag) {
        return AppLanguageResolver.fromTag(tag);
    }
}
