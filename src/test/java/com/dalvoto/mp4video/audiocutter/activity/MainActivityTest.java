/*
 * Resolves the app's launch intent through the package manager, checks that it targets
 * MainActivity and starts MainActivity with it. Each of the four buttons is then tapped, and the
 * test checks that the fragment in fragment_container has the expected class and a created view.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.TestMedia;
import com.dalvoto.mp4video.audiocutter.result.ResultTrimAudio;
import com.dalvoto.mp4video.audiocutter.result.ResultTrimVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher entry, as the device would, and opens each of its four screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherReachesEveryScreen() {
        // The screens query the media store and read network names, so the provider and the names
        // are set up before launch.
        TestMedia.provider();
        TestMedia.networks();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dalvoto.mp4video.audiocutter");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // buttons and screens pair up by index.
        int[] buttons = {R.id.btn_video_cutter, R.id.btn_video_to_audio, R.id.btn_trimmed_videos, R.id.btn_trimmed_audio};
        Class<?>[] screens = {VideoCutterFragment.class, VideoToAudioFragment.class, ResultTrimVideo.class, ResultTrimAudio.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = activity.findViewById(buttons[i]);
            button.performClick();
            // Idling lets the fragment transaction started by the click commit.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(screens[i], shown.getClass());
            assertNotNull(shown.getView());
            // Prints each button's label with its screen class.
            System.out.println("Screen '" + button.getText() + "': " + screens[i].getSimpleName());
        }
    }
}
