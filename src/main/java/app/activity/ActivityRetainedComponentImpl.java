/*
 * Each instance holds the application component and a lazily built ActivityRetainedLifecycle, and
 * every activityComponentBuilder() call returns a new ActivityCBuilder given both components. The
 * lifecycle is created on the first getActivityRetainedLifecycle() call, and that same object is
 * returned for the rest of this component's life.
 */
package app.activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Retained component that hands itself to each ActivityCBuilder it makes.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final ApplicationComponentImpl applicationComponent;

  public final ActivityRetainedComponentImpl selfComponent = this;

  public Provider<ActivityRetainedLifecycle> lifecycleProvider;

  public ActivityRetainedComponentImpl(
      ApplicationComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;

    initialize();

  }

  @Override
  public final ActivityCBuilder activityComponentBuilder() {
      return new ActivityCBuilder(this.applicationComponent, selfComponent);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
  }

  @SuppressWarnings("unchecked")
  private void initialize(){

  // DoubleCheck keeps the first RetainedLifecycleImpl, so every caller on this component shares
  // one lifecycle even though ProvidingFactory makes a new one on each get().
  this.lifecycleProvider = DoubleCheck.provider(new ProvidingFactory<ActivityRetainedLifecycle>());
  }

  public static final class ProvidingFactory<T> implements Provider<T> {

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }

  }
}
