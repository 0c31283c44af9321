package com.sylemex.core;

/** Base for the application-wide component. */
public abstract class BaseAppComponent implements AppInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
