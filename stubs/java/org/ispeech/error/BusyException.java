// Stand-in for iSpeech's Android SDK (BusyException; not served here).
package org.ispeech.error;

public class BusyException extends Exception {
}
