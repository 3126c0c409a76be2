/*
 * Adds no methods of its own; it only keeps the activity given to its constructor in a public
 * final field.
 */
package editor.ui;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;

import app.photo.ColorAdapter;

/**
 * The colour panel's listener: ColorClickListener reaches the activity through it.
 */
public class RmBgColorSelectListener implements ColorAdapter.ColorSelectListener {

    public final ActRmBgview activity;

    public RmBgColorSelectListener(ActRmBgview bgview) {
        this.activity = bgview;
    }
}
