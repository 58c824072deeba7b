/*
 * Popup that shows a title and a content text from the tooltip_dialog layout for LoginActivity.
 * The constructor fills both text views, measures the view at its natural content size, and sets
 * it as the popup's content.
 */
package app.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

public final class TooltipPopup extends PopupWindow
{
    public TextView titleView;
    public TextView contentView;

    public TooltipPopup(LoginActivity activity, String title, String content)
    {
        // Set layout of popup window
        LayoutInflater inflater = LayoutInflater.from(activity);
        View popupView = inflater.inflate(R.layout.tooltip_dialog, null, true);

        this.titleView = popupView.findViewById(R.id.tooltip_title);
        this.contentView = popupView.findViewById(R.id.tooltip_content);
        this.titleView.setText(title);
        this.contentView.setText(content);

        // An UNSPECIFIED spec sets no limit, so after measure the view's measured width and height
        // are what its content asks for, ready for positioning before it is shown.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popupView.measure(widthMeasureSpec, heightMeasureSpec);

        setContentView(popupView);
    }
}
