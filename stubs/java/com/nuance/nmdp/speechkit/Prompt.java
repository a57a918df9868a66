// Stand-in for Nuance's SpeechKit (Prompt; not served here): a prompt that plays nothing.
package com.nuance.nmdp.speechkit;

public class Prompt {
    Prompt() {
    }

    public static Prompt vibration(int milliseconds) {
        return new Prompt();
    }
}
