/*
 * Encodes the text passed under QR_CODE_TEXT_INTENT_KEY as a 200 by 200 QR code, shows it in an
 * image view and keeps a bitmap for saving. The options menu either saves that bitmap to the
 * gallery or starts a share intent built from the image view. Saving first checks storage
 * permission. If permission is missing, it is requested, and onRequestPermissionsResult checks
 * again before calling saveBitmapToGallery. Each outcome is reported in a snackbar on the toolbar,
 * offset by the status bar height.
 */
package com.evmeria.camfind.ui.qrcode

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.evmeria.camfind.R
import com.evmeria.camfind.utils.ShareUtil
import com.evmeria.camfind.utils.SnackBarHelper
import com.evmeria.camfind.utils.saveToGallery

class QRCodeActivity : AppCompatActivity() {
    /**
     * Request code sent along with the storage permission request.
     */
    private val REQUEST_EXTERNAL_STORAGE = 1
    private val PERMISSIONS_STORAGE = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Stays unset if encoding throws, which is why saveBitmapToGallery tests isInitialized before
     * using it.
     */
    private lateinit var bitmap: Bitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        try {
            // A WriterException from encoding is only logged, so the image view stays empty and
            // bitmap stays uninitialized.
            val bitMatrix = MultiFormatWriter().encode(
                intent.getStringExtra(QR_CODE_TEXT_INTENT_KEY),
                BarcodeFormat.QR_CODE,
                200,
                200
            )
            findViewById<ImageView>(R.id.qr_code).setImageBitmap(BarcodeEncoder().createBitmap(bitMatrix))
            // The bitmap kept for saving is a separate object built from the same matrix as the
            // one on screen.
            bitmap = BarcodeEncoder().createBitmap(bitMatrix)

        } catch (e: WriterException) {
            e.printStackTrace()
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.qr_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.save_qr -> {
                requestSaveToGallery()
                true
            }

            R.id.share_qr -> {
                // Sharing takes the image from the view, not from the bitmap field.
                startActivity(ShareUtil.getSharingImage(findViewById<ImageView>(R.id.qr_code)))
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun requestSaveToGallery() {

        // Only write permission is checked here, although both read and write are in the requested
        // set.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // We don't have permission to save it to Gallery, ask the user.
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS_STORAGE,
                REQUEST_EXTERNAL_STORAGE
            )
        } else {
            // We have permission to save it to gallery, do it :)
            saveBitmapToGallery()
        }
    }

    private fun saveBitmapToGallery() {
        // Whether no bitmap exists or saveToGallery returns false, the same failure snackbar is
        // shown.
        if (::bitmap.isInitialized && saveToGallery(bitmap)) {
            SnackBarHelper.showSuccess(
                findViewById<Toolbar>(R.id.toolbar),
                getString(R.string.text_image_saved),
                Snackbar.LENGTH_SHORT,
                getStatusBarHeight()
            )
        } else SnackBarHelper.show(
            findViewById<Toolbar>(R.id.toolbar),
            getString(R.string.text_save_failed),
            Snackbar.LENGTH_SHORT,
            getStatusBarHeight()
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Reads the current permission state rather than grantResults, so saving goes ahead
        // whenever write access is held by now.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            saveBitmapToGallery()
        } else {
            SnackBarHelper.show(
                findViewById<Toolbar>(R.id.toolbar),
                getString(R.string.text_permission_denied),
                Snackbar.LENGTH_SHORT,
                getStatusBarHeight()
            )
        }

    }


    // A method to find height of the status bar
    private fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform's status_bar_height dimen by name; if it is not found, the id is 0
        // and the height stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

}
