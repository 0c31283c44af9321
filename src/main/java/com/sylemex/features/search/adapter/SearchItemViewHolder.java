package com.sylemex.features.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylemex.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.ItemSearchBinding;
import app.ui.extensions.LayoutInflaterKt;
import app.ui.extensions.TextViewExtensionsKt;
import app.ui.extensions.view.ViewExtensionsKt;

import h.s;
import h.y.b.l_2;

/**
 * Listeners are fixed per holder, while the shown item is swapped by bind each time the holder is
 * reused.
 */
public final class SearchItemViewHolder
  extends RecyclerView.ViewHolder
{
  private final ItemSearchBinding binding;
  private final l_2<SearchItem, s> clickListener;
  private SearchItem model;
  private final l_2<SearchItem, s> removeListener;
  
  public SearchItemViewHolder(ViewGroup parent, l_2<? super SearchItem, s> clickListener, l_2<? super SearchItem, s> removeListener, ItemSearchBinding binding)
  {
    super(binding.getRootView());
    h.y.c.l_2.e(parent, "parent");
    h.y.c.l_2.e(clickListener, "clickListener");
    h.y.c.l_2.e(removeListener, "removeListener");
    h.y.c.l_2.e(binding, "binding");
    this.clickListener = (l_2<SearchItem, s>) clickListener;
    this.removeListener = (l_2<SearchItem, s>) removeListener;
    this.binding = binding;
    // The text and the history icon both report to clickListener; only the remove icon reports to
    // removeListener.
    binding.textViewSearchItem.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View view)
      {
        SearchItemViewHolder.onTextClick(SearchItemViewHolder.this, view);
      }
    });
    binding.imageViewHistory.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View view)
      {
        SearchItemViewHolder.onHistoryClick(SearchItemViewHolder.this, view);
      }
    });
    binding.imageViewRemove.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View view)
      {
        SearchItemViewHolder.onRemoveClick(SearchItemViewHolder.this, view);
      }
    });
  }
  
  /**
   * Only bit 8 of the mask is read; the marker argument is ignored.
   */
  public SearchItemViewHolder(ViewGroup parent, l_2<? super SearchItem, s> clickListener, l_2<? super SearchItem, s> removeListener, ItemSearchBinding binding, int defaultsMask, h.y.c.g_2 marker)
  {
    // Flag 8 in the mask means no binding was passed, so one is inflated for the parent
    this(parent, clickListener, removeListener, (defaultsMask & 8) != 0 ? ItemSearchBinding.inflate(LayoutInflaterKt.getLayoutInflater(parent), parent, false) : binding);
  }
  
  private static final void onTextClick(SearchItemViewHolder holder, View view)
  {
    l_2<SearchItem, s> clickListener = holder.clickListener;
    SearchItem model = holder.model;
    // A click before the first bind finds no model and throws instead of calling the listener.
    if (model == null)
    {
      h.y.c.l_2.q("model");
      throw null;
    }
    clickListener.A(model);
  }
  
  private static final void onHistoryClick(SearchItemViewHolder holder, View view)
  {
    l_2<SearchItem, s> clickListener = holder.clickListener;
    SearchItem model = holder.model;
    if (model == null)
    {
      h.y.c.l_2.q("model");
      throw null;
    }
    clickListener.A(model);
  }
  
  private static final void onRemoveClick(SearchItemViewHolder holder, View view)
  {
    l_2<SearchItem, s> removeListener = holder.removeListener;
    SearchItem model = holder.model;
    if (model == null)
    {
      h.y.c.l_2.q("model");
      throw null;
    }
    removeListener.A(model);
  }
  
  public final void bind(SearchItem model)
  {
    h.y.c.l_2.e(model, "model");
    this.model = model;
    Object view = binding.textViewSearchItem;
    ((MaterialTextView)view).setText(model.getTitle());
    // Reused holders keep their last state, so the colour must be set in both branches and both
    // icons must be set on every bind.
    if (model.isHistoryItem())
    {
      view = binding.textViewSearchItem;
      h.y.c.l_2.d(view, "binding.textViewSearchItem");
      TextViewExtensionsKt.setTextColorAttr((MaterialTextView)view, R.attr.colorThemeTextPrimaryAlpha);
    }
    else
    {
      view = binding.textViewSearchItem;
      h.y.c.l_2.d(view, "binding.textViewSearchItem");
      TextViewExtensionsKt.setTextColorAttr((MaterialTextView)view, R.attr.colorThemeTextPrimary);
    }
    // The remove and history icons show only for history rows; result rows hide both.
    view = binding.imageViewRemove;
    h.y.c.l_2.d(view, "binding.imageViewRemove");
    ViewExtensionsKt.setVisibleOrGone((View)view, model.isHistoryItem(), false, 2, null);
    Object historyIcon = binding.imageViewHistory;
    h.y.c.l_2.d(historyIcon, "binding.imageViewHistory");
    ViewExtensionsKt.setVisibleOrGone((View)historyIcon, model.isHistoryItem(), false, 2, null);
  }
}
