package app.activity;

public final class SessionHolder {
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
}
