/*
 * Hosts four screens in one container and swaps them with fragment replace transactions driven by
 * the button row. The video cutter is shown first on a fresh start.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.result.ResultTrimAudio;
import com.dalvoto.mp4video.audiocutter.result.ResultTrimVideo;

/**
 * The launcher: a row of four buttons, each showing its screen in the container below.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_video_cutter).setOnClickListener(this);
        findViewById(R.id.btn_video_to_audio).setOnClickListener(this);
        findViewById(R.id.btn_trimmed_videos).setOnClickListener(this);
        findViewById(R.id.btn_trimmed_audio).setOnClickListener(this);
        // On a recreated activity the fragment manager restores the fragment that was shown.
        // Adding one here as well would replace it with a new video cutter and lose its state.
        if (savedInstanceState == null) {
            show(new VideoCutterFragment());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_video_cutter) {
            show(new VideoCutterFragment());
        } else if (id == R.id.btn_video_to_audio) {
            show(new VideoToAudioFragment());
        } else if (id == R.id.btn_trimmed_videos) {
            show(new ResultTrimVideo());
        } else {
            show(new ResultTrimAudio());
        }
    }

    private void show(Fragment fragment) {
        // Replace drops whatever fragment the container held. Without addToBackStack, the back key
        // does not return to it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
