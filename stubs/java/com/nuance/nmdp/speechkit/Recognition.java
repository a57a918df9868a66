// Stand-in for Nuance's SpeechKit (Recognition; not served here).
package com.nuance.nmdp.speechkit;

public interface Recognition {

    interface Result {
        String getText();
    }

    int getResultCount();

    Result getResult(int index);
}
