/*
 * Supplies the view model map, in which the two view model class names map to creators. Each
 * creator constructs a new AppSearchViewModel or LoginViewModel on every request. There are no
 * assisted view models. The constructor keeps neither parent component. The names must match the
 * set that ActivityComponentImpl passes to the factory.
 */
package app.activity;

import com.solvovio.police.phishingeyes.viewmodels.AppSearchViewModel;
import com.solvovio.police.phishingeyes.viewmodels.LoginViewModel;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * Creators are built once per module; kinds 0 and 1 match the cases in ViewModelCreator.get().
     */
    public ViewModelCreator appSearchViewModelProvider = new ViewModelCreator<>(0);
    public ViewModelCreator loginViewModelProvider = new ViewModelCreator<>(1);

    /**
     * This is empty because the field initializers have already built the creators.
     */
    public final void initialize() {

    }

    public ViewModelComponentImpl(
            ApplicationComponentImpl applicationComponent,
            ActivityRetainedComponentImpl retainedComponent) {
    }

    @Override
    public final Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The locals hold the creators so that the same objects are passed to the calls below and
        // placed in the map.
        ViewModelCreator appSearchProvider = this.appSearchViewModelProvider;
        ViewModelCreator loginProvider = this.loginViewModelProvider;
        r4.a_2.z("com.solvovio.police.phishingeyes.viewmodels.AppSearchViewModel", appSearchProvider);
        r4.a_2.z("com.solvovio.police.phishingeyes.viewmodels.LoginViewModel", loginProvider);
        // The array alternates key and value, and 2 is its number of pairs, so adding a view model
        // means one more pair and a higher count. Keys must be the view models' fully qualified
        // class names.
        return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(
                2)
                .put(   "com.solvovio.police.phishingeyes.viewmodels.AppSearchViewModel", appSearchProvider)
                .put(   "com.solvovio.police.phishingeyes.viewmodels.LoginViewModel", loginProvider).build();
    }

    @Override
    public final Map<String, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    public static final class ViewModelCreator<T> implements Provider<T> {
        /**
         * Selects which view model get() builds; only 0 and 1 are valid.
         */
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
                    // Any other kind fails at once, with the kind as the error's detail.
                    throw new AssertionError(kind);
            }
        }
    }
}
