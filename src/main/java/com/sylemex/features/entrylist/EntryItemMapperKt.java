/*
 * Converts a repository Entry into the adapter's EntryItemUiModel by copying its id, date,
 * content, author and favourite count one for one, with no formatting. A null entry fails on the
 * first getter call.
 */
package com.sylemex.features.entrylist;

import com.sylemex.features.entrylist.adapter.EntryItemUiModel;
import com.sylemex.repository.model.Entry;

public final class EntryItemMapperKt {

    public static final EntryItemUiModel toEntryItem(Entry entry) {
        return convertToEntryItem(entry);
    }

    private static final EntryItemUiModel convertToEntryItem(Entry entry) {
        return new EntryItemUiModel(entry.getId(), entry.getDate(), entry.getContent(), entry.getAuthor(), entry.getFavouriteCount());
    }

}
