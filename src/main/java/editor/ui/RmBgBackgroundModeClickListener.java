/*
 * Click handler that only makes the activity's hidePanel visible; it never hides the panel or
 * changes other state.
 */
package editor.ui;

import android.view.View;

import com.FensaVo.Uniform.PhotoEditor.SuitActs.ActRmBgview;

public class RmBgBackgroundModeClickListener implements View.OnClickListener {

    public final ActRmBgview activity;

    public RmBgBackgroundModeClickListener(ActRmBgview bgview) {
        this.activity = bgview;
    }

    @Override
    public void onClick(View v) {
        // Shows the colour panel, whose colours go behind the image.
        this.activity.hidePanel.setVisibility(View.VISIBLE);
    }
}
