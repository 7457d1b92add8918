package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;

/**
 * Stand-in for ExoMedia's VideoView (com.devbrackets.android:exomedia 4.x). The only ExoMedia the
 * Maven registry serves, 5.0.0, has no setVideoURI, so this plays through the platform VideoView:
 * setVideoURI, start, pause and isPlaying are the platform's, and ExoMedia's completion listener
 * is called when the video ends.
 */
public class VideoView extends android.widget.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                listener.onCompletion();
            }
        });
    }
}
