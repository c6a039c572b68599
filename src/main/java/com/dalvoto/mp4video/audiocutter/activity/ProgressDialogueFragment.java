/*
 * An indeterminate spinner with the converting message. ConvertService.start shows it under the
 * tag fragment_prog, and ConvertCompletionHandler finds it by that tag to dismiss it.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dalvoto.mp4video.audiocutter.R;

/**
 * Shown while ConvertService works; ConvertCompletionHandler closes it, the user can't.
 */
public class ProgressDialogueFragment extends DialogFragment {

    public ProgressDialogueFragment() {
        // Set in the constructor, which the framework also calls when it recreates the dialog.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getString(R.string.msg_converting));
        return dialog;
    }
}
