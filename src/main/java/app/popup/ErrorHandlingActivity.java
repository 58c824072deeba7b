/*
 * Base activity that sends back presses through a fragment back stack with a press-twice-to-exit
 * rule, and shows error popups through a single errorDialog field. Each show call dismisses the
 * previous dialog before creating a new one, so at most one of these dialogs is held at a time. No
 * dialog is shown once the activity is finishing. onCreate also initialises the AppPreferences
 * singleton with the application context.
 */
package app.popup;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.services.AppPreferences;

import java.util.ArrayList;

import app.activity.ActionClickListener;
import app.activity.DialogClickListener;

public class ErrorHandlingActivity extends AppCompatActivity
{
    public interface Action
    {
        void perform();
    }

    // Marker interface for hosts of the service message receiver
    public interface Tag { }

    public static final int DEFAULT_FLAG = 0;
    /**
     * Set by the first back press at the root; a second press while it is still true finishes the
     * activity.
     */
    public boolean backPressedOnce = false;

    /**
     * Holds the receiver for service broadcasts; nothing in this class assigns or registers it.
     */
    public ServiceMessageReceiver messageReceiver;
    public AlertPopupDialog errorDialog;

    public void handleBackPress()
    {
        try
        {
            // With two or more entries the top one is popped. With one or none, the press counts
            // toward leaving the screen, so the last entry is not popped here.
            int fCnt = this.getSupportFragmentManager().getBackStackEntryCount();
            if (fCnt > 1)
            {
                try
                {
                    FragmentManager fragmentManager = this.getSupportFragmentManager();
                    int frgSize = fragmentManager.getBackStackEntryCount();
                    if(frgSize > 1)
                    {
                        fragmentManager.popBackStack();
                    }
                }
                catch(Exception error)
                {
                    timber.log.Timber.e(error);
                }
            }
            else
            {
                // Check if click back button twice in 2 seconds
                if(this.backPressedOnce)
                {
                    finish();
                }
                else
                {
                    this.backPressedOnce = true;
                    Toast.makeText(this, this.getResources().getString(R.string.click_back_again_msg), Toast.LENGTH_SHORT).show();
                    // The Handler is bound to the looper of the calling thread, and its task runs
                    // 2000 ms later.
                    new Handler().postDelayed(new androidx.activity.h(this, 14), 2000);
                }
            }
        }
        catch(Exception error)
        {
            timber.log.Timber.e(error);
        }
    }

    /**
     * Any failure inside the try is logged and returns before the showError call.
     */
    public final void showGeneralError()
    {
        try
        {
            if(this.errorDialog != null) this.errorDialog.dismiss();
            this.errorDialog = new AlertPopupDialog
            (
                this,
                // title
                this.getString(R.string.general_error_title),
                // content
                this.getString(R.string.general_error_msg),
                // button
                this.getString(R.string.btn_confirm),
                // Closes the dialog (and this screen)
                new DialogClickListener(this, 3)
            );

            // Showing is skipped on a finishing activity, but the new dialog stays in errorDialog
            // either way.
            if(!this.isFinishing()) this.errorDialog.show();
        }
        catch(Exception error)
        {
            timber.log.Timber.e(error);
            return;
        }

        this.showError(this.getString(R.string.general_error_title), this.getString(R.string.general_error_msg));
    }

    public final void showError(String title, String content)
    {
        String button = this.getResources().getString(R.string.btn_confirm);
        try
        {
            if(this.errorDialog != null) this.errorDialog.dismiss();
            this.errorDialog = new AlertPopupDialog(this, title, content, button,
                // button click callback
                new ActionClickListener(this, 4)
            );

            if(!this.isFinishing()) this.errorDialog.show();
        }
        catch(Exception error)
        {
            timber.log.Timber.e(error);
        }
    }

    @Override
    public void onBackPressed()
    {
        this.handleBackPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Initialize the AppPreferences instance with the application context
        AppPreferences.getInstance(this.getApplicationContext());
    }
}
