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
    public boolean solidBackground;
    /** stColorBackground */
    public int backgroundColor;
    /** stRadius */
    public int cornerRadius;
    /** stLength */
    public int length;
    /** stGravity */
    public int gravity;
    /** stStrokeWidth */
    public int strokeWidth;
    /** stStrokeColor */
    public int strokeColor;
    /** stTextColor */
    public int textColor;
    /** stTextBold */
    public boolean textBold;
    /** stTextSize */
    public float textSize;
    /** stFont */
    public int font;
    /** whether the text size is in pixels */
    public boolean textSizeFromStyle;
    /** stIconStart */
    public int iconStart;
    /** stIconEnd */
    public int iconEnd;
    public Toast toast;

    public ToastLayout(int style, Context context, CharSequence title) {
        super(context);
        this.style = style;
        this.title = title;
    }
}
