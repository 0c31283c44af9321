package app.ui.extensions;

import androidx.appcompat.app.c;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.w;

import h.y.c.l_2;

public final class ActivityFragmentsKt {

    /**
     * Shows fragment in the view with id containerId through one transaction on the activity's
     * support fragment manager.
     */
    public static final void replaceFragment(c activity, Fragment fragment, int containerId) {
        l_2.e(activity, "<this>");
        l_2.e(fragment, "fragment");

        w transaction = activity.s().l();
        l_2.d(transaction, "supportFragmentManager.beginTransaction()");
        transaction.b(containerId, fragment);
        transaction.h(null);
        transaction.i();
    }

}
