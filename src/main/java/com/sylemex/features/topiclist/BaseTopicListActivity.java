/*
 * Injects the activity through Hilt once, as soon as its context first becomes available. The
 * constructor registers a context-available listener that calls inject(). inject() asks
 * getComponentManager() for the generated component, casts it to ActivityComponent and injects the
 * TopicListActivity subclass. The manager is shared by every call and is built lazily under
 * double-checked locking on a private lock.
 */
package com.sylemex.features.topiclist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseTopicListActivity extends AppCompatActivity
    implements GeneratedComponentManager {

  /**
   * Volatile so the unlocked first check in getComponentManager() sees either null or a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object lock = new Object();
  /**
   * Set before injecting, so a second context callback finds it true and skips the injection.
   */
  private boolean injected = false;

  BaseTopicListActivity() {
    // The listener fires from within super.onCreate, so injected fields are ready by the time the
    // subclass's onCreate continues past that call.
    registerInjection();
  }

  private void registerInjection() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * Returns the component manager, creating it through {@link #createComponentManager()} on first
   * use.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both passed the first check
      // from each creating a manager.
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Injects this activity through the generated component; runs only once. */
  protected void inject() {
    if (!injected) {
      injected = true;
      ActivityComponent component = (ActivityComponent) generatedComponent();
      // The cast succeeds only when the runtime instance is a TopicListActivity; any other
      // subclass fails here with ClassCastException.
      component.inject((TopicListActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's activity factory, so view models requested without an explicit factory are
    // created through it.
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}
