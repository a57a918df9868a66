/*
 * Shows a list of notification records in a RecyclerView, with a layout chosen by each record's
 * notification_type string and a styled line of user name, content and relative age.
 * getItemViewType turns the type string into an integer code, and onCreateViewHolder inflates the
 * layout for that code. onBindViewHolder then fills the row: bold name, gray age from
 * getTimeFromCreated, unread marker, avatar and post images through Glide, and approve/decline
 * buttons for subscription requests that report back through the ListCallback. Every method reads
 * listNotifications by adapter position, and addList is the only method that grows it.
 */
package com.evmeria.camfind.ui.discovery

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evmeria.camfind.module.NetworkModule
import com.evmeria.camfind.R
import com.evmeria.camfind.model.CamFindNotification
import com.evmeria.camfind.ui.users.ProfilePageActivity
import com.evmeria.camfind.utils.ListCallback

import org.joda.time.DateTime

/**
 * Rows reach the caller through callback only for subscription approve/decline taps; avatar taps
 * start ProfilePageActivity directly from the clicked view's context.
 */
class NotificationAdapter(
    private val context: Context,
    val callback: ListCallback<CamFindNotification>
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /**
     * View-type codes; each is returned by getItemViewType for the matching type string and
     * selects a layout in onCreateViewHolder.
     */
    private val user_followed: Int = 10
    private val user_subscribe: Int = 11
    private val answer_approved: Int = 12
    private val reminder: Int = 13
    private val comment_created: Int = 14
    private val post_created: Int = 15
    private val addressed_in_comment: Int = 16
    private val user_unbanned: Int = 17
    private val user_banned: Int = 18


    /**
     * Header code, kept outside the 10–18 range so it cannot collide with a notification code;
     * rows of this type get no data bound.
     */
    private val HEADER: Int = 666
    /**
     * Backing list read by position in every bind and lookup, so its order is the on-screen order.
     */
    var listNotifications: ArrayList<CamFindNotification> = arrayListOf()

    override fun getItemCount(): Int {
        return listNotifications.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


    /**
     * On first load the passed list itself becomes the backing list, so the adapter holds the
     * caller's object rather than a copy, and the whole set is redrawn; later loads append and
     * report only the new range, e.g. 20 existing plus 10 new gives notifyItemRangeInserted(20,
     * 10).
     */
    fun addList(value: ArrayList<CamFindNotification>) {
        if (listNotifications.size == 0) {
            listNotifications = value
            notifyDataSetChanged()
        } else {
            listNotifications.addAll(value)
            notifyItemRangeInserted(
                listNotifications.size - value.size,
                value.size
            )
        }
    }

    /**
     * The four post-like codes and the fallback share the new-post layout, and banned and unbanned
     * share one layout, so binding code must tolerate these types sharing views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var mViewHolder: ViewHolder
        when {
            viewType == comment_created -> {
                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_notification_new_post, parent, false)
                mViewHolder = ViewHolder(view)
            }
            viewType == addressed_in_comment -> {
                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_notification_new_post, parent, false)
                mViewHolder = ViewHolder(view)
            }
            viewType == post_created -> {
                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_notification_new_post, parent, false)
                mViewHolder = ViewHolder(view)
            }
            viewType == answer_approved -> {
                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_notification_new_post, parent, false)
                mViewHolder = ViewHolder(view)
            }
            viewType == reminder -> {
                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_notification_reminder, parent, false)
                mViewHolder = ViewHolder(view)
            }
            viewType == user_followed -> {
                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_notification_user_followed, parent, false)
                mViewHolder = ViewHolder(view)
            }
            viewType == user_subscribe -> {
                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_notification_user_subscribe, parent, false)
                mViewHolder = ViewHolder(view)
            }
            viewType == user_banned -> {
                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_notification_user_banned, parent, false)
                mViewHolder = ViewHolder(view)
            }
            viewType == user_unbanned -> {
                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_notification_user_banned, parent, false)
                mViewHolder = ViewHolder(view)
            }
            viewType == HEADER -> {
                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_notification_header, parent, false)
                mViewHolder = ViewHolder(view)
            }
            else -> {
                val view: View =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_notification_new_post, parent, false)
                mViewHolder = ViewHolder(view)
            }
        }


        return mViewHolder
    }

    /**
     * Every non-header layout must contain a TextView with id text and an ImageView with id
     * new_post_label, because both are looked up with no null check.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (listNotifications[position].notification_type != "header") {
            // Age is whole seconds between now and created_at, e.g. a record made 90 500 ms ago
            // gives 90, which getTimeFromCreated shows as "1m ago".
            var mTimeDateTime = DateTime(listNotifications[position].created_at)
            var diff = (DateTime().millis - mTimeDateTime.millis) / 1000
            var mTime = getTimeFromCreated(diff)

            // for text and time
            var mString: String
            // The bold span runs from 0 to the name length and the gray span covers the last
            // mTime.length characters, e.g. "Ana liked your post 5m ago" is bold over 0–3 and gray
            // over the final 6 characters, whatever the content length.
            mString =
                listNotifications[position].user_name + " " + listNotifications[position].content_text + " " + mTime
            val mSpannableString: Spannable = SpannableString(mString)

            // text styling
            val mokoStyleSpan = StyleSpan(Typeface.BOLD)

            // Text Positions
            // Name (starts at index 0, ends at the user name length)
            mSpannableString.setSpan(
                mokoStyleSpan,
                0,
                listNotifications[position].user_name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // create ForegroundColorSpan
            val foregroundSpan = ForegroundColorSpan(Color.GRAY)
            // The start is counted back from the end, so the gray span stays on the age text even
            // when the name or content is empty.
            mSpannableString.setSpan(
                foregroundSpan,
                mString.length - (mTime.length),
                mString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            holder.itemView.findViewById<TextView>(R.id.text).setText(
                mSpannableString,
                TextView.BufferType.SPANNABLE
            )

            // Both branches set visibility because views are recycled; INVISIBLE keeps the
            // marker's space so the layout does not shift between read and unread rows.
            if (listNotifications[position].unread) {
                holder.itemView.findViewById<ImageView>(R.id.new_post_label).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.new_post_label).visibility =
                    View.INVISIBLE
            }


            // Reminder rows stop here and get no avatar click, images or request buttons.
            if (listNotifications[position].notification_type != "reminder") {

                // The listener reads listNotifications[position] when tapped, not when bound, and
                // for report_created rows it does nothing.
                holder.itemView.findViewById<ImageView>(R.id.user_icon).setOnClickListener {
                    if (listNotifications[position].notification_type != "report_created") {
                        it.context.startActivity(
                            Intent(
                                it.context,
                                ProfilePageActivity::class.java
                            ).putExtra(
                                "user_id", listNotifications[position].user_id
                            )
                        )
                    }

                }

                // for user icon
                if (listNotifications[position].user_avatar != null) {
                    // For report_created the app logo is shown instead of an avatar. Otherwise a
                    // value containing "http" is used as given, and any other value is built into
                    // an address through NetworkModule.serverUrl. A null avatar leaves whatever
                    // image the recycled view already had.
                    if (listNotifications[position].notification_type != "report_created") {
                        var user_icon: String

                        if (listNotifications[position].user_avatar!!.contains("http")) {
                            user_icon = listNotifications[position].user_avatar!!
                        } else {
                            user_icon =
                                NetworkModule.serverUrl("https://api.photo-lookup.example/${listNotifications[position].user_avatar}")
                        }

                        // The circle crop applies to avatars only, and DiskCacheStrategy.ALL
                        // caches both the source and the cropped result.
                        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context).load(
                            user_icon
                        )
                            .apply(
                                RequestOptions.circleCropTransform()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                        requestBuilder.into(holder.itemView.findViewById<ImageView>(R.id.user_icon))
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.user_icon)
                            .setImageResource(R.drawable.ic_app_logo)
                    }
                }

                // remove answer post image
                if (listNotifications[position].notification_type == "answer_approved") {
                    // This method never makes post_image visible again, but holders are recycled
                    // only among rows of the same view type, and answer_approved has its own code.
                    holder.itemView.findViewById<ImageView>(R.id.post_image).visibility = View.GONE
                }

                //for post image

                if (listNotifications[position].notification_type == "post_created" || listNotifications[position].notification_type == "comment_created"
                    || listNotifications[position].notification_type == "report_created" || listNotifications[position].notification_type == "bookmark_created"
                ) {
                    // report_created and bookmark_created have no code of their own and use the
                    // post_created layout, so post_image exists for all four types. The same
                    // "http" rule builds the address, with no transformation, and a null
                    // content_image leaves the view as it was.
                    if (listNotifications[position].content_image != null) {
                        var content_image: String

                        if (listNotifications[position].content_image!!.contains("http")) {
                            content_image = listNotifications[position].content_image!!
                        } else {
                            content_image =
                                NetworkModule.serverUrl("https://api.photo-lookup.example/${listNotifications[position].content_image}")
                        }
                        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context).load(
                            content_image
                        )
                        requestBuilder.into(holder.itemView.findViewById<ImageView>(R.id.post_image))
                    }

                }


                // Status "raw" shows both buttons and wires them to send "decline" or "approve"
                // with the row and position. "approved" shows only allow_request, and any other
                // status shows only decline_request. Those two branches set no listeners, so
                // listeners from an earlier "raw" binding stay on the recycled views.
                if (listNotifications[position].notification_type == "user_subscribe") {
                    if (listNotifications[position].status == "raw") {
                        holder.itemView.findViewById<ImageView>(R.id.decline_request).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.allow_request).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.decline_request).setOnClickListener {
                            callback.onItemClick(
                                listNotifications[position],
                                position,
                                "decline"
                            )
                        }
                        holder.itemView.findViewById<ImageView>(R.id.allow_request)
                            .setOnClickListener {
                                callback.onItemClick(
                                    listNotifications[position],
                                    position,
                                    "approve"
                                )
                            }

                    } else if (listNotifications[position].status == "approved") {
                        holder.itemView.findViewById<ImageView>(R.id.allow_request).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.decline_request).visibility =
                            View.GONE

                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.decline_request).visibility =
                            View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.allow_request).visibility =
                            View.GONE

                    }
                }

            }
        }

    }


    /**
     * Any type string not listed, including report_created and bookmark_created, falls through to
     * the post_created code.
     */
    override fun getItemViewType(position: Int): Int {

        var notificationType = listNotifications[position].notification_type

        when (notificationType) {
            "user_followed" -> return user_followed
            "user_subscribe" -> return user_subscribe
            "answer_approved" -> return answer_approved
            "reminder" -> return reminder
            "comment_created" -> return comment_created
            "post_created" -> return post_created
            "addressed_in_comment" -> return addressed_in_comment
            "user_banned" -> return user_banned
            "user_unbanned" -> return user_unbanned
            "header" -> return HEADER
        }

        return post_created

    }

    /**
     * Passes straight to the list, so an out-of-range value throws IndexOutOfBoundsException.
     */
    fun getItemByPosition(value: Int): CamFindNotification {
        return listNotifications[value]
    }

    /**
     * RecyclerView uses this id only when stable ids are enabled on the adapter.
     */
    override fun getItemId(position: Int): Long {
        return listNotifications[position].id
    }

    /**
     * Each branch truncates by integer division, e.g. 7 200 gives "2h ago", 100 000 gives 100 000
     * / 86 400 = 1 and "1d ago", and 31 536 000 gives "1y ago". A negative input, from a
     * created_at in the future, takes the first branch and shows something like "-5s ago".
     */
    private fun getTimeFromCreated(elapsedTime: Long): String {
        val mSimpleTime: String

        when {
            elapsedTime < 60 -> {
                mSimpleTime = "${elapsedTime}s ago"
            }
            elapsedTime in 60..3599 -> {
                mSimpleTime = (elapsedTime / 60).toString().plus("m ago")
            }

            elapsedTime in 3600..86399 -> {
                mSimpleTime = (elapsedTime / 60 / 60).toString().plus("h ago")
            }
            elapsedTime in 86400..31535999 -> {
                mSimpleTime = (elapsedTime / 24 / 60 / 60).toString().plus("d ago")
            }
            else -> {
                mSimpleTime = (elapsedTime / 365 / 24 / 60 / 60).toString().plus("y ago")
            }
        }
        return mSimpleTime
    }


}
