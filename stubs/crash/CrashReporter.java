package crash;

import android.util.Log;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Stand-in for Crashlytics' FirebaseCrashlytics (not served here): keeps and logs every non-fatal
 * throwable reported to it. FirebaseApp serves it as a component through Registrar, which the
 * manifest lists under ComponentDiscoveryService as Crashlytics' own registrar is.
 */
public class CrashReporter {
    public final List<Throwable> reported = Collections.synchronizedList(new ArrayList<>());

    /** recordException */
    public void record(Throwable throwable) {
        reported.add(throwable);
        Log.e("FirebaseCrashlytics", "Recorded non-fatal", throwable);
    }

    public static final class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return Collections.singletonList(Component.builder(CrashReporter.class).factory(c -> new CrashReporter()).build());
        }
    }
}
