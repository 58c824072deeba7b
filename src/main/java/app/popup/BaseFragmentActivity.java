package app.popup;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.solvovio.police.phishingeyes.R;

import java.util.ArrayList;

public abstract class BaseFragmentActivity extends e.d
{
    public abstract void addDefaultFragment();

    public abstract void initializeViews();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before any content is set, so these two calls stay
        // ahead of super.onCreate and setContentView.
        this.requestWindowFeature(13);
        this.requestWindowFeature(12);
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Runs before setContentView, so views from activity_base do not exist yet when subclasses
        // initialize.
        this.initializeViews();
        this.setContentView(inflater.inflate(R.layout.activity_base, null));
        // The fragment from the intent is added only when the fragment manager reports none, so it
        // is not added a second time.
        if(C().c.i().isEmpty())
        {
            ArrayList<androidx.fragment.app.a_2> fragments = this.C().d;
            int fCnt = fragments != null ? fragments.size() : 0;
            if(fCnt == 0)
            {
                if(this.getIntent().hasExtra("activity_manager_fragment"))
                {
                    String fClassName = this.getIntent().getStringExtra("activity_manager_fragment");
                    androidx.fragment.app.p_2 fragment = null;
                    try
                    {
                        Class mClass = Class.forName(fClassName);
                        // instantiate the fragment by its class name
                        fragment = (androidx.fragment.app.p_2)mClass.newInstance();
                        if(this.getIntent().getExtras() != null)
                        {
                            // The whole extras bundle, including the two activity_manager keys,
                            // becomes the fragment's arguments.
                            fragment.d0(this.getIntent().getExtras());
                        }
                    }
                    catch(ClassNotFoundException | IllegalAccessException | InstantiationException error)
                    {
                        vc.a_2.a(error);
                    }

                    // Without this extra the tag is null.
                    String tag = this.getIntent().getStringExtra("activity_manager_fragment_tag");

                    androidx.fragment.app.e0_2 fm = this.C();
                    // begin a fragment transaction
                    androidx.fragment.app.a_2 fmTransaction = new androidx.fragment.app.a_2(fm);
                    // The hook runs after the transaction is created but before the intent's
                    // fragment is added and committed.
                    this.addDefaultFragment();
                    // R.id.frm_container: the containing view
                    fmTransaction.d(R.id.frm_container, fragment, tag);
                    fmTransaction.h();
                }
                else
                {
                    vc.a_2.a.i(BaseFragmentActivity.class.getCanonicalName(), "No default fragment implemented!");
                }
            }
        }
    }
}
