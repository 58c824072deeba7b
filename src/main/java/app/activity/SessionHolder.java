package app.activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class SessionHolder implements FragmentComponentBuilder {
  public final ApplicationComponentImpl appComponent;

  public final AppComponentImpl helper;

  /**
   * Both references are stored as given and never reassigned.
   */
  public SessionHolder(ApplicationComponentImpl appComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      AppComponentImpl helper) {
    this.appComponent = appComponent;
    this.helper = helper;
  }

  public Fragment fragment;

  @Override
  public SessionHolder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentComponent build() {
    return new FragmentFieldInjector(appComponent, helper);
  }
}
