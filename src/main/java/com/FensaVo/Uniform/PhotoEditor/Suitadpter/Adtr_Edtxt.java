/*
 * Adds no behaviour to EditText; its single constructor takes the context and XML attributes that
 * layout inflation supplies.
 */
package com.FensaVo.Uniform.PhotoEditor.Suitadpter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text dialog's edit field; the text screen draws it into a text sticker.
 */
public class Adtr_Edtxt extends EditText {

    public Adtr_Edtxt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
