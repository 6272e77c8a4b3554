package app.util;

import enums.EnumEntryList;
import enums.EnumEntryLists;

/**
 * The entries list is built from values(), so reordering the constants reorders it.
 */
public enum Market {
    WEB,
    BAZAAR,
    MYKET,
    DEBUG,
    SUPPORT;

    private static final EnumEntryList entries = EnumEntryLists.of(values());
}
