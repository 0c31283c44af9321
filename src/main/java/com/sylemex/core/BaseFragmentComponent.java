package com.sylemex.core;

/** Base for the component that injects the fragments. */
public abstract class BaseFragmentComponent implements
        com.sylemex.features.channels.ChannelListInjector,
        com.sylemex.features.debelist.FragmentInjector,
        com.sylemex.features.more.MoreFragmentComponent,
        com.sylemex.features.search.SearchFragmentComponent,
        com.sylemex.features.topiclist.FragmentComponent,
        f.a.b.b.c,
        f.a.b.c.c.a.b,
        f.a.c.a {

}
