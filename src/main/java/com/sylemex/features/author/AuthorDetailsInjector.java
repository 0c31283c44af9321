package com.sylemex.features.author;

/**
 * Injects the dependencies of {@link AuthorDetailsActivity}.
 */
public interface AuthorDetailsInjector {
   /**
    * Called at most once per activity, behind the injected flag in AuthorDetailsActivityBase.
    */
   void injectAuthorDetails(AuthorDetailsActivity activity);
}
