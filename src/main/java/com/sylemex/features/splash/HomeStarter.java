/*
 * Runnable that opens the home screen for the held SplashActivity by calling openHome.
 */
package com.sylemex.features.splash;

final class HomeStarter implements Runnable {
	final SplashActivity activity;

	HomeStarter(SplashActivity splashActivity) {
		super();
		this.activity = splashActivity;
	}

	@Override
	public final void run() {
		SplashActivity.openHome(this.activity);
	}
}
