package com.sylemex.features.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.constraintlayout.widget.d_2;

import app.ui.binding.SplashBinding;

import com.sylemex.R;
import com.sylemex.features.home.HomeActivity;

import d.r.m;
import d.r.o;

/**
 * Splash screen. 500 ms after each resume it runs the animation, and then it opens home.
 */
public final class SplashActivity extends SplashActivityBase {
    public static final Launcher launcher = new Launcher();

    private SplashBinding binding;

    private static final void animateSplash(SplashActivity activity) {
        d_2 constraintSet = new d_2();
        constraintSet.f(activity, R.layout.activity_splash_final);
        m transition = new d.r.c();
        transition.c0(500L);
        transition.e0(new d.l.a.a.c());

        transition.a(new m.f_2() {
            @Override
            public void a(m transition) {
            }

            @Override
            public void b(m transition) {
            }

            @Override
            public void c(m transition) {
            }

            @Override
            public void d(m transition) {
            }

            @Override
            public void e(m transition) {
                // Opens home 500 ms after the transition calls back through e. Until then,
                // HomeStarter keeps the activity referenced.
                new Handler().postDelayed(new HomeStarter(activity), 500L);
            }
        });

        o.a(activity.binding.container, transition);
        constraintSet.c(activity.binding.container);
    }

    /**
     * Static entry point so HomeStarter can reach the private navigateToHome.
     */
    public static final void openHome(SplashActivity splashActivity) {
        splashActivity.navigateToHome();
    }

    private final void navigateToHome() {
        Intent intent = HomeActivity.launcher.createIntent(this);
        this.startActivity(intent);
        // Must follow startActivity so the fade applies to that launch.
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
        // navigation again. The no-argument Handler uses the main thread's looper here.
        new Handler().postDelayed(() -> animateSplash(this), 500L);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, SplashActivity.class);
        }
    }
}
