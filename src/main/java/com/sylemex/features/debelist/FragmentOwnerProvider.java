/*
 * Returns the fragment it was built with; ViewModelStoreProvider wraps it to reach that fragment's
 * ViewModelStore.
 */
package com.sylemex.features.debelist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
  final Fragment owner;

  public FragmentOwnerProvider(Fragment owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final Fragment invoke() {
    return owner;
  }
}
