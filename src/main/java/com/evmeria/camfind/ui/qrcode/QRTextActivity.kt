/*
 * Shows the string passed in the intent under QR_CONTENT_TEXT_INTENT_KEY, under a toolbar without
 * a title whose up arrow acts like back.
 */
package com.evmeria.camfind.ui.qrcode

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evmeria.camfind.R

/**
 * Shows the plain text that a scanned code holds, selectable so it can be copied.
 */
class QRTextActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_text)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // setSupportActionBar must come first, because supportActionBar would otherwise be null
        // and these !! calls would throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // If the extra is missing, getStringExtra gives null and the text view shows nothing.
        findViewById<TextView>(R.id.qr_text).text = intent.getStringExtra(QR_CONTENT_TEXT_INTENT_KEY)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
