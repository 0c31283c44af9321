package com.sylemex.core;

/** Base for the component that injects the fragments. */
public abstract class BaseFragmentComponent implements
        com.sylemex.features.channels.ChannelListInjector,
        com.sylemex.features.debelist.FragmentInjector,
        com.sylemex.features.more.MoreFragmentComponent,
        com.sylemex.features.search.SearchFragmentComponent,
        com.sylemex.features.topiclist.FragmentComponent,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
