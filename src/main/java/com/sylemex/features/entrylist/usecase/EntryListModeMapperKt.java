/*
 * Maps each EntryListMode to the TopicFilter of the same name for the repository.
 */
package com.sylemex.features.entrylist.usecase;

import com.sylemex.features.entrylist.EntryListMode;

import app.repository.TopicFilter;

import kotlin.NoWhenBranchMatchedException;

public final class EntryListModeMapperKt {

    public static final TopicFilter toFilter(EntryListMode mode) {
        return convertToFilter(mode);
    }

    private static final TopicFilter convertToFilter(EntryListMode mode) {
        // A null mode throws NullPointerException at the switch, and any mode without a case here
        // throws NoWhenBranchMatchedException.
        switch (mode) {
            case NONE:
                return TopicFilter.NONE;
            case ALL:
                return TopicFilter.ALL;
            case TODAY:
                return TopicFilter.TODAY;
            case POPULAR:
                return TopicFilter.POPULAR;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
