// Generated code: the synthetic package that the Kotlin Android Extensions plugin makes from the
// layout fragment_registration: a property on Activity and Fragment for each view id the app
// reads, typed as the view in the layout and found with findViewById.
package kotlinx.android.synthetic.main.fragment_registration

import android.app.Activity
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evmeria.camfind.R
import com.google.android.material.textfield.TextInputLayout

val Activity.email_edit: TextInputLayout
    get() = findViewById(R.id.email_edit)

val Activity.email_edit_text: AppCompatEditText
    get() = findViewById(R.id.email_edit_text)

val Activity.name_edit_text: AppCompatEditText
    get() = findViewById(R.id.name_edit_text)

val Activity.pass_edit: TextInputLayout
    get() = findViewById(R.id.pass_edit)

val Activity.pass_edit_text: AppCompatEditText
    get() = findViewById(R.id.pass_edit_text)

val Activity.root: ConstraintLayout
    get() = findViewById(R.id.root)

val Activity.term_and_privacy_check: CheckBox
    get() = findViewById(R.id.term_and_privacy_check)

val Fragment.email_edit: TextInputLayout
    get() = view!!.findViewById(R.id.email_edit)

val Fragment.email_edit_text: AppCompatEditText
    get() = view!!.findViewById(R.id.email_edit_text)

val Fragment.name_edit_text: AppCompatEditText
    get() = view!!.findViewById(R.id.name_edit_text)

val Fragment.pass_edit: TextInputLayout
    get() = view!!.findViewById(R.id.pass_edit)

val Fragment.pass_edit_text: AppCompatEditText
    get() = view!!.findViewById(R.id.pass_edit_text)

val Fragment.root: ConstraintLayout
    get() = view!!.findViewById(R.id.root)

val Fragment.term_and_privacy_check: CheckBox
    get() = view!!.findViewById(R.id.term_and_privacy_check)
