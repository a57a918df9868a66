// Stand-in for iSpeech's Android SDK (InvalidApiKeyException; not served here).
package org.ispeech.error;

public class InvalidApiKeyException extends Exception {
}
