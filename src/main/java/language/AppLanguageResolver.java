package language;

import java.util.Locale;

/** Resolves a language code or tag ("pl", "pl-PL", "en_GB") to a {@link Language}. */
public final class AppLanguageResolver {
    public static Language fromTag(String tag) {
        if (tag == null) {
            return Language.DEFAULT;
        }
        String code = tag.trim().toLowerCase(Locale.ROOT).split("[-_]", 2)[0];
        for (Language language : Language.values()) {
            if (language.getCode().equals(code)) {
                return language;
            }
        }
        return Language.DEFAULT;
    }
}
