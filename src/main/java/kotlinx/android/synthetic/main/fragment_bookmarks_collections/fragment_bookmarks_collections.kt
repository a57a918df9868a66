// Generated code: the synthetic package that the Kotlin Android Extensions plugin makes from the
// layout fragment_bookmarks_collections: a property on Activity and Fragment for each view id the
// app reads, typed as the view in the layout and found with findViewById.
package kotlinx.android.synthetic.main.fragment_bookmarks_collections

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.R

val Activity.collection_list: RecyclerView
    get() = findViewById(R.id.collection_list)

val Fragment.collection_list: RecyclerView
    get() = view!!.findViewById(R.id.collection_list)
