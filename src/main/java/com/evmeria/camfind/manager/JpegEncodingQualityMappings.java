package com.evmeria.camfind.manager;

import android.media.CameraProfile;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;

/*
 * This class maps a string value of jpeg-quality to an integer
 * JPEG encoding quality.
 */
public class JpegEncodingQualityMappings {
    /**
     * Matches the "superfine" fallback value below.
     */
    private static final int DEFAULT_QUALITY = 85;
    private static final String NORMAL = "normal";
    private static final String FINE = "fine";
    private static final String SUPERFINE = "superfine";
    private static final String TAG = "JpegEncodingQualityMappings";

    // Maps quality strings to CameraProfile quality levels.
    private static HashMap<String, Integer> mHashMap = new HashMap<>();
    // The indices of the two arrays should match. For example, mQualityStrings[i]
    // should correspond to mQualityNumbers[i].
    private static int[] mQualityNumbers;
    private static String[] mQualityStrings;

    static {
        mHashMap.put(NORMAL, CameraProfile.QUALITY_LOW);
        mHashMap.put(FINE, CameraProfile.QUALITY_MEDIUM);
        mHashMap.put(SUPERFINE, CameraProfile.QUALITY_HIGH);
    }

    // When not using CameraProfile, qualities are explicitly set here.
    // They should range from 0 to 100 (worst to best)
    // Default to "normal" quality being set to 65
    static {
        // Order here must match mQualityNumbers, so "fine" maps to 75.
        mQualityStrings = new String[] {SUPERFINE, FINE, NORMAL};
        mQualityNumbers = new int[] {85, 75, 65};
    }

    // Maps a qualityString to an integer.
    // If qualityString is null or does not exist in this mapping,
    // the default quality is returned.
    public static int getQualityNumber(String qualityString) {
        // A null or unknown string gives DEFAULT_QUALITY.
        Integer qualityValue = mHashMap.get(qualityString);
        if (qualityValue == null) {
            Log.w(TAG, "Unknown Jpeg quality: " + qualityString);
            return DEFAULT_QUALITY;
        }

        // CameraProfile is available since Android Level 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            // The qualityValue level is turned into a JPEG quality by the device's camera profile.
            return CameraProfile.getJpegEncodingQualityParameter(qualityValue);
        } else { // CameraProfile is not supported.
            // Fallback for old releases: look up the string's position, e.g. "normal" is index 2,
            // giving 65.
            int index = Util.indexOf(mQualityStrings, qualityString);
            if (index == -1 || index > mQualityNumbers.length - 1) {
                return DEFAULT_QUALITY;
            }
            try {
                return mQualityNumbers[index];
            } catch (NumberFormatException ex) {
                return DEFAULT_QUALITY;
            }
        }
    }
}
