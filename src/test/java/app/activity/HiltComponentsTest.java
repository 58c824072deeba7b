/*
 * Checks under Robolectric that the application's generated component is shared down to activities
 * and fragments. The agreement screen's activity component must point at the application graph,
 * and its fragment must receive the same preference and permission-manager objects that the
 * graph's providers return. The activity-retained component must also outlive a recreate. A second
 * test only checks that the permission screen's fields are filled after create.
 */
package app.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import com.solvovio.police.phishingeyes.ApplicationController;
import com.solvovio.police.phishingeyes.services.PermissionManager;
import com.solvovio.police.phishingeyes.ui.AgreementActivity;
import com.solvovio.police.phishingeyes.ui.PermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.agreement.AgreementFragment;

/** The Hilt managers build the hand-written components and inject what the screens read. */
@RunWith(RobolectricTestRunner.class)
public class HiltComponentsTest {

    @After
    public void dropSharedPermissionManager() {
        // PermissionManager.instance is a static field, so resetting it keeps a value set during
        // one test out of the next.
        PermissionManager.instance = null;
    }

    @Test
    public void activityAndFragmentAreInjectedFromTheApplicationGraph() {
        ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
        assertNotNull(app.workerFactory);
        ApplicationComponentImpl graph = (ApplicationComponentImpl) app.generatedComponent();

        ActivityController<AgreementActivity> controller = Robolectric.buildActivity(AgreementActivity.class).setup();
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) controller.get().generatedComponent();
        assertSame(graph, activityComponent.applicationComponent);

        AgreementFragment fragment = (AgreementFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("AgreementFragment");
        // assertSame rather than equality: calling the provider again must give back the very
        // object the fragment holds.
        assertSame(graph.appPreferencesProvider.get(), fragment.prefs);
        assertSame(graph.permissionManagerProvider.get(), fragment.permissionHelper);
        assertTrue(fragment.getContext() instanceof ContextWrapper);

        // A new configuration keeps the activity-retained component.
        ActivityRetainedComponentImpl retained = activityComponent.retainedComponent;
        // recreate() tears down and rebuilds the activity as on a configuration change, and the
        // rebuilt activity's component must still reference the old retained component.
        controller.recreate();
        assertSame(retained, ((ActivityComponentImpl) controller.get().generatedComponent()).retainedComponent);
    }

    @Test
    public void permissionScreenGetsItsOwnFields() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).create().get();
        assertNotNull(activity.appSettings);
        assertNotNull(activity.permissionManager);
    }
}
