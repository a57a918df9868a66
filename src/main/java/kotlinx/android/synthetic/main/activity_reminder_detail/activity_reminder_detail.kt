// Generated code: the synthetic package that the Kotlin Android Extensions plugin makes from the
// layout activity_reminder_detail: a property on Activity and Fragment for each view id the app
// reads, typed as the view in the layout and found with findViewById.
package kotlinx.android.synthetic.main.activity_reminder_detail

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.evmeria.camfind.R
import com.google.android.material.textfield.TextInputEditText

val Activity.description: TextInputEditText
    get() = findViewById(R.id.description)

val Activity.expand: ImageView
    get() = findViewById(R.id.expand)

val Activity.image: ImageView
    get() = findViewById(R.id.image)

val Activity.reminder_time_label: TextView
    get() = findViewById(R.id.reminder_time_label)

val Activity.reminders_date_time: TextView
    get() = findViewById(R.id.reminders_date_time)

val Activity.show_result: Button
    get() = findViewById(R.id.show_result)

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

val Activity.update: Button
    get() = findViewById(R.id.update)

val Fragment.description: TextInputEditText
    get() = view!!.findViewById(R.id.description)

val Fragment.expand: ImageView
    get() = view!!.findViewById(R.id.expand)

val Fragment.image: ImageView
    get() = view!!.findViewById(R.id.image)

val Fragment.reminder_time_label: TextView
    get() = view!!.findViewById(R.id.reminder_time_label)

val Fragment.reminders_date_time: TextView
    get() = view!!.findViewById(R.id.reminders_date_time)

val Fragment.show_result: Button
    get() = view!!.findViewById(R.id.show_result)

val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.update: Button
    get() = view!!.findViewById(R.id.update)
