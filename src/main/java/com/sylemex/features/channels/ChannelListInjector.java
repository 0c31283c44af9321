package com.sylemex.features.channels;

/**
 * Injects the dependencies of {@link ChannelListFragment}.
 */
public interface ChannelListInjector {
   /**
    * Called at most once per fragment, behind the injected flag in ChannelListFragmentBase.
    */
   void injectChannelList(ChannelListFragment fragment);
}
