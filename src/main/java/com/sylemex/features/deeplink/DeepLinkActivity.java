/*
 * Handles incoming links by reading the intent's data string. A link that contains the entry path
 * opens that entry on top of the home screen, and any other or missing link opens the splash
 * screen. The activity finishes itself on both paths, so it is not left in the back stack.
 */
package com.sylemex.features.deeplink;

import android.content.Intent;
import android.os.Bundle;

import com.sylemex.R;
import com.sylemex.features.entrylist.EntryListActivity;
import com.sylemex.features.home.HomeActivity;
import com.sylemex.features.splash.SplashActivity;

import kotlin.text.StringsKt;

public final class DeepLinkActivity extends DeepLinkHiltActivity {

    public DeepLinkActivity() {
        super(R.layout.activity_deeplink);
    }

    private final void openEntry(String link) {
        // The id is everything after the first occurrence of the path: ".../entry/12345" yields
        // "12345". Anything that follows, such as a query, stays part of the id.
        String id = StringsKt.substringAfter(link, "eksisozluk2023.com/entry/", link);
        Intent intent = EntryListActivity.Companion.createIntentById(this, id);

        finish();

        Intent home = HomeActivity.Companion.newIntent(this);
        // Starting both intents together places home beneath the entry list, so going back from
        // the entry returns home.
        startActivities(new Intent[]{ home, intent });
    }

    private final void handleLink(String link) {
        // The match is case-sensitive because ignoreCase is false.
        if (StringsKt.contains(link, "eksisozluk2023.com/entry/", false)) {
            openEntry(link);
            return;
        }

        // Not an entry link: fall back to the splash screen
        finish();
        startActivity(SplashActivity.launcher.createIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = getIntent().getDataString();
        // A missing data string becomes empty, which fails the contains test and leads to the
        // splash screen.
        if (link == null) link = "";

        handleLink(link);
    }
}
