package com.sylemex.core;

/** Base for the application-wide component. */
public abstract class BaseAppComponent implements AppInjector, f.a.b.c.d.b.b_2, f.a.c.a {

}
