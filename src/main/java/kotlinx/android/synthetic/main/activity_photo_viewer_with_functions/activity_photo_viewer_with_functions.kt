// Generated code: the synthetic package that the Kotlin Android Extensions plugin makes from the
// layout activity_photo_viewer_with_functions: a property on Activity and Fragment for each view
// id the app reads, typed as the view in the layout and found with findViewById.
package kotlinx.android.synthetic.main.activity_photo_viewer_with_functions

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.evmeria.camfind.R
import com.evmeria.camfind.utils.PhotoViewPager

val Activity.button_close: ImageView
    get() = findViewById(R.id.button_close)

val Activity.expand: ImageView
    get() = findViewById(R.id.expand)

val Activity.recognize_button: Button
    get() = findViewById(R.id.recognize_button)

val Activity.reminder: ImageView
    get() = findViewById(R.id.reminder)

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

val Activity.view_pager: PhotoViewPager
    get() = findViewById(R.id.view_pager)

val Fragment.button_close: ImageView
    get() = view!!.findViewById(R.id.button_close)

val Fragment.expand: ImageView
    get() = view!!.findViewById(R.id.expand)

val Fragment.recognize_button: Button
    get() = view!!.findViewById(R.id.recognize_button)

val Fragment.reminder: ImageView
    get() = view!!.findViewById(R.id.reminder)

val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.view_pager: PhotoViewPager
    get() = view!!.findViewById(R.id.view_pager)
