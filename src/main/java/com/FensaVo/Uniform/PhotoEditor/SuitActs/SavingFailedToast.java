/*
 * Runnable that ActTxtskr's SaveImageTask posts to the UI thread when saving fails, showing a
 * short toast with the task's context.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.widget.Toast;

public class SavingFailedToast implements Runnable {

	public final ActTxtskr.SaveImageTask taskOwner;

	public SavingFailedToast(ActTxtskr.SaveImageTask taskOwner) {
		super();
		this.taskOwner = taskOwner;
	}

	@Override
	public void run() {
		Toast.makeText(taskOwner.context, "Saving Failed", Toast.LENGTH_SHORT)
			.show();

	}

}
