/*
 * Shows the splash screen, animates it to a second layout and then opens the home screen. Each
 * onResume posts animateSplash with a 500 ms delay. animateSplash moves the container to the
 * constraints of activity_splash_final over a 500 ms ChangeBounds transition, and the transition's
 * end callback posts a HomeStarter for a further 500 ms. HomeStarter then calls openHome. From
 * resume to home is therefore about 1.5 s: 500 + 500 + 500 ms.
 */
package com.sylemex.features.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.constraintlayout.widget.ConstraintSet;

import app.ui.binding.SplashBinding;

import com.sylemex.R;
import com.sylemex.features.home.HomeActivity;

import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class SplashActivity extends SplashActivityBase {
    public static final Launcher launcher = new Launcher();

    private SplashBinding binding;
    /**
     * Shared by onResume, onPause and the transition listener, so one removeCallbacksAndMessages
     * call clears every step posted through it.
     */
    private final Handler handler = new Handler();

    private static final void animateSplash(SplashActivity activity) {
        ConstraintSet constraintSet = new ConstraintSet();
        // Only constraints are taken from this layout, not its views; they apply to children of
        // the container with matching ids.
        constraintSet.clone(activity, R.layout.activity_splash_final);
        Transition transition = new ChangeBounds();
        transition.setDuration(500L);
        transition.setInterpolator(new FastOutSlowInInterpolator());

        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // Opens home 500 ms after the transition ends. Until then,
                // HomeStarter keeps the activity referenced.
                activity.handler.postDelayed(new HomeStarter(activity), 500L);
            }
        });

        // Must precede applyTo: it records the current bounds, so the change applied next is
        // animated from them instead of jumping.
        TransitionManager.beginDelayedTransition(activity.binding.container, transition);
        constraintSet.applyTo(activity.binding.container);
    }

    /**
     * Public and static so HomeStarter, a separate class, can reach the private navigateToHome.
     */
    public static final void openHome(SplashActivity splashActivity) {
        splashActivity.navigateToHome();
    }

    private final void navigateToHome() {
        this.startActivity(HomeActivity.Companion.newIntent(this));
        // Called right after startActivity so the fade animations replace the default transition
        // for that launch; the splash activity is not finished here.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = SplashBinding.inflate(this.getLayoutInflater());

        this.setContentView(this.binding.getRoot());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, so returning to this screen runs the animation and the home
        // navigation again. The no-argument Handler uses the main thread's looper.
        handler.postDelayed(() -> animateSplash(this), 500L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // What is still pending is dropped, and the next resume posts it again.
        handler.removeCallbacksAndMessages(null);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, SplashActivity.class);
        }
    }
}
