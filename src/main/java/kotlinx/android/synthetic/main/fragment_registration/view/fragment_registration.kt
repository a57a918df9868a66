// Generated code: the synthetic package that the Kotlin Android Extensions plugin makes from the
// layout fragment_registration: a property on View for each view id the app reads, typed as the
// view in the layout and found with findViewById.
package kotlinx.android.synthetic.main.fragment_registration.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.evmeria.camfind.R

val View.back: ImageView
    get() = findViewById(R.id.back)

val View.button_facebook: Button
    get() = findViewById(R.id.button_facebook)

val View.button_sign_up: Button
    get() = findViewById(R.id.button_sign_up)

val View.button_twitter: Button
    get() = findViewById(R.id.button_twitter)

val View.login: TextView
    get() = findViewById(R.id.login)

val View.privacy_policy_text: TextView
    get() = findViewById(R.id.privacy_policy_text)

val View.term_text: TextView
    get() = findViewById(R.id.term_text)
