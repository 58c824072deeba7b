/*
 * Wraps either the small dialog header or the whole common alert layout, depending on the
 * constructor used; bind looks the header's views up by id and fails at once when one is missing.
 */
package app.firebase.instance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.solvovio.police.phishingeyes.R;

import layouts.BottomBinding;

/**
 * View binding of the dialog header include (bind: topView = title, bodyView = the header,
 * closeView = close button) and of dialog_common_alert (5-argument constructor: topView = the
 * header binding, bodyView = content text, bottomView = the button binding).
 */
public final class HeaderBinding implements ViewBinding {
    public final View rootView;
    public Object topView;
    public Object bodyView;
    public Object closeView;
    public Object bottomView;
    public Object scrollView;

    public HeaderBinding(RelativeLayout rootView, TextView title, RelativeLayout close) {
        this.rootView = rootView;
        this.topView = title;
        // In the header form, the root itself serves as bodyView.
        this.bodyView = rootView;
        this.closeView = close;
    }

    public HeaderBinding(RelativeLayout rootView, ScrollView scrollView, TextView contentText, BottomBinding bottom, HeaderBinding header) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.bodyView = contentText;
        this.bottomView = bottom;
        // Here topView holds a nested HeaderBinding, not a TextView, so readers must know which
        // form they hold.
        this.topView = header;
    }

    public static HeaderBinding bind(View view) {
        // id always holds the last id looked up, so the exception names the view that was missing:
        // dialogTitle when the title is absent, dialogClose when only the close button is.
        int id = R.id.dialogTitle;
        TextView title = view.findViewById(id);
        if (title != null) {
            id = R.id.dialogClose;
            RelativeLayout close = view.findViewById(id);
            if (close != null) {
                // The root is cast to RelativeLayout, so binding a root of any other type throws
                // ClassCastException.
                return new HeaderBinding((RelativeLayout) view, title, close);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
