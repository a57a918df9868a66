// Stand-in for iSpeech's Android SDK (SpeechSynthesis, cloud text to speech; not served here).
// There is no speech server to reach: speak() answers that no network is available.
package org.ispeech;

import android.content.Context;

import org.ispeech.error.BusyException;
import org.ispeech.error.InvalidApiKeyException;
import org.ispeech.error.NoNetworkException;

public class SpeechSynthesis {
    private SpeechSynthesis() {
    }

    public static SpeechSynthesis getInstance(Context context) throws InvalidApiKeyException {
        return new SpeechSynthesis();
    }

    public void setSpeechSynthesisEvent(SpeechSynthesisEvent event) {
    }

    public void setStreamType(int streamType) {
    }

    public void speak(String text) throws BusyException, NoNetworkException {
        throw new NoNetworkException();
    }
}
