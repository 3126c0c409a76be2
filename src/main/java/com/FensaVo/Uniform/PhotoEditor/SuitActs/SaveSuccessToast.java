/*
 * Runnable that ActTxtskr's SaveImageTask posts to the UI thread after a successful save, showing
 * a short confirmation toast with the task's context.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.widget.Toast;

public class SaveSuccessToast implements Runnable {

	public final ActTxtskr.SaveImageTask taskOwner;

	public SaveSuccessToast(ActTxtskr.SaveImageTask taskOwner) {
		super();

		this.taskOwner = taskOwner;
	}

	@Override
	public void run() {
		Toast.makeText(taskOwner.context, "Save suit in your Creations",
			Toast.LENGTH_SHORT).show();

	}

}
