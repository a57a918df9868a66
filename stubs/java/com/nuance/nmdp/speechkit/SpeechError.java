// Stand-in for Nuance's SpeechKit (SpeechError; not served here).
package com.nuance.nmdp.speechkit;

public interface SpeechError {
    String getErrorDetail();

    String getSuggestion();
}
