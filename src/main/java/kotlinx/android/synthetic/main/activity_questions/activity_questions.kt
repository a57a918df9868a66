// Generated code: the synthetic package that the Kotlin Android Extensions plugin makes from the
// layout activity_questions: a property on Activity and Fragment for each view id the app reads,
// typed as the view in the layout and found with findViewById.
package kotlinx.android.synthetic.main.activity_questions

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R

val Activity.move_to_collection: TextView
    get() = findViewById(R.id.move_to_collection)

val Activity.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)

val Fragment.move_to_collection: TextView
    get() = view!!.findViewById(R.id.move_to_collection)

val Fragment.recyclerView: RecyclerView
    get() = view!!.findViewById(R.id.recyclerView)
