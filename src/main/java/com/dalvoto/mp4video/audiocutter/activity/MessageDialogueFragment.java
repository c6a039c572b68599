package com.dalvoto.mp4video.audiocutter.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A message with an OK button.
 */
public class MessageDialogueFragment extends DialogFragment {

    public MessageDialogueFragment() {
    }

    /** cancelable: the back key and a tap outside close it too, not only OK. */
    public MessageDialogueFragment(String message, boolean cancelable) {
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
        setCancelable(cancelable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
