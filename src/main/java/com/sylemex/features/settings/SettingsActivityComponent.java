/*
 * Declares the entry point that injects a SettingsActivity's fields.
 */
package com.sylemex.features.settings;

public abstract interface SettingsActivityComponent {
	public abstract void inject(SettingsActivity settingsActivity);
}
