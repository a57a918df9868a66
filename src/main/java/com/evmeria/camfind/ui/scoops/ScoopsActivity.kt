/*
 * Shows one image passed in the launch intent and lets the user save it under a typed name, rename
 * it, attach a reminder or open recognition. The intent's "fun" extra decides whether the save
 * button creates or renames. Creating and renaming go through the view model, whose LiveData flags
 * show the "saved" banner and schedule a delayed close. The reminder path inserts a hidden scoop
 * directly through the Room DAO on an IO thread. One Handler holds the delayed hide runnables,
 * which are cleared on back so none runs after the screen closes.
 */
package com.evmeria.camfind.ui.scoops

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.room.Room
import com.bumptech.glide.Glide
import com.evmeria.camfind.R
import com.evmeria.camfind.injection.ViewModelFactory
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.model.database.CamFindScoopsDao
import com.evmeria.camfind.ui.login.BenefitsActivity
import com.evmeria.camfind.ui.main.recognition.RecognitionImageActivity
import com.evmeria.camfind.ui.reminders.CreateReminderActivity
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.animateHideToTop
import com.evmeria.camfind.utils.animateShowFromTop
import com.evmeria.camfind.utils.getPrivateFolderPath
import com.evmeria.camfind.utils.hideKeyboard
import com.evmeria.camfind.utils.saveToPrivateStorage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class ScoopsActivity : AppCompatActivity() {
    lateinit var camFindScoopsDao: CamFindScoopsDao
    private lateinit var viewModel: ScoopsActivityViewModel

    /**
     * Read lazily from the extras on first use; the cast throws if the extra is missing, so the
     * activity must be started with a File under IMAGE_SCOOPS_INTENT_KEY.
     */
    private val imageFile: File by lazy { (intent.extras?.get(IMAGE_SCOOPS_INTENT_KEY)) as File }
    /**
     * Expected to be "Rename" or "Create"; with any other value, the save button only disables and
     * re-enables itself.
     */
    private val function: String by lazy { (intent.extras?.get(IMAGE_SCOOPS_FUN)) as String }
    private val handler = Handler()
    /**
     * Posted 4000 ms after an error is shown, to slide the error banner back out.
     */
    private val hideErrorRunnable = Runnable {
        runOnUiThread {
            animateHideToTop(findViewById<TextView>(R.id.error))
        }
    }
    /**
     * Hides the saved banner and then leaves the screen, so a successful create or rename closes
     * the activity 4 s later.
     */
    private val hideSavedRunnable = Runnable {
        runOnUiThread {
            animateHideToTop(findViewById<TextView>(R.id.saved_text))
            onBackPressed()
        }
    }

    /**
     * Receives the row id returned by the hidden insert and opens the reminder screen with that id
     * and the image path.
     */
    private val callback = object : ApiCallBack<Long>() {
        override fun onResponse(response: Long) {
            CreateReminderActivity.openCreateRemindActivityByImage(response, imageFile.path, this@ScoopsActivity)
        }

        override fun onFailure(t: Throwable) {
            showError(t.localizedMessage ?: t.toString())
        }
    }

    /**
     * Cleared after the first successful insert, so a later save press cannot insert the same
     * image again.
     */
    private var fileNotSaved = true

    /**
     * Kept so that onDestroy can close the Room database opened in onCreate.
     */
    private var database: AppDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scoops)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        initiateViewModel()
        // Each instance builds its own Room handle on the "scoops" database and keeps it in
        // database so it can be closed on destroy.
        camFindScoopsDao = Room.databaseBuilder(
                application.applicationContext,
                AppDatabase::class.java, "scoops"
        ).build().also { database = it }.camFindScoopsDao()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The toolbar was set as the action bar just above, so supportActionBar is non-null here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_black)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        Glide.with(this)
                .load(imageFile)
                .into(findViewById<ImageView>(R.id.image))

        findViewById<AppCompatEditText>(R.id.image_name).setText(imageFile.name)
        // Reads the current name and disables the button for 500 ms to absorb double taps; checks
        // and database work happen in insertScoop or updateScoopPath.
        findViewById<Button>(R.id.save_button).setOnClickListener {
            val name = findViewById<AppCompatEditText>(R.id.image_name).text.toString()
            findViewById<Button>(R.id.save_button).isEnabled = false
            when (function) {
                "Rename" -> {//rename
                    updateScoopPath(imageFile.path, name)
                }
                "Create" -> { //create
                    insertScoop(name)
                }
            }
            findViewById<Button>(R.id.save_button).postDelayed({ findViewById<Button>(R.id.save_button).isEnabled = true }, 500)
        }
        findViewById<ImageView>(R.id.reminder).setOnClickListener {
            // A userId of 0 means no signed-in user; such users go to the benefits screen on page
            // 6 instead of creating a reminder.
            if (SharedPreferencesHelper.userId == 0L)
                startActivity(Intent(this, BenefitsActivity::class.java).apply {
                    putExtra("page_benefits", 6)
                })
            else
                insertHiddenScoopToDatabase(Scoop(userId = SharedPreferencesHelper.userId,
                        scoopName = imageFile.name,
                        scoopFolderId = -3L,
                        imagePath = imageFile.path,
                        imageName = imageFile.name), callback)
        }
        findViewById<Button>(R.id.recognize_button).setOnClickListener {
            openRecognitionActivity()
        }
    }

    private fun initiateViewModel() {
        viewModel = ViewModelProviders.of(this, ViewModelFactory(application)).get(ScoopsActivityViewModel::class.java)
        // Runs when the view model reports a finished insert; only then is the image copied into
        // private storage under the typed name, the banner shown and the close scheduled.
        viewModel.scoopInserting.observe(this, Observer {
            if (it) {
                imageFile.saveToPrivateStorage(findViewById<AppCompatEditText>(R.id.image_name).text.toString())
                animateShowFromTop(findViewById<TextView>(R.id.saved_text))
                handler.postDelayed(hideSavedRunnable, 4000L)
                fileNotSaved = false
            }
        })
        // Shows the same banner and schedules the same delayed close for a rename, without copying
        // any file.
        viewModel.scoopUpdating.observe(this, Observer {
            if (it) {
                animateShowFromTop(findViewById<TextView>(R.id.saved_text))
                handler.postDelayed(hideSavedRunnable, 4000L)
            }
        })
    }

    /**
     * Checks run in this order: a guest goes to benefits page 7, a save after a success is
     * ignored, and an empty or existing name shows an error. Otherwise it inserts a scoop with
     * folder id -1 and the path the copy will have, e.g. "cat.jpg" gives privateFolder/cat.jpg.
     */
    private fun insertScoop(fileName: String) {
        if (SharedPreferencesHelper.userId == 0L) {
            startActivity(Intent(this, BenefitsActivity::class.java).apply {
                putExtra("page_benefits", 7)
            })
        } else if (fileNotSaved) {
            if (fileName.isEmpty())
                showError(getString(R.string.error_empty_file_name))
            else {
                if (File(getPrivateFolderPath(), fileName).exists())
                    showError(getString(R.string.error_already_exist))
                else
                    viewModel.insertScoopToDatabase(Scoop(0L,
                            SharedPreferencesHelper.userId,
                            "private",
                            -1L,
                            File(getPrivateFolderPath(), fileName).path,
                            fileName))
            }
        }
    }

    /**
     * Removing the pending hide first restarts the 4 s timer, so a new error stays visible for its
     * full time.
     */
    private fun showError(errorText: String) {
        findViewById<TextView>(R.id.error).text = errorText
        handler.removeCallbacks(hideErrorRunnable)
        animateShowFromTop(findViewById<TextView>(R.id.error))
        handler.postDelayed(hideErrorRunnable, 4000L)
    }

    /**
     * value is the current file path; keeping the same name skips the clash check and still
     * reaches the view model.
     */
    private fun updateScoopPath(value: String, fileName: String) {
        if (fileName.isNotEmpty()) {
            // As on create, a name already kept in the folder is refused, so no file is replaced.
            if (fileName != File(value).name && File(File(value).parent, fileName).exists())
                showError(getString(R.string.error_already_exist))
            else
                viewModel.updateScoopPath(value, fileName)
        } else if (fileName.isEmpty())
            showError(getString(R.string.error_empty_file_name))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Clears the pending runnables so none runs after closing, in particular hideSavedRunnable,
     * which would call onBackPressed again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        clearRunnable()
        finish()
    }

    private fun clearRunnable() {
        handler.removeCallbacks(hideErrorRunnable)
        handler.removeCallbacks(hideSavedRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, keeping the keyboard hidden as the soft input mode
        // set in onCreate requests.
        findViewById<AppCompatEditText>(R.id.image_name).hideKeyboard()
    }

    override fun onDestroy() {
        database?.close()
        super.onDestroy()
    }

    private fun openRecognitionActivity() {
        // The image's absolute path serves as the shared-element name for the transition into
        // recognition.
        findViewById<ImageView>(R.id.image).transitionName = imageFile.absolutePath
        startActivityForResult(
                Intent(this, RecognitionImageActivity::class.java)
                        .putExtra("picture", imageFile),
                101,
                ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                        findViewById<ImageView>(R.id.image),
                        findViewById<ImageView>(R.id.image).transitionName).toBundle()
        )
        // This screen closes as soon as recognition is started.
        finish()
    }

    /**
     * Runs the DAO insert on an IO thread and delivers the returned id, or the error, to back on
     * the main thread.
     */
    fun insertHiddenScoopToDatabase(value: Scoop, back: ApiCallBack<Long>) {
        Observable.fromCallable { camFindScoopsDao.insert(value) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    back.onResponse(it)
                }, {
                    back.onFailure(it)
                })

    }
}
