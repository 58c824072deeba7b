package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/*
 * Stand-in for StyleableToast (io.github.muddz:styleabletoast, not served here): a LinearLayout that
 * holds a styled toast's state. Its caller (ScanResultPresenter) has the library's build-and-show code
 * inlined: it reads the style's st* attributes into these fields (colours, radius, stroke, text,
 * icons), styles the styleable_layout view and shows it as a Toast.
 */
public class ToastLayout extends LinearLayout {
    public final int style;
    public final CharSequence title;
    public LinearLayout container;
    public TextView messageView;
    public TypedArray styledAttributes;
    /** stSolidBackground */
    public boolean dismissible;
    /** stColorBackground */
    public int gap;
    /** stRadius */
    public int iconSize;
    /** stLength */
    public int mode;
    /** stGravity */
    public int durationMs;
    /** stStrokeWidth */
    public int elevation;
    /** stStrokeColor */
    public int cornerRadius;
    /** stTextColor */
    public int offset;
    /** stTextBold */
    public boolean shown;
    /** stTextSize */
    public float alpha;
    /** stFont */
    public int padding;
    /** whether the text size is in pixels */
    public boolean animated;
    /** stIconStart */
    public int maxLines;
    /** stIconEnd */
    public int duration;
    public Toast toast;

    public ToastLayout(int style, Context context, CharSequence title) {
        super(context);
        this.style = style;
        this.title = title;
    }
}
