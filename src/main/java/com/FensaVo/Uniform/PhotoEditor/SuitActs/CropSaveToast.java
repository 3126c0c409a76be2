/*
 * Runnable that shows a short toast confirming a save to the crop folder, using the context held
 * by ActRmBgview's SaveImageTask.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.widget.Toast;

public class CropSaveToast implements Runnable {

	public final ActRmBgview.SaveImageTask taskOwner;

	public CropSaveToast(ActRmBgview.SaveImageTask taskOwner) {
		super();

		this.taskOwner = taskOwner;
	}

	@Override
	public void run() {
		Toast.makeText(taskOwner.context, "Save photo in Crop Image",
			Toast.LENGTH_SHORT).show();

	}

}
