/*
 * Runnable that shows a short save-failure toast, using the context held by ActRmBgview's
 * SaveImageTask.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.widget.Toast;

public class SaveFailedToast implements Runnable {

	public final ActRmBgview.SaveImageTask owner;

	public SaveFailedToast(ActRmBgview.SaveImageTask owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		Toast.makeText(owner.context, "Save Failed", Toast.LENGTH_SHORT).show();

	}

}
