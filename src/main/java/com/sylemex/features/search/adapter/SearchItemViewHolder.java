/*
 * Shows one search row and turns taps into callbacks carrying the row's current item. bind stores
 * the item in model and sets the title text, its color and the visibility of the history and
 * remove icons. The three click handlers are attached once at construction and read model at tap
 * time, so a recycled holder reports the item it was last bound to. Taps on the text or the
 * history icon go to the click callback, and taps on the remove icon go to the remove callback.
 */
package com.sylemex.features.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylemex.R;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.ItemSearchBinding;
import app.ui.extensions.LayoutInflaterKt;
import app.ui.extensions.TextViewExtensionsKt;
import app.ui.extensions.ViewVisibilityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchItemViewHolder
  extends RecyclerView.ViewHolder
{
  private final ItemSearchBinding binding;
  private final Function1<SearchItem, Unit> clickListener;
  /**
   * Null until the first bind; a tap before that throws an uninitialized-property error instead of
   * invoking a callback.
   */
  private SearchItem model;
  private final Function1<SearchItem, Unit> removeListener;
  
  public SearchItemViewHolder(ViewGroup parent, Function1<? super SearchItem, Unit> clickListener, Function1<? super SearchItem, Unit> removeListener, ItemSearchBinding binding)
  {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    Intrinsics.checkNotNullParameter(removeListener, "removeListener");
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.clickListener = (Function1<SearchItem, Unit>) clickListener;
    this.removeListener = (Function1<SearchItem, Unit>) removeListener;
    this.binding = binding;
    // Listeners are set once here rather than in bind, since they look up model when fired.
    binding.searchItem.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View view)
      {
        SearchItemViewHolder.onTextClick(SearchItemViewHolder.this, view);
      }
    });
    // Tapping the history icon behaves like tapping the text and sends the item to the click
    // callback.
    binding.historyIcon.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View view)
      {
        SearchItemViewHolder.onHistoryClick(SearchItemViewHolder.this, view);
      }
    });
    binding.removeIcon.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View view)
      {
        SearchItemViewHolder.onRemoveClick(SearchItemViewHolder.this, view);
      }
    });
  }
  
  public SearchItemViewHolder(ViewGroup parent, Function1<? super SearchItem, Unit> clickListener, Function1<? super SearchItem, Unit> removeListener, ItemSearchBinding binding, int defaultsMask, DefaultConstructorMarker marker)
  {
    // Flag 8 in the mask means no binding was passed, so one is inflated for the parent
    this(parent, clickListener, removeListener, (defaultsMask & 8) != 0 ? ItemSearchBinding.inflate(LayoutInflaterKt.inflaterFrom(parent), parent, false) : binding);
  }
  
  private static final void onTextClick(SearchItemViewHolder holder, View view)
  {
    Function1<SearchItem, Unit> clickListener = holder.clickListener;
    SearchItem model = holder.model;
    if (model == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("model");
      throw null;
    }
    clickListener.invoke(model);
  }
  
  private static final void onHistoryClick(SearchItemViewHolder holder, View view)
  {
    Function1<SearchItem, Unit> clickListener = holder.clickListener;
    SearchItem model = holder.model;
    if (model == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("model");
      throw null;
    }
    clickListener.invoke(model);
  }
  
  private static final void onRemoveClick(SearchItemViewHolder holder, View view)
  {
    Function1<SearchItem, Unit> removeListener = holder.removeListener;
    SearchItem model = holder.model;
    if (model == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("model");
      throw null;
    }
    removeListener.invoke(model);
  }
  
  /**
   * Runs for every position the adapter binds, so each view property it touches is set on both
   * branches, leaving nothing over from an earlier item.
   */
  public final void bind(SearchItem model)
  {
    Intrinsics.checkNotNullParameter(model, "model");
    this.model = model;
    View view = binding.searchItem;
    ((MaterialTextView)view).setText(model.getTitle());
    // History entries use the alpha variant of the primary text color attribute, and results use
    // the plain one.
    if (model.isHistoryItem())
    {
      view = binding.searchItem;
      Intrinsics.checkNotNullExpressionValue(view, "binding.searchItem");
      TextViewExtensionsKt.setTextColorAttr((MaterialTextView)view, R.attr.colorThemeTextPrimaryAlpha);
    }
    else
    {
      view = binding.searchItem;
      Intrinsics.checkNotNullExpressionValue(view, "binding.searchItem");
      TextViewExtensionsKt.setTextColorAttr((MaterialTextView)view, R.attr.colorThemeTextPrimary);
    }
    view = binding.removeIcon;
    Intrinsics.checkNotNullExpressionValue(view, "binding.removeIcon");
    // The remove and history icons appear only for history entries and are gone for search
    // results.
    ViewVisibilityKt.setVisibleOrGone$default(view, model.isHistoryItem(), false, 2, null);
    View historyIcon = binding.historyIcon;
    Intrinsics.checkNotNullExpressionValue(historyIcon, "binding.historyIcon");
    ViewVisibilityKt.setVisibleOrGone$default(historyIcon, model.isHistoryItem(), false, 2, null);
  }
}
