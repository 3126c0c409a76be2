/*
 * Starts a new PrepareImageTask of the given ActRmBgview on each click, with an empty argument
 * array, since an AsyncTask can run only once.
 */
package com.FensaVo.Uniform.PhotoEditor.SuitActs;

import android.view.View;

public class BgRemoveClickListener implements View.OnClickListener{


    public final ActRmBgview backgroundView;
    public BgRemoveClickListener(ActRmBgview bgView) {
        backgroundView = bgView;


    }

    @Override
    public void onClick(View v) {
        backgroundView. new PrepareImageTask().execute(new String[0]);
    }

}
