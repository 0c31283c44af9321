package com.sylemex.features.deeplink;

/**
 * Cast from the component returned by d() and called once per activity.
 */
public interface DeepLinkActivityInjector {
    void inject(DeepLinkActivity activity);
}
