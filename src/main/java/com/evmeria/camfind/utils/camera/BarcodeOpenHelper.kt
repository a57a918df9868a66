/*
 * Turns a decoded barcode into a confirmation dialog and, if the user confirms, into the action
 * that fits the barcode's content. The entry point reads the barcode's value format and hands the
 * relevant part to one of several ask-to helpers. Each helper prepares a positive action, builds a
 * dialog through the shared builder, and posts only the show step to the UI thread. The caller's
 * callback runs once when the dialog closes, whether by confirming or cancelling. Some actions use
 * request codes from the companion, so the hosting activity's result handler can tell which one
 * returned.
 */
package com.evmeria.camfind.utils.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.provider.ContactsContract
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.vision.barcode.Barcode
import com.evmeria.camfind.R
import com.evmeria.camfind.ui.main.recognition.RecognitionIsbnActivity
import com.evmeria.camfind.ui.qrcode.QRTextActivity
import com.evmeria.camfind.ui.webview.WebViewActivity

/**
 * The class has no instance state, and every member lives in its companion, so callers use it
 * statically.
 */
class BarcodeOpenHelper {

    companion object {
        /**
         * The four ACTION codes are request codes for startActivityForResult, so the hosting
         * activity's onActivityResult can tell which external app has returned.
         */
        const val ACTION_DIAL_CALLBACK = 201
        const val ACTION_EMAIL_CALLBACK = 301
        const val ACTION_SMS_CALLBACK = 401
        const val ACTION_CONTACT_CALLBACK = 501
        /**
         * TYPE_BOOK and TYPE_PRODUCT are not request codes. They travel as the RECOGNITION_TYPE
         * extra, so one recognition screen can handle both ISBN and product lookups.
         */
        const val TYPE_BOOK = 601
        const val TYPE_PRODUCT = 701

        /**
         * The view is used only for its context, which must be an Activity because every helper
         * casts it. Any format without a matching branch skips the dialog entirely.
         */
        fun process(view: View, callback: () -> Unit, barcode: Barcode) {

            when (barcode.valueFormat) {
                Barcode.URL -> {
                    // The raw value is both the dialog text and the page the web view loads.
                    askToOpenUrl(
                        context = view.context,
                        callback = callback,
                        title = barcode.url.title,
                        url = barcode.rawValue
                    )
                }
                Barcode.EMAIL -> {
                    askToSendEmail(
                        context = view.context,
                        callback = callback,
                        email = barcode.email
                    )
                }
                Barcode.ISBN -> {
                    askToOpenProduct(
                        context = view.context,
                        callback = callback,
                        value = barcode.rawValue,
                        type = TYPE_BOOK
                    )
                }
                Barcode.TEXT -> {
                    askToOpenText(
                        context = view.context,
                        callback = callback,
                        text = barcode.rawValue
                    )
                }
                // Calendar events are not parsed. Their raw encoded text goes to the same text
                // screen as plain TEXT barcodes.
                Barcode.CALENDAR_EVENT -> {
                    askToOpenText(
                        context = view.context,
                        callback = callback,
                        text = barcode.rawValue
                    )
                }
                Barcode.PRODUCT -> {
                    askToOpenProduct(
                        context = view.context,
                        callback = callback,
                        value = barcode.rawValue,
                        type = TYPE_PRODUCT
                    )
                }
                Barcode.CONTACT_INFO -> {
                    askToOpenContact(
                        context = view.context,
                        callback = callback,
                        value = barcode.contactInfo
                    )
                }
                // UPC codes are looked up as products
                Barcode.UPC_A, Barcode.UPC_E -> {
                    askToOpenProduct(
                        context = view.context,
                        callback = callback,
                        value = barcode.rawValue,
                        type = TYPE_PRODUCT
                    )
                }
                Barcode.WIFI -> {
                    askToConnectToWiFi(
                        context = view.context,
                        callback = callback,
                        config = barcode.wifi
                    )
                }
                Barcode.SMS -> {
                    askToSendSms(
                        context = view.context,
                        callback = callback,
                        value = barcode.sms
                    )
                }
                Barcode.PHONE -> {
                    askToCallPhone(
                        context = view.context,
                        callback = callback,
                        value = barcode.phone
                    )
                }
                else -> {
                    // No dialog will close for an unsupported format, so the callback is invoked
                    // here directly, letting the caller resume as if a dialog had been dismissed.
                    callback()
                }
            }
        }

        private fun askToCallPhone(context: Context, callback: () -> Unit, value: Barcode.Phone) {

            // The lambda runs only from the positive button, so nothing is dialed until the user
            // confirms.
            val positiveFunction: () -> Unit = {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${value.number}")
                (context as Activity).startActivityForResult(intent, ACTION_DIAL_CALLBACK)
            }

            // The message shows the same tel: string the intent will use, so the user sees exactly
            // what the dialer receives.
            val builder = getAlertDialogBuilder(
                context = context,
                callback = callback,
                title = context.getString(R.string.text_qr_found),
                message = "tel:${value.number}",
                function = positiveFunction
            )
            (context as Activity).runOnUiThread {
                // Only create and show run on the UI thread; the builder was assembled on
                // whichever thread called process.
                builder.create().show()
            }
        }

        private fun askToOpenContact(context: Context, callback: () -> Unit, value: Barcode.ContactInfo) {

            // An ACTION_INSERT intent with the contacts content type opens the contact editor
            // prefilled. The user still saves the contact there.
            val positiveFunction: () -> Unit = {
                val intent = Intent(Intent.ACTION_INSERT)
                intent.type = ContactsContract.Contacts.CONTENT_TYPE

                if (value.name.formattedName != null) {
                    // Each field is added only when present, so the editor gets no null extras.
                    intent.putExtra(ContactsContract.Intents.Insert.NAME, value.name.formattedName)
                }
                if (value.organization != null) {
                    intent.putExtra(ContactsContract.Intents.Insert.COMPANY, value.organization)
                }
                if (value.title != null) {
                    intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, value.title)
                }
                if (value.phones.isNotEmpty()) {
                    // The insert intent holds at most two phones, so only the first two are
                    // copied. For example, three phones give PHONE, then SECONDARY_PHONE, and the
                    // third is dropped.
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, toContactPhoneType(value.phones[0].type))
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, value.phones[0].number)
                }
                if (value.phones.size > 1) {
                    // The size check guards index 1. A single phone fills only the primary slots.
                    intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, toContactPhoneType(value.phones[1].type))
                    intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, value.phones[1].number)
                }
                if (value.emails.isNotEmpty()) {
                    // Emails follow the same two-slot rule as phones, with the barcode email type
                    // mapped to a contacts type.
                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, toContactEmailType(value.emails[0].type))
                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL, value.emails[0].address)
                }
                if (value.emails.size > 1) {
                    intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL_TYPE, toContactEmailType(value.emails[1].type))
                    intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL, value.emails[1].address)
                }
                (context as Activity).startActivityForResult(intent, ACTION_CONTACT_CALLBACK)
            }

            val builder = getAlertDialogBuilder(
                context = context,
                callback = callback,
                title = context.getString(R.string.text_qr_found),
                message = "Name: ${value.name.formattedName}",
                function = positiveFunction
            )
            (context as Activity).runOnUiThread {
                builder.create().show()
            }
        }

        private fun askToSendEmail(context: Context, callback: () -> Unit, email: Barcode.Email) {

            // Uri.fromParts builds the mailto URI and encodes the address, while the subject and
            // body go in as standard extras.
            val positiveFunction: () -> Unit = {
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.fromParts("mailto", email.address, null)
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, email.subject)
                emailIntent.putExtra(Intent.EXTRA_TEXT, email.body)
                (context as Activity).startActivityForResult(emailIntent, ACTION_EMAIL_CALLBACK)
            }

            val builder = getAlertDialogBuilder(
                context = context,
                callback = callback,
                title = context.getString(R.string.text_qr_found),
                message = "mailto: ${email.address}",
                function = positiveFunction
            )
            (context as Activity).runOnUiThread {
                builder.create().show()
            }
        }

        private fun askToSendSms(context: Context, callback: () -> Unit, value: Barcode.Sms) {

            // The smsto URI carries the recipient, and the sms_body extra pre-fills the message
            // text.
            val positiveFunction: () -> Unit = {
                val smsIntent = Intent(Intent.ACTION_SENDTO)
                smsIntent.data = Uri.fromParts("smsto", value.phoneNumber, null)
                smsIntent.putExtra("sms_body", value.message)
                (context as Activity).startActivityForResult(smsIntent, ACTION_SMS_CALLBACK)
            }

            val builder = getAlertDialogBuilder(
                context = context,
                callback = callback,
                title = context.getString(R.string.text_qr_found),
                message = "smsto: ${value.phoneNumber}: ${value.message}",
                function = positiveFunction
            )
            (context as Activity).runOnUiThread {
                builder.create().show()
            }
        }

        private fun askToOpenProduct(context: Context, callback: () -> Unit, value: String?, type: Int) {

            // Books and products open the same screen. The value always travels as isbn_code, and
            // the type extra (601 or 701) tells the two cases apart. This uses startActivity, so
            // no result comes back.
            val positiveFunction: () -> Unit = {
                val intent = Intent(context, RecognitionIsbnActivity::class.java)
                intent.putExtra("isbn_code", value)
                intent.putExtra("RECOGNITION_TYPE", type)
                context.startActivity(intent)
            }

            val builder = getAlertDialogBuilder(
                context = context,
                callback = callback,
                title = context.getString(R.string.text_qr_found),
                message = value,
                function = positiveFunction
            )
            (context as Activity).runOnUiThread {
                builder.create().show()
            }
        }

        private fun askToOpenText(context: Context, callback: () -> Unit, text: String?) {

            // The text screen gets the raw content unchanged under qr_content.
            val positiveFunction = {
                val intent = Intent(context, QRTextActivity::class.java)
                intent.putExtra("qr_content", text)
                context.startActivity(intent)
            }

            val builder = getAlertDialogBuilder(
                context = context,
                callback = callback,
                title = context.getString(R.string.text_qr_found),
                message = text,
                function = positiveFunction
            )
            (context as Activity).runOnUiThread {
                builder.create().show()
            }
        }

        private fun askToOpenUrl(context: Context, callback: () -> Unit, title: String?, url: String?) {

            // The URL goes to an in-app web view rather than an external browser, and no result is
            // requested.
            val positiveButtonFunction: () -> Unit = {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("web_view_url_intent", url)
                context.startActivity(intent)
            }

            val builder = getAlertDialogBuilder(
                context = context,
                callback = callback,
                title = context.getString(R.string.text_qr_found),
                message = url,
                function = positiveButtonFunction
            )
            (context as Activity).runOnUiThread {
                builder.create().show()
            }
        }

        private fun askToConnectToWiFi(context: Context, callback: () -> Unit, config: Barcode.WiFi) {

            // The SSID is wrapped in literal double quotes, so Home becomes "Home", which is how
            // WifiConfiguration marks an ASCII name. The code then turns Wi-Fi on, adds the
            // network, enables it with disableOthers set to true, and asks to reconnect.
            val positiveButtonFunction: () -> Unit = {
                val conf = WifiConfiguration()
                conf.SSID = String.format("\"%s\"", config.ssid)
                if (config.password.isNullOrEmpty()) {
                    // A null or empty password is treated as an open network, so only key
                    // management NONE is set and no key is stored.
                    conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                } else {
                    // A non-empty password becomes a quoted WPA pre-shared key, in the same format
                    // as the SSID.
                    conf.preSharedKey = String.format("\"%s\"", config.password)
                }
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                wifiManager.isWifiEnabled = true
                val netId = wifiManager.addNetwork(conf)
                wifiManager.enableNetwork(netId, true)
                wifiManager.reconnect()
            }

            val builder = getAlertDialogBuilder(
                context = context,
                callback = callback,
                title = context.getString(R.string.text_qr_found),
                message = config.ssid,
                function = positiveButtonFunction
            )
            (context as Activity).runOnUiThread {
                builder.create().show()
            }
        }

        /**
         * FAX maps to TYPE_OTHER_FAX, and any code not listed here, including unknown ones, falls
         * back to TYPE_OTHER.
         */
        private fun toContactPhoneType(type: Int): Int = when (type) {
            Barcode.Phone.WORK -> ContactsContract.CommonDataKinds.Phone.TYPE_WORK
            Barcode.Phone.HOME -> ContactsContract.CommonDataKinds.Phone.TYPE_HOME
            Barcode.Phone.FAX -> ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX
            Barcode.Phone.MOBILE -> ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
            else -> ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
        }

        /**
         * Only WORK and HOME have direct matches; every other email type becomes TYPE_OTHER.
         */
        private fun toContactEmailType(type: Int): Int = when (type) {
            Barcode.Email.WORK -> ContactsContract.CommonDataKinds.Email.TYPE_WORK
            Barcode.Email.HOME -> ContactsContract.CommonDataKinds.Email.TYPE_HOME
            else -> ContactsContract.CommonDataKinds.Email.TYPE_OTHER
        }

        /**
         * The button labels default to string resources read from the given context. Callers pass
         * only the title, the message and the positive action.
         */
        private fun getAlertDialogBuilder(
            context: Context,
            callback: () -> Unit,
            title: String?,
            message: String?,
            function: () -> Unit,
            positiveButtonText: String = context.getString(R.string.text_more),
            negativeButtonText: String = context.getString(R.string.text_cancel)
        ): AlertDialog.Builder {

            val builder = AlertDialog.Builder(context)
            // The negative button calls cancel() rather than dismiss(), so it goes through the
            // same cancel listener as the back key or an outside tap. The callback therefore runs
            // once on every cancelling path.
            builder.setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setOnCancelListener { callback() }
                .setNegativeButton(negativeButtonText) { dialogInterface, i ->
                    dialogInterface.cancel()
                }
                .setPositiveButton(positiveButtonText, { dialog, which ->
                    function()
                    // The positive action runs before the callback, so any activity it launches is
                    // already requested when the caller resumes.
                    callback()
                })
            // The builder is returned unbuilt, so each helper can create and show the dialog on
            // the UI thread.
            return builder
        }
    }
}
