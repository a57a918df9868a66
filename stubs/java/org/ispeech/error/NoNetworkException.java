// Stand-in for iSpeech's Android SDK (NoNetworkException; not served here).
package org.ispeech.error;

public class NoNetworkException extends Exception {
}
