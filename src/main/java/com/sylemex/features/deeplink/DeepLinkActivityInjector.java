package com.sylemex.features.deeplink;

/**
 * Cast from the component returned by generatedComponent() and called once per activity.
 */
public interface DeepLinkActivityInjector {
    void inject(DeepLinkActivity activity);
}
