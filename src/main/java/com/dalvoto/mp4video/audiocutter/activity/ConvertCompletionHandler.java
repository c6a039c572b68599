package com.dalvoto.mp4video.audiocutter.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dalvoto.mp4video.audiocutter.R;

/**
 * Takes ConvertService's answer (what 0 ok, 1 failed): closes the progress dialog and shows the
 * outcome.
 */
public class ConvertCompletionHandler extends Handler {
    private final FragmentActivity activity;

    public ConvertCompletionHandler(FragmentActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A closed activity has no dialogs to change; the file is written all the same.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        DialogFragment progress = (DialogFragment) manager.findFragmentByTag("fragment_prog");
        if (progress != null) {
            progress.dismissAllowingStateLoss();
        }
        String text = msg.what == 0
                ? activity.getString(R.string.msg_convert_done, msg.getData().getString("outputFileName"))
                : activity.getString(R.string.msg_convert_failed);
        // The answer may come while the activity is stopped, after its state was saved.
        manager.beginTransaction().add(new MessageDialogueFragment(text, true), "fragment_msg").commitAllowingStateLoss();
    }
}
