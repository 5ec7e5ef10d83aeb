/*
 * Lists the four site languages with their code, locale tag, display name and path prefix, and
 * selects text per language. pick returns the argument that matches the constant's ordinal, and
 * the resolve methods pass it the four name fields of a config, a station row or a station item.
 * ALL holds the constants in declaration order.
 */
package unnamed;

import java.util.List;

public enum SiteLanguage {
    En("en", "en", "English", "en/"),
    Cn("cn", "zh-Hans", "简体中文", ""),
    Tw("tw", "zh-Hant", "繁體中文", "zh-hant/"),
    Ja("ja", "ja", "日本語", "ja/");

    public static final List ALL;
    public static final LanguageParser Companion;

    static {
        Companion = new LanguageParser((byte) 28);
        ALL = IndexOverflow.listOf(new SiteLanguage[]{En, Cn, Tw, Ja});
    }

    SiteLanguage(String code, String localeTag, String displayName, String pathPrefix) {
        this.code = code;
        this.localeTag = localeTag;
        this.displayName = displayName;
        this.pathPrefix = pathPrefix;
    }

    public final String code;

    public final String displayName;

    public final String localeTag;

    public final String pathPrefix;

    /**
     * All four strings are null-checked, even though only one is returned. Example: Tw has ordinal
     * 2, so Tw.pick("a", "b", "c", "d") gives "c". A constant added after Ja would reach
     * Assertions.unreachable.
     */
    public final String pick(String en, String cn, String tw, String ja) {
        en.getClass();
        cn.getClass();
        tw.getClass();
        ja.getClass();
        int ordinal = ordinal();
        if (ordinal == 0) {
            return en;
        }
        if (ordinal == 1) {
            return cn;
        }
        if (ordinal == 2) {
            return tw;
        }
        if (ordinal == 3) {
            return ja;
        }
        Assertions.unreachable();
        return null;
    }

    public final String resolveConfig(RouteConfig r) {
        return pick(r.nameEn, r.nameCn, r.nameTw, r.nameJa);
    }

    public final String resolveEntry(StationRow xf) {
        xf.getClass();
        return pick(xf.nameEn, xf.nameCn, xf.nameTw, xf.nameJa);
    }

    public final String resolveItem(StationItem i) {
        i.getClass();
        return pick(i.nameEn, i.nameCn, i.nameTw, i.nameJa);
    }

}
