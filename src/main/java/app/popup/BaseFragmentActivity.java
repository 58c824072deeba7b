/*
 * Hosts one fragment, chosen by the starting intent, inside the frm_container view of
 * activity_base. onCreate requests the activity and content transition window features, sets the
 * shared layout and lets the subclass bind its views through initializeViews. Then, only when the
 * fragment manager holds no fragments and no back stack entries, it builds the fragment named by
 * the "activity_manager_fragment" extra and adds it. Subclasses supply addDefaultFragment, which
 * runs inside that step just before the add.
 */
package app.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvovio.police.phishingeyes.R;

import java.util.ArrayList;

public abstract class BaseFragmentActivity extends AppCompatActivity
{
    /**
     * Called from onCreate after the transaction has begun and before the intent's fragment is
     * added, and only when the intent names a fragment.
     */
    public abstract void addDefaultFragment();

    public abstract void initializeViews();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before any content view is set, so both calls come
        // ahead of super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        this.requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        this.setContentView(inflater.inflate(R.layout.activity_base, null));
        // Runs after setContentView, so subclasses can look up the views of activity_base.
        this.initializeViews();
        // After a configuration change the fragment manager restores its fragments itself, so this
        // check keeps a second copy from being added.
        if(getSupportFragmentManager().getFragments().isEmpty())
        {
            int fCnt = this.getSupportFragmentManager().getBackStackEntryCount();
            if(fCnt == 0)
            {
                if(this.getIntent().hasExtra("activity_manager_fragment"))
                {
                    String fClassName = this.getIntent().getStringExtra("activity_manager_fragment");
                    Fragment fragment = null;
                    try
                    {
                        // The extra must hold a fully qualified class name with a public
                        // no-argument constructor; otherwise the exception is logged.
                        Class mClass = Class.forName(fClassName);
                        // instantiate the fragment by its class name
                        fragment = (Fragment)mClass.newInstance();
                        if(this.getIntent().getExtras() != null)
                        {
                            // Every intent extra becomes the fragment's arguments, the class name
                            // and tag extras included.
                            fragment.setArguments(this.getIntent().getExtras());
                        }
                    }
                    catch(ClassNotFoundException | IllegalAccessException | InstantiationException error)
                    {
                        timber.log.Timber.e(error);
                    }

                    // This is null when the extra is absent, and the fragment is then added
                    // without a tag.
                    String tag = this.getIntent().getStringExtra("activity_manager_fragment_tag");

                    FragmentManager fm = this.getSupportFragmentManager();
                    // begin a fragment transaction
                    FragmentTransaction fmTransaction = fm.beginTransaction();
                    this.addDefaultFragment();
                    // R.id.frm_container: the containing view
                    fmTransaction.add(R.id.frm_container, fragment, tag);
                    fmTransaction.commit();
                }
                else
                {
                    timber.log.Timber.i(BaseFragmentActivity.class.getCanonicalName(), "No default fragment implemented!");
                }
            }
        }
    }
}
