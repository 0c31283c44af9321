package com.sylemex.core;

/** Base for the component that creates the activity injectors. */
public abstract class BaseActivityComponent implements
        f.a.b.b.b,
        f.a.b.c.d.a.a_2,
        f.a.b.c.d.b.d_2,
        f.a.c.a {

}
