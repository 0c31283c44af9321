package com.sylemex.core;

/** Base for the component that provides the view models. */
public abstract class BaseViewModelComponent implements f.a.b.b.d_2, f.a.b.c.c.c.b, f.a.c.a {

}
