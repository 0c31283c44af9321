package com.sylemex.features.entrylist;

/**
 * Mode of entry list filter.
 */
public enum EntryListMode {
    /**
     * Intents store these by ordinal, so reordering the constants changes what existing intents
     * select.
     */
    NONE,
    ALL,
    TODAY,
    POPULAR;
}
