package com.common;

/**
 * Connection settings for the speech service, read as compile-time constants by other classes.
 */
public class AppInfo {

	// Get the values from the Nuance portal for your application.
	
	   public static final String SpeechKitAppId = "YOUR_SPEECHKIT_APP_ID";
	   public static final boolean SpeechKitSsl = false;
	   public static final String SpeechKitServer = "aa.nmdp.nuancemobility.net";
	   public static final int SpeechKitPort = 443;

	   // Placeholder; set the application key issued by the speech service.
	   public static final byte[] SpeechKitApplicationKey = {
		      (byte) 0x00
		   };
}
