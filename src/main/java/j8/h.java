/*
 * Passes the result of a Firebase auth task on to the login flow. On success the signed-in user
 * from the AuthResult goes, with the callback, to LoginService.performLogin; on failure the
 * callback receives onResult(false, true). The kind field is stored but onComplete never reads it.
 */
package j8;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.solvovio.police.phishingeyes.services.LoginCallback;
import com.solvovio.police.phishingeyes.services.LoginService;

/**
 * Completion listeners, picked by kind. 1: after the anonymous sign-in (owner = LoginService,
 * target = LoginCallback), logs the signed-in user in, or reports the failure.
 */
public final class h implements OnCompleteListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public h(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        // getResult is read only on success, because on a failed task it throws instead of
        // returning a result.
        if (task.isSuccessful()) {
            ((LoginService) owner).performLogin(((AuthResult) task.getResult()).getUser(), (LoginCallback) target);
        } else {
            ((LoginCallback) target).onResult(false, true);
        }
    }
}
