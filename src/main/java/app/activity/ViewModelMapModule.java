package app.activity;

import com.solvovio.police.phishingeyes.viewmodels.AppSearchViewModel;
import com.solvovio.police.phishingeyes.viewmodels.LoginViewModel;

public final class ViewModelMapModule extends ReceiverComponentBase {
    /**
     * Creators are built once per module; kinds 0 and 1 match the cases in ViewModelCreator.get().
     */
    public ViewModelCreator appSearchViewModelProvider = new ViewModelCreator<>(0);
    public ViewModelCreator loginViewModelProvider = new ViewModelCreator<>(1);

    @Override
    public final void initialize() {

    }

    public ViewModelMapModule(
            ApplicationComponentImpl applicationComponent,
            ActivityRetainedComponentImpl databaseComponent) {
    }

    @Override
    public final d6.s_2 viewModelMap() {
        ViewModelCreator appSearchProvider = this.appSearchViewModelProvider;
        ViewModelCreator loginProvider = this.loginViewModelProvider;
        r4.a_2.z("com.solvovio.police.phishingeyes.viewmodels.AppSearchViewModel", appSearchProvider);
        r4.a_2.z("com.solvovio.police.phishingeyes.viewmodels.LoginViewModel", loginProvider);
        // The array alternates key and value, and 2 is its number of pairs, so adding a view model
        // means one more pair and a higher count. Keys must be the view models' fully qualified
        // class names.
        return d6.s_2.a(
                2,
                new Object[]{
                        "com.solvovio.police.phishingeyes.viewmodels.AppSearchViewModel", appSearchProvider,
                        "com.solvovio.police.phishingeyes.viewmodels.LoginViewModel", loginProvider}, null);
    }

    public static final class ViewModelCreator<T> implements ba.b_2<T> {
        public final int kind;

        public ViewModelCreator(int kind) {
            this.kind = kind;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Every get() builds a new view model; nothing is cached here.
            switch (kind) {
                case 0:
                    // AppSearchViewModel
                    return (T) new AppSearchViewModel();
                case 1:
                    // LoginViewModel
                    return (T) new LoginViewModel();
                default:
                    throw new AssertionError(kind);
            }
        }
    }
}
