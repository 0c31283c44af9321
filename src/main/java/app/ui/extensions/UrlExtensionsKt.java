/*
 * Opens a URL from a Context. It first tries an installed app that handles the link and is not a
 * general browser, and otherwise falls back to a Custom Tab tinted with the theme's toolbar color.
 * On API 30 (Android 11) and later the system filters out browsers through an intent flag. On
 * older versions the code does this by hand: it queries which packages handle a plain http link
 * and removes them from the packages that handle the URL. If parsing or the Custom Tab launch
 * fails, a long toast is shown and the URL is copied to the clipboard so the user can paste it
 * elsewhere.
 */
package app.ui.extensions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.sylemex.R;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UrlExtensionsKt {

    /**
     * Collects the package name of each resolved activity into a set, so several activities from
     * one app count once; an empty list gives an empty set.
     */
    public static final Set<String> getPackageNames(List<? extends ResolveInfo> resolveInfos) {
        Intrinsics.checkNotNullParameter(resolveInfos, "resolveInfos");

        Set<String> packageNames = new HashSet<>();

        for (ResolveInfo ri : resolveInfos) {
            // Each entry must carry activityInfo, as results of queryIntentActivities do.
            String packageName = ri.activityInfo.packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "ri.activityInfo.packageName");
            packageNames.add(packageName);
        }

        return packageNames;
    }

    public static final void openUrl(Context $this$openUrl, String url) {
        Intrinsics.checkNotNullParameter($this$openUrl, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");

        Uri uri = null;

        try {
            // Exceptions are swallowed so that the null check below covers both a throwing parse
            // and a null result.
            uri = Uri.parse(url);
        } catch (Exception ignore) {}

        if (uri == null) {
            // This path looks the message up with getString, while the Custom Tab failure path
            // passes the resource id; both show the same text.
            Toast.makeText($this$openUrl, $this$openUrl.getString(R.string.external_url_error), Toast.LENGTH_LONG).show();
            ContextExtensionsKt.copyToClipboard($this$openUrl, url);
            return;
        }

        boolean nonBrowserLaunched;

        // FLAG_ACTIVITY_REQUIRE_NON_BROWSER exists only from API 30, so older devices take the
        // manual package comparison instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            nonBrowserLaunched = tryOpenInNonBrowserApp($this$openUrl, uri);
        } else {
            nonBrowserLaunched = launchSpecializedApp($this$openUrl, uri);
        }

        // Reached when no non-browser app took the link, for example a plain article URL on a
        // device where only browsers handle it.
        if (!nonBrowserLaunched) {
            try {
                CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
                // Mask 6 gives a fresh TypedValue and resolveRefs true, so the toolbar gets the
                // final color that the theme attribute points to.
                builder.setToolbarColor(ContextExtensionsKt.resolveThemeAttribute$default($this$openUrl, R.attr.colorThemeToolbar, null, false, 6, null));
                CustomTabColorSchemeParams colorParams = builder.build();
                Intrinsics.checkNotNullExpressionValue(colorParams, "Builder()\n        .setTo…oolbar))\n        .build()");
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setDefaultColorSchemeParams(colorParams);
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.launchUrl($this$openUrl, uri);
            } catch (Exception e) {
                Toast.makeText($this$openUrl, R.string.external_url_error, Toast.LENGTH_LONG).show();
                ContextExtensionsKt.copyToClipboard($this$openUrl, url);
            }
        }
    }

    // Try to open the URL in an app that handles it and is not a browser.
    public static final boolean tryOpenInNonBrowserApp(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        // NEW_TASK allows starting from a non-activity context. REQUIRE_NON_BROWSER makes
        // startActivity throw ActivityNotFoundException when the link resolves only to a browser
        // or to nothing, and the catch below turns that into false.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);

        Intrinsics.checkNotNullExpressionValue(intent, "Intent(Intent.ACTION_VIE…REQUIRE_NON_BROWSER\n    )");

        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException ignore) {
            return false;
        }
    }

    // Try to open the URL in an app that handles it but does not handle plain http links.
    // Returns false if every matching app is also a general browser.
    private static final boolean launchSpecializedApp(Context context, Uri uri) {
        PackageManager pm = context.getPackageManager();

        // A bare http URI with an empty host is matched by apps that claim all web links, and that
        // set is taken as the general browsers.
        Intent browserActivityIntent = new Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null));

        Intrinsics.checkNotNullExpressionValue(browserActivityIntent, "Intent()\n    .setAction(…mParts(\"http\", \"\", null))");

        List<ResolveInfo> browserActivities = pm.queryIntentActivities(browserActivityIntent, 0);
        Intrinsics.checkNotNullExpressionValue(browserActivities, "pm.queryIntentActivities(browserActivityIntent, 0)");

        Set<String> browserPackages = getPackageNames(browserActivities);

        Intent specializedActivityIntent = new Intent(Intent.ACTION_VIEW, uri)
            .addCategory(Intent.CATEGORY_BROWSABLE);

        Intrinsics.checkNotNullExpressionValue(specializedActivityIntent, "Intent(Intent.ACTION_VIE…ntent.CATEGORY_BROWSABLE)");

        List<ResolveInfo> specializedActivities = pm.queryIntentActivities(specializedActivityIntent, 0);
        Intrinsics.checkNotNullExpressionValue(specializedActivities, "pm.queryIntentActivities…ializedActivityIntent, 0)");

        Set<String> specializedPackages = getPackageNames(specializedActivities);

        // Keep only packages that only appear in specialized without appearing in the browser.
        specializedPackages.removeAll(browserPackages);

        // For example, if the link resolves to packages {browser, videoApp} and the http probe to
        // {browser}, {videoApp} is left and the intent is started; if only {browser} resolved, the
        // set is empty and false sends the caller to the Custom Tab.
        if (specializedPackages.isEmpty()) {
            return false;
        }

        specializedActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is started unchanged, so if several apps match, the system's default handling
        // decides which one opens; the check above only confirms that some non-browser package
        // exists.
        context.startActivity(specializedActivityIntent);
        return true;
    }

}
