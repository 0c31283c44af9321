/*
 * Shows one topic list inside a screen that has a header and a fragment container. The title and
 * path arrive as intent extras written by Companion.createIntent and are read lazily on first
 * access. onCreate inflates the binding, then sets the header title and back button. Only on a
 * first creation does it add a TopicListFragment built from the path.
 */
package com.sylemex.features.topiclist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.binding.ActivityTopicListBinding;
import app.ui.extensions.ActivityFragmentsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopicListActivity extends BaseTopicListActivity {

  /**
   * Holds createIntent. The marker constructor only delegates to the private one.
   */
  public static final Companion companion = new Companion(null);

  private ActivityTopicListBinding binding;

  private final Lazy path$delegate = LazyKt.lazy(new Function0<String>() {
    @Override
    public final String invoke() {
      String path = getIntent().getStringExtra("PATH");
      // A missing PATH extra becomes an empty string, so the fragment always gets a non-null path.
      // TITLE has no such default and may be null.
      return path == null ? "" : path;
    }
  });

  private final Lazy title$delegate = LazyKt.lazy(new Function0<String>() {
    @Override
    public final String invoke() {
      // Read once from the intent on first access. Later changes to the intent are not seen.
      return getIntent().getStringExtra("TITLE");
    }
  });

  private final String getPath() {
    return (String) path$delegate.getValue();
  }

  private final String getPageTitle() {
    return (String) title$delegate.getValue();
  }

  private static final void onBackClick(TopicListActivity activity, View view) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // The header back button and the system back press both end the activity in the same way.
    activity.finish();
  }

  @Override
  public void onBackPressed() {
    finish();  // Handle back press by finishing the activity
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ActivityTopicListBinding inflated = ActivityTopicListBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
    this.binding = inflated;
    // checkNotNullExpressionValue has already thrown if inflate returned null, so this branch
    // cannot be reached.
    if (inflated == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    setContentView(inflated.getRoot());
    ActivityTopicListBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } else {
      // Sets the header text to the TITLE extra, which may be null.
      binding.header.title.setText(getPageTitle());
      binding = this.binding;
      if (binding != null) {
        binding.header.backButton.setOnClickListener(view -> onBackClick(this, view));
        // A null bundle means a first creation. After recreation the restored fragment stays in
        // place and no second copy is added.
        if (bundle == null) {
          TopicListFragment fragment = TopicListFragment.Companion.newInstance(getPath());
          ActivityTopicListBinding binding2 = this.binding;
          if (binding2 != null) {
            // The container's view id is the target, so the fragment replaces whatever that
            // container already holds.
            ActivityFragmentsKt.replaceFragment(this, fragment, binding2.fragmentContainer.getId());
            return;
          }
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        return;
      }
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  public TopicListActivity() {
    super();
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final Intent createIntent(Context context, String title, String path) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(title, "title");
      // A null path fails this check under the name channelPath. The value is stored under the
      // PATH key that getPath() reads.
      Intrinsics.checkNotNullParameter(path, "channelPath");
      Intent intent = new Intent(context, TopicListActivity.class);
      intent.putExtra("TITLE", title);
      intent.putExtra("PATH", path);
      return intent;
    }
  }
}
