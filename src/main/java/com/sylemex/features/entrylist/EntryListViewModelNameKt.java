/*
 * Supplies the entry list view model's fully qualified class name as a fixed string.
 */
package com.sylemex.features.entrylist;

public final class EntryListViewModelNameKt {
    public static String viewModelClassName() {
        return "com.sylemex.features.entrylist.EntryListViewModel";
    }
}
