/*
 * Stand-in for the app's native "keys" library (not in the sources): returns stand-in keys,
 * Base64-encoded as ApiKeys.kt and Constants.java expect, that the local servers in stubs/servers
 * accept. They name no real account. Built by tools/android-resources.sh with gcc.
 */
#include <jni.h>

#define KEY(cls, fn, value) \
    JNIEXPORT jstring JNICALL Java_com_evmeria_camfind_##cls##_##fn(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, value); \
    }

KEY(utils_ApiKeys_00024Companion, getUberClientId, "bG9jYWwtdWJlci1jbGllbnQtaWQ=") /* local-uber-client-id */
KEY(utils_ApiKeys_00024Companion, getUberServerToken, "bG9jYWwtdWJlci1zZXJ2ZXItdG9rZW4=") /* local-uber-server-token */
KEY(utils_ApiKeys_00024Companion, getCloudSightApiKey, "bG9jYWwtY2xvdWRzaWdodC1rZXk=") /* local-cloudsight-key */
KEY(utils_ApiKeys_00024Companion, getBingApiKey, "bG9jYWwtYmluZy1rZXk=") /* local-bing-key */
KEY(utils_ApiKeys_00024Companion, getIsbndbApiKey, "bG9jYWwtaXNibmRiLWtleQ==") /* local-isbndb-key */
KEY(utils_ApiKeys_00024Companion, getSherlockApiKey, "bG9jYWwtc2hlcmxvY2sta2V5") /* local-sherlock-key */
KEY(utils_ApiKeys_00024Companion, getYouTubeApiKey, "bG9jYWwteW91dHViZS1rZXk=") /* local-youtube-key */
KEY(utils_ApiKeys_00024Companion, getTranslateApiKey, "bG9jYWwtdHJhbnNsYXRlLWtleQ==") /* local-translate-key */
KEY(constants_Constants, getBingApiKey, "bG9jYWwtYmluZy1rZXk=") /* local-bing-key */
KEY(constants_Constants, getConsumerKey, "bG9jYWwtY29uc3VtZXIta2V5") /* local-consumer-key */
KEY(constants_Constants, getSecretKey, "bG9jYWwtY29uc3VtZXItc2VjcmV0") /* local-consumer-secret */
KEY(constants_Constants, getEBayApiKey, "bG9jYWwtZWJheS1rZXk=") /* local-ebay-key */
KEY(constants_Constants, getISBNAccessKey, "bG9jYWwtaXNibi1hY2Nlc3Mta2V5") /* local-isbn-access-key */
KEY(constants_Constants, getMediaSearchApiKey, "bG9jYWwtbWVkaWEtc2VhcmNoLWtleQ==") /* local-media-search-key */
KEY(constants_Constants, getTranslateApiKey, "bG9jYWwtdHJhbnNsYXRlLWtleQ==") /* local-translate-key */
