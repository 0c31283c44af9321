/*
 * Lazily yields a ViewModelStore: each invoke calls the producer and casts its result to
 * ViewModelStoreOwner, so the producer must return an owner such as a Fragment.
 */
package com.sylemex.features.debelist;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

  final Function0 producer;

  public ViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    this.producer = ownerProducer;
  }

  @Override
  public final ViewModelStore invoke() {
    return ((ViewModelStoreOwner)producer.invoke()).getViewModelStore();
  }
}
