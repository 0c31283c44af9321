/*
 * Supplies the fully qualified author details view model class name as a constant string.
 */
package com.sylemex.features.author;

public final class AuthorDetailsViewModelName {
    public static String viewModelClassName() {
        return "com.sylemex.features.author.AuthorDetailsViewModel";
    }
}
