/*
 * ActivityComponentImpl creates this builder with the application, retained and activity
 * components. It keeps only the application and activity components and passes them to a new
 * FragmentFieldInjector on each build().
 */
package app.activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentCBuilder implements FragmentComponentBuilder {
  public final ApplicationComponentImpl appComponent;

  public final ActivityComponentImpl activityComponent;

  /**
   * Both references are stored as given and never reassigned.
   */
  public FragmentCBuilder(ApplicationComponentImpl appComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  /**
   * It stays null until fragment() is called, and that setter returns this for chaining.
   */
  public Fragment fragment;

  @Override
  public FragmentCBuilder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentComponent build() {
    return new FragmentFieldInjector(appComponent, activityComponent);
  }
}
