/*
 * Creates a reminder tied either to a post or to a camera scoop, depending on the type extra.
 * onCreate copies the type and the matching id into ReminderViewModel and loads the image with
 * Glide. It also sets up a future-only date and time picker, whose choice goes to both the label
 * and the view model's dateTime. Save passes the description text to createRemind, and the screen
 * finishes once isCreated emits true. The companion launchers build the intent with the keys from
 * CreateReminderActivityKt.
 */
package com.evmeria.camfind.ui.reminders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.material.textfield.TextInputEditText
import com.evmeria.camfind.R
import org.joda.time.DateTime
import java.util.Date

class CreateReminderActivity : AppCompatActivity() {

    private var pickerIsDisplay = false
    private lateinit var viewModel: ReminderViewModel

    /**
     * The cast to a non-null String throws if the type extra is missing; it is read on first use
     * in onCreate.
     */
    private val reminderType: String by lazy { intent.extras?.get(REMINDER_TYPE_INTENT_KEY) as String}

    private val reminderImageUri: String? by lazy { intent.extras?.get(REMINDER_IMAGE_URI_INTENT_KEY) as String? }

    /**
     * Nullable casts, so a missing extra gives null; the post launcher can also store a null Long
     * here.
     */
    private val reminderPostId: Long? by lazy { intent.extras?.get(POST_ID_INTENT_KEY) as Long? }
    private val reminderScoopId: Long? by lazy { intent.extras?.get(SCOOP_ID_INTENT_KEY) as Long? }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_reminder)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        viewModel = ViewModelProviders.of(this).get(ReminderViewModel::class.java)

        viewModel.reminderType.value = reminderType
        // Only the id that matches the type reaches the view model; any other type string sets
        // neither id.
        when (reminderType){
            REMINDER_BY_POST -> viewModel.reminderPostId.value = reminderPostId
            REMINDER_BY_CAMERA -> viewModel.reminderScoopId.value = reminderScoopId
        }

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_black)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        Glide.with( this ).load( reminderImageUri ).into( findViewById<ImageView>(R.id.image) )

        // mustBeOnFuture keeps the user from picking a past time.
        val builder = SingleDateAndTimePickerDialog.Builder(this)
            .title(getString(R.string.text_set_reminder))
            .mustBeOnFuture()
            .mainColor(resources.getColor(R.color.colorAccent))
            .listener { date: Date? ->
                var dateTime = DateTime(date)
                // Formats as weekday, short month, day, year and 12-hour time with AM or PM.
                findViewById<TextView>(R.id.reminders_date_time).text = dateTime.toString("EEE, MMM d, yyyy, h:mm a")
                viewModel.dateTime.value = dateTime
                // Clears the shared flag so the next tap on either view opens the picker again.
                pickerIsDisplay = false
            }

        findViewById<Button>(R.id.save).setOnClickListener {
            viewModel.createRemind(findViewById<TextInputEditText>(R.id.description).text.toString())
        }

        // Both views share pickerIsDisplay, so either one closes a picker the other opened. The
        // flag changes on these taps and is cleared when a date is picked.
        findViewById<TextView>(R.id.reminders_date_time).setOnClickListener {
            if (pickerIsDisplay) builder.dismiss()
            else builder.display()
            pickerIsDisplay = !pickerIsDisplay
        }

        findViewById<TextView>(R.id.reminder_time_label).setOnClickListener {
            if (pickerIsDisplay) builder.dismiss()
            else builder.display()
            pickerIsDisplay = !pickerIsDisplay
        }

        // Only a true value closes the screen; false values are ignored.
        viewModel.isCreated.observe(this, Observer { created ->
            if(created) finish()
        })

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        /**
         * postId is nullable and is stored as given, so the activity's reminderPostId can read
         * null.
         */
        fun openCreateRemindActivityByPost( postId: Long?,post_image_url: String?, context: Context){
            val intent = Intent( context, CreateReminderActivity::class.java)
            intent.putExtra( REMINDER_TYPE_INTENT_KEY, REMINDER_BY_POST)
            intent.putExtra( POST_ID_INTENT_KEY, postId)
            intent.putExtra( REMINDER_IMAGE_URI_INTENT_KEY, post_image_url)
            context.startActivity( intent )
        }

        /**
         * Builds the same intent as openCreateRemindActivityByScoop: camera type, scoop id and
         * image url.
         */
        fun openCreateRemindActivityByImage( scoopId: Long, imageUrl: String?, context: Context){
            val intent = Intent( context, CreateReminderActivity::class.java)
            intent.putExtra( REMINDER_TYPE_INTENT_KEY, REMINDER_BY_CAMERA)
            intent.putExtra( SCOOP_ID_INTENT_KEY, scoopId)
            intent.putExtra( REMINDER_IMAGE_URI_INTENT_KEY, imageUrl)
            context.startActivity( intent )
        }

        fun openCreateRemindActivityByScoop( scoopId: Long, post_image_url: String?, context: Context){
            val intent = Intent( context, CreateReminderActivity::class.java)
            intent.putExtra( REMINDER_TYPE_INTENT_KEY, REMINDER_BY_CAMERA)
            intent.putExtra( SCOOP_ID_INTENT_KEY, scoopId)
            intent.putExtra( REMINDER_IMAGE_URI_INTENT_KEY, post_image_url)
            context.startActivity( intent )
        }
    }

}
