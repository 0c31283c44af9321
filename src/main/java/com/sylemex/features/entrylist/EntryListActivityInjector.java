package com.sylemex.features.entrylist;

/**
 * Injects the members of {@link EntryListActivity}.
 */
public interface EntryListActivityInjector {
    /**
     * Must run before onCreate reaches getTracker, which throws while the tracker is unset.
     */
    void inject(EntryListActivity activity);
}
