package com.sylemex.features.author.entry;

import android.view.ViewGroup;

import androidx.recyclerview.widget.n;

import com.sylemex.features.entrylist.adapter.EntryAction;

import h.s;
import h.y.b.l_2;

/**
 * Every row forwards its entry actions to one shared callback. List changes are diffed by
 * AuthorEntryDiffCallback.
 */
public final class AuthorEntryAdapter extends n<AuthorEntryUiModel, AuthorEntryViewHolder> {

    private final l_2<EntryAction, s> onEntryActionSelect;

    public AuthorEntryAdapter(l_2<? super EntryAction, s> onEntryActionSelect) {
        super(new AuthorEntryDiffCallback());
        h.y.c.l_2.e(onEntryActionSelect, "onEntryActionSelect");
        // This unchecked cast only narrows the wildcard. It holds because the callback only
        // consumes EntryAction values.
        this.onEntryActionSelect = (l_2<EntryAction, s>) onEntryActionSelect;
    }

    @Override
    public void p(AuthorEntryViewHolder holder, int position) {
        h.y.c.l_2.e(holder, "holder");
        Object item = A(position);
        h.y.c.l_2.d(item, "getItem(position)");
        holder.bind((AuthorEntryUiModel) item);
    }

    @Override
    public AuthorEntryViewHolder r(ViewGroup parent, int viewType) {
        h.y.c.l_2.e(parent, "parent");
        return new AuthorEntryViewHolder(parent, onEntryActionSelect, null, 4, null);
    }
}
