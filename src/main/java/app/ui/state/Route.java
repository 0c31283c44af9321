/*
 * Navigation targets that a view model emits and a screen later launches with a Context. Most
 * routes are ActivityRoutes, whose launch starts the Intent built by createIntent. ShareRoute
 * wraps its send Intent in a system chooser, and UrlRoute, which is not an activity route, hands
 * its URL to openUrl. Routes hold only their arguments, most of them null-checked on construction,
 * and build Intents from the Context passed in, so a route keeps no Context.
 */
package app.ui.state;

import android.content.Context;
import android.content.Intent;

import com.sylemex.features.author.AuthorDetailsActivity;
import com.sylemex.features.entrylist.EntryListActivity;
import com.sylemex.features.entrylist.EntryListMode;
import com.sylemex.features.favourites.FavouriteTopicsActivity;
import com.sylemex.features.settings.SettingsActivity;
import com.sylemex.features.topiclist.TopicListActivity;

import app.ui.extensions.UrlExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Route {

    private Route() {

    }

    /**
     * Only nested classes can extend Route, and they do so through this marker constructor.
     */
    public Route(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Routes that resolve to a single Intent. Subclasses supply createIntent and inherit launch,
     * which starts that Intent from the given context, unless they override it.
     */
    public abstract static class ActivityRoute extends Route {

        public ActivityRoute() {
            super(null);
        }

        public void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(this.createIntent(context));
        }

        public abstract Intent createIntent(Context context);
    }

    public static final class FavouritesRoute extends ActivityRoute {
        @Override
        public Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return FavouriteTopicsActivity.Companion.createIntent(context);
        }
    }


    public static final class SettingsRoute extends ActivityRoute {
        public Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return SettingsActivity.launcher.createIntent(context);
        }
    }


    public static final class AuthorRoute extends ActivityRoute {
        private final String author;

        public AuthorRoute(String author) {
            super();
            Intrinsics.checkNotNullParameter(author, "author");
            this.author = author;
        }

        public Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return AuthorDetailsActivity.IntentFactory.createIntent(context, this.author);
        }
    }


    /**
     * Shares a URL as text instead of opening it; UrlRoute is the one that opens a URL.
     */
    public static final class ShareRoute extends ActivityRoute {
        private final String url;

        public ShareRoute(String url) {
            super();
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        /**
         * Shows the system chooser with no title instead of starting the send intent directly, so
         * the user picks the receiving app.
         */
        public void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = this.createIntent(context);
            context.startActivity(Intent.createChooser(intent, null));
        }

        public Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A plain-text ACTION_SEND that carries only the URL in EXTRA_TEXT, so any app that
            // accepts text/plain shares can receive it.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, this.url);
            sendIntent.setType("text/plain");
            return sendIntent;
        }
    }


    public static final class TopicListRoute extends ActivityRoute {
        private final String title;
        private final String channelPath;

        /**
         * Both title and channelPath are required and are passed unchanged to TopicListActivity's
         * intent factory.
         */
        public TopicListRoute(String title, String channelPath) {
            super();
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(channelPath, "channelPath");
            this.title = title;
            this.channelPath = channelPath;
        }

        public Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return TopicListActivity.companion.createIntent(context, this.title, this.channelPath);
        }
    }


    /**
     * Not an ActivityRoute: it has no createIntent, and its launch hands the URL to
     * UrlExtensionsKt.openUrl.
     */
    public static final class UrlRoute extends Route {
        private final String url;

        public UrlRoute(String url) {
            super();
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            UrlExtensionsKt.openUrl(context, this.url);
        }
    }


    public static final class EntryListModeRoute extends ActivityRoute {
        private final String title;
        private final String link;
        private final EntryListMode mode;

        /**
         * link is not null-checked and may be passed on as null.
         */
        public EntryListModeRoute(String title, String link, EntryListMode mode) {
            super();
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.title = title;
            this.link = link;
            this.mode = mode;
        }

        public Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Same activity as EntryListRoute, but opened through the mode-based createIntent
            // overload.
            return EntryListActivity.Companion.createIntent(context, this.title, this.link, this.mode);
        }
    }


    public static final class EntryListRoute extends ActivityRoute {
        private final String id;

        public EntryListRoute(String id) {
            super();
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
        }

        public Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Opens the entry list by id only, through createIntentById.
            return EntryListActivity.Companion.createIntentById(context, this.id);
        }
    }

    /**
     * Every concrete route must provide this; ActivityRoute supplies it for its subclasses.
     */
    public abstract void launch(Context context);
}
