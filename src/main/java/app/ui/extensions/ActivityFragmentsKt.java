/*
 * Swaps whatever fragment sits in a container view of the activity for the given one, in a single
 * transaction that is also pushed on the back stack.
 */
package app.ui.extensions;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFragmentsKt {

    public static final void replaceFragment(AppCompatActivity activity, Fragment fragment, int containerId) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(containerId, fragment);
        // A null name puts the entry on the back stack unnamed, so pressing Back undoes this
        // replace and shows the previous fragment again.
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
