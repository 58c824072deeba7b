/*
 * A plain AppCompatTextView subclass with only the constructor used for XML inflation.
 */
package com.solvovio.police.phishingeyes.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewFontNoto extends AppCompatTextView {
    public TextViewFontNoto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
