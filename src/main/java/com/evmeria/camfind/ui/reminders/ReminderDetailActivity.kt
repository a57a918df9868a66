/*
 * Shows one reminder taken from the launching intent and lets the user edit it, delete it or act
 * on it. onCreate fills the screen through setReminderUi, which also seeds ReminderViewModel with
 * the reminder's time, type and ids. The date picker and the update button then send new values
 * back through that view model. Edit mode is the enabled state of description: the popup menu's
 * edit item turns it on and swaps expand and show_result for update, and update turns it off
 * again. show_result opens either the post or the recognition screen, depending on reminder_type.
 */
package com.evmeria.camfind.ui.reminders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.evmeria.camfind.R
import com.evmeria.camfind.model.CamFindReminder
import com.evmeria.camfind.ui.main.recognition.RecognitionImageActivity
import com.evmeria.camfind.ui.postactivity.PostActivity
import com.evmeria.camfind.utils.SnackBarHelper
import java.io.File
import java.io.Serializable
import java.net.URLDecoder
import kotlinx.android.synthetic.main.activity_reminder_detail.*
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Extra key that openCreateReminderDetailActivity writes and reminderDetail reads back, so the two
 * must stay the same.
 */
const val REMINDER_INTENT_KEY = "reminder"

class ReminderDetailActivity : AppCompatActivity() {
    /**
     * Read on first use, which is setReminderUi in onCreate; the cast throws if the extra is
     * missing or null, so this screen needs a reminder to open.
     */
    private val reminderDetail: CamFindReminder by lazy {
        intent.extras?.get(REMINDER_INTENT_KEY) as CamFindReminder
    }
    private lateinit var viewModel: ReminderViewModel
    /**
     * Mirrors whether the picker is showing; the two tap handlers flip it, and picking a date
     * clears it.
     */
    private var pickerIsDisplay = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminder_detail)
        setSupportActionBar(toolbar)
        // Must be assigned before setReminderUi, which writes into the view model's LiveData.
        viewModel = ViewModelProviders.of(this).get(ReminderViewModel::class.java)

        // Starts read-only; the enabled flag also serves as the edit-mode check used by the date
        // handlers.
        description.isEnabled = false

        setReminderUi(reminderDetail)
        val activity = this
        // mustBeOnFuture limits the choice to times after now.
        val singleDateAndTimePickerDialog =
            SingleDateAndTimePickerDialog.Builder(this)
                .title(getString(R.string.text_set_reminder))
                .mustBeOnFuture()
                .mainColor(resources.getColor(R.color.colorAccent))
                .listener { date ->
                    val dateTime = DateTime(date)
                    // Uses the same display pattern as setReminderUi, so a picked time looks the
                    // same as a loaded one.
                    reminders_date_time.text = dateTime.toString("EEE, MMM d, yyyy, h:mm a")
                    // The new time is kept only in the view model until update sends it.
                    viewModel.dateTime.value = dateTime
                    pickerIsDisplay = false

                }


        // Does nothing outside edit mode; a second tap while the picker is showing dismisses it
        // instead of opening it again.
        reminders_date_time.setOnClickListener {
            if (description.isEnabled) {
                if (pickerIsDisplay) {
                    singleDateAndTimePickerDialog.dismiss()
                } else {
                    singleDateAndTimePickerDialog.display()
                }
                pickerIsDisplay = !pickerIsDisplay
            }
        }

        // Same toggle as reminders_date_time, so tapping the label or the time behaves the same
        // way; both handlers share pickerIsDisplay.
        reminder_time_label.setOnClickListener {
            if (description.isEnabled) {
                if (pickerIsDisplay) {
                    singleDateAndTimePickerDialog.dismiss()
                } else {
                    singleDateAndTimePickerDialog.display()
                }
                pickerIsDisplay = !pickerIsDisplay
            }
        }

        expand.setOnClickListener {
            showMenu(it)
        }

        update.setOnClickListener {
            // Only the id and the current text are passed here; the time, type and ids come from
            // the view model values set by setReminderUi and the picker.
            viewModel.updateReminder(reminderDetail.id, description.text.toString())
            // The screen goes back to read-only right away, before isUpdated reports, so a failed
            // save shows only as the snackbar.
            description.isEnabled = false
            update.visibility = View.GONE
            expand.visibility = View.VISIBLE
            show_result.visibility = View.VISIBLE
        }
        // A failed update is told, so the edit shown is not taken as saved.
        viewModel.isUpdated.observe(this, Observer { updated ->
            if (!updated) SnackBarHelper.show(description, R.string.text_save_failed)
        })

        show_result.setOnClickListener {
            // Reminder types other than "post" and "camera" match no branch, so tapping does
            // nothing.
            when (reminderDetail.reminder_type) {
                "post" -> {
                    val intent = Intent(this, PostActivity::class.java)
                    intent.putExtra("postId", reminderDetail.post_id)
                    startActivity(intent)
                }
                "camera" -> {
                    // If post_image names a file on disk, the File itself is sent; otherwise the
                    // value is URL-decoded and sent as an image URL. With no image at all, the
                    // screen closes.
                    if (reminderDetail.post_image != null) {
                        if (File(reminderDetail.post_image).exists()) {
                            activity.startActivityForResult(
                                Intent(
                                    activity,
                                    RecognitionImageActivity::class.java
                                ).putExtra(
                                    "picture",
                                    File(reminderDetail.post_image) as Serializable
                                )
                                , 101
                            )
                        } else {
                            activity.startActivityForResult(
                                Intent(
                                    activity,
                                    RecognitionImageActivity::class.java
                                ).putExtra(
                                    "image_url",
                                    URLDecoder.decode(reminderDetail.post_image, "UTF-8")
                                ), 101
                            )
                        }
                    } else {
                        // Closes this screen, because onBackPressed here also calls finish.
                        activity.onBackPressed()
                    }
                }
            }
        }

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_black)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    /**
     * Anchored at the view that was tapped. Edit turns on edit mode, and delete asks the view
     * model to remove the reminder, then closes once isDeleted turns true.
     */
    private fun showMenu(v: View) {
        PopupMenu(this, v).run {
            val activity = this@ReminderDetailActivity
            setOnMenuItemClickListener { item ->
                when (item?.itemId) {
                    R.id.edit_reminder -> {
                        description.isEnabled = true
                        expand.visibility = View.GONE
                        show_result.visibility = View.GONE
                        update.visibility = View.VISIBLE
                    }
                    R.id.delete_reminder -> {
                        activity.viewModel.deleteReminderById(activity.reminderDetail.id)
                        // Each tap on delete adds another observer; only a true value finishes, so
                        // a false one leaves the screen open.
                        activity.viewModel.isDeleted.observe(activity, Observer
                        {
                            if (it) {
                                activity.finish()
                            }
                        })
                    }
                }
                // Returning true marks every item click as handled.
                true
            }
            menuInflater.inflate(R.menu.reminder_detail_menu, menu)
            show()
        }
    }

    private fun setReminderUi(reminder: CamFindReminder) {
        // Only "post" gets the show-result label; every other type gets the recognize label.
        if (reminder.reminder_type == "post") {
            show_result.text = getString(R.string.show_result)
        } else {
            show_result.text = getString(R.string.text_recognize)
        }
        show_result.visibility = View.VISIBLE

        Glide.with(this).load(reminder.post_image)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .into(image)

        // remind_at must match "yyyy-MM-dd HH:mm" (24-hour time); any other form makes
        // parseDateTime throw inside onCreate.
        val dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseDateTime(reminder.remind_at)
        reminders_date_time.text = dateTime.toString("EEE, MMM d, yyyy, h:mm a")
        viewModel.dateTime.value = dateTime
        // Kept for updateReminder, which sends the reminder's post or scoop again.
        viewModel.reminderType.value = reminder.reminder_type
        viewModel.reminderPostId.value = reminder.post_id
        // A null scoop_uid leaves reminderScoopId null.
        viewModel.reminderScoopId.value = reminder.scoop_uid?.toLong()

        // Set as EDITABLE so the text can be changed once edit mode enables the field.
        description.setText(reminder.content, TextView.BufferType.EDITABLE)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super, so this activity is finished even when super.onBackPressed does not
        // finish it.
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The close icon in the toolbar acts like back, which finishes the screen.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    companion object {
        /**
         * Although the parameter accepts null, reminderDetail casts the extra to a non-null type,
         * so callers must pass a real reminder.
         */
        fun openCreateReminderDetailActivity(reminder: CamFindReminder?, context: Context) {
            val intent = Intent(context, ReminderDetailActivity::class.java)
            intent.putExtra(REMINDER_INTENT_KEY, reminder)
            context.startActivity(intent)
        }
    }
}
