/*
 * Runnable that shows a long toast asking for a photo, using the owner of ActRmBgview's
 * PrepareImageTask as the context.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.widget.Toast;

public class NoPhotoToast implements Runnable {

	public final ActRmBgview.PrepareImageTask prepTask;

	public NoPhotoToast(ActRmBgview.PrepareImageTask task) {
		super();
		this.prepTask = task;
	}

	@Override
	public void run() {
		Toast.makeText(prepTask.owner,
			"Please Add photo and create collage !!!", Toast.LENGTH_LONG)
			.show();
	}

}
