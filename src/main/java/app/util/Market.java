/*
 * Five constants, and entries holds them as a Kotlin EnumEntries list in declaration order.
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Market {
    WEB,
    BAZAAR,
    MYKET,
    DEBUG,
    SUPPORT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
