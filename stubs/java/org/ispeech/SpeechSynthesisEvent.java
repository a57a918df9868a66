// Stand-in for iSpeech's Android SDK (SpeechSynthesisEvent; not served here).
package org.ispeech;

public interface SpeechSynthesisEvent {
    void onPlaySuccessful();

    void onPlayStopped();

    void onPlayFailed(Exception e);

    void onPlayStart();

    void onPlayCanceled();
}
