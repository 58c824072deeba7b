package app.activity;

/**
 * Retained component that hands itself to each child ComponentDependencies it builds.
 */
public final class ActivityRetainedComponentImpl extends ActivityComponentBase {
  public final ApplicationComponentImpl databaseComponent;

  /**
   * A field initializer, so it is set before the constructor body calls initialize().
   */
  public final ActivityRetainedComponentImpl selfComponent = this;

  public ba.b_2<t9.a_2> builderProvider;

  public ActivityRetainedComponentImpl(
      ApplicationComponentImpl databaseComponent) {
    this.databaseComponent = databaseComponent;

    initialize();

  }

  @Override
  public final ComponentDependencies activityComponentBuilder() {
      return new ComponentDependencies(this.databaseComponent, selfComponent);
  }

  @Override
  public final t9.a_2 viewModelComponentBuilder() {
      return builderProvider.get();
  }

  @SuppressWarnings("unchecked")
  private void initialize(){

  this.builderProvider = ba.a_2.a(new ProvidingFactory<t9.a_2>());
  }

  /**
   * get() builds a new object on every call and casts it to T unchecked; a mismatched T fails only
   * where the result is used.
   */
  public static final class ProvidingFactory<T> implements ba.b_2<T> {

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new x9.d();
    }

  }
}
