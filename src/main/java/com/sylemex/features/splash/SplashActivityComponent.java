/*
 * Declares the entry point that injects a SplashActivity's dependencies.
 */
package com.sylemex.features.splash;

public abstract interface SplashActivityComponent {
	public abstract void inject(SplashActivity splashActivity);
}
