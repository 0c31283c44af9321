/*
 * Turns More screen events into routes: each known event maps to a fresh route object passed to
 * navigate, and any other event returns without navigating.
 */
package com.sylemex.features.more;

import app.ui.state.BaseViewModel;
import app.ui.state.Route;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel for controlling state & actions.
 */
public final class MoreViewModel extends BaseViewModel<Object, MoreEvent> {

    public void onEvent(MoreEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        Route.ActivityRoute route;

        if (Intrinsics.areEqual(event, MoreEvent.OpenSettings.INSTANCE))
            route = new Route.SettingsRoute();

        else if (Intrinsics.areEqual(event, MoreEvent.OpenFavourites.INSTANCE))
            route = new Route.FavouritesRoute();
        else return;

        // Reached only after one of the two branches has assigned route, since the else returns
        // early.
        navigate(route);
    }

}
