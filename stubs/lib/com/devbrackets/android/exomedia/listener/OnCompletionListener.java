package com.devbrackets.android.exomedia.listener;

/**
 * Stand-in for ExoMedia's OnCompletionListener (com.devbrackets.android:exomedia 4.x). The only
 * ExoMedia the Maven registry serves, 5.0.0, has no VideoView.setVideoURI, so the app's ExoMedia
 * classes are stand-ins. Called when the video has played to its end.
 */
public interface OnCompletionListener {

    void onCompletion();
}
