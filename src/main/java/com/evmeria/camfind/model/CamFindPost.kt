/*
 * Defines a post model that can be passed between Android components through a Parcel, using
 * hand-written serialization. writeToParcel and Creator.createFromParcel must match exactly in
 * field order and encoding. Each nullable number, boolean or nested object is preceded by an int
 * presence flag: 0 for null, 1 for present. Each nullable list gets a flag, then its size, then
 * its elements, each written by the element type's own writeToParcel. Strings are written directly
 * because Parcel encodes null strings itself, so any added or reordered property must change both
 * methods the same way.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable

/**
 * createFromParcel calls this constructor by position, so the property order here is the order its
 * read expressions must follow. is_post_bookmarked has a default but comes before web_results, so
 * positional callers still pass it explicitly.
 */
data class CamFindPost (
    val bookmarks_count: Int?,
    val category: String?,
    val comments_count: Int?,
    val content: String?,
    val created_at: String?,
    val custom_link: CustomLink?,
    val custom_location: CustomLocation?,
    val id: Long,
    val image_height: Int?,
    val image_url: String?,
    val image_width: Int?,
    val is_question: Boolean?,
    val keywords: List<Keyword>?,
    val movies: List<Movie>?,
    val question_status: String?,
    val related_images: List<RelatedImage>?,
    val saved_posts: List<SavedPost>?,
    val search_result: String?,
    val setting: Setting?,
    val similar_items: List<SimilarItem>?,
    val source_link: String?,
    val status: String?,
    var user_avatar: String?,

    val user_id: Long?,
    val username: String?,
    val views_count: Int?,

    var is_post_bookmarked: Boolean = false,
    val web_results: List<WebResult>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CamFindPost> = Creator()
    }

    /**
     * Each read consumes bytes in the same sequence writeToParcel wrote them, so a single
     * mismatched read shifts every later field.
     */
    class Creator : Parcelable.Creator<CamFindPost> {
        override fun createFromParcel(parcel: Parcel): CamFindPost {
            // Each `readInt() == 0` check consumes the presence flag, and only a nonzero flag
            // triggers the value read. For example, bookmarks_count = 5 is written as 1 then 5 and
            // reads back as 5. A null bookmarks_count is written as a single 0, so nothing more is
            // read for that field.
            return CamFindPost(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CustomLink.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CustomLocation.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt().let { n ->
                    ArrayList<Keyword>(n).apply {
                        // The loop runs n times, where n is the size read just before the list. An
                        // empty list is written as flag 1 and size 0, so it comes back as an empty
                        // list rather than null.
                        repeat(n) {
                            add(Keyword.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { n ->
                    ArrayList<Movie>(n).apply {
                        repeat(n) {
                            add(Movie.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { n ->
                    ArrayList<RelatedImage>(n).apply {
                        repeat(n) {
                            add(RelatedImage.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt().let { n ->
                    ArrayList<SavedPost>(n).apply {
                        repeat(n) {
                            add(SavedPost.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else Setting.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt().let { n ->
                    ArrayList<SimilarItem>(n).apply {
                        repeat(n) {
                            add(SimilarItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt().let { n ->
                    ArrayList<WebResult>(n).apply {
                        // web_results is the last field written, so this is the final read from
                        // the parcel for this object.
                        repeat(n) {
                            add(WebResult.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        /**
         * The array starts filled with nulls, which is what Parcelable.Creator expects when Parcel
         * unpacks arrays of this type.
         */
        override fun newArray(size: Int): Array<CamFindPost?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no property holds a file descriptor or other special object that needs
        // flagging.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bookmarks_count == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(bookmarks_count) }
        parcel.writeString(category)
        if (comments_count == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(comments_count) }
        parcel.writeString(content)
        parcel.writeString(created_at)
        if (custom_link == null) parcel.writeInt(0) else { parcel.writeInt(1); custom_link.writeToParcel(parcel, flags) }
        if (custom_location == null) parcel.writeInt(0) else { parcel.writeInt(1); custom_location.writeToParcel(parcel, flags) }
        // id is non-nullable, so it is written with no presence flag, matching the bare readLong
        // in createFromParcel.
        parcel.writeLong(id)
        if (image_height == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(image_height) }
        parcel.writeString(image_url)
        if (image_width == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(image_width) }
        // A nullable Boolean takes two ints, the flag and then 1 or 0. For example, false is
        // written as 1, 0 and read back as `readInt() != 0`, which gives false.
        if (is_question == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (is_question) 1 else 0) }
        if (keywords == null) parcel.writeInt(0) else { parcel.writeInt(1)
            parcel.writeInt(keywords.size)
            keywords.forEach { it.writeToParcel(parcel, flags) } }
        if (movies == null) parcel.writeInt(0) else { parcel.writeInt(1)
            parcel.writeInt(movies.size)
            movies.forEach { it.writeToParcel(parcel, flags) } }
        parcel.writeString(question_status)
        if (related_images == null) parcel.writeInt(0) else { parcel.writeInt(1)
            parcel.writeInt(related_images.size)
            related_images.forEach { it.writeToParcel(parcel, flags) } }
        if (saved_posts == null) parcel.writeInt(0) else { parcel.writeInt(1)
            parcel.writeInt(saved_posts.size)
            saved_posts.forEach { it.writeToParcel(parcel, flags) } }
        parcel.writeString(search_result)
        if (setting == null) parcel.writeInt(0) else { parcel.writeInt(1); setting.writeToParcel(parcel, flags) }
        if (similar_items == null) parcel.writeInt(0) else { parcel.writeInt(1)
            parcel.writeInt(similar_items.size)
            similar_items.forEach { it.writeToParcel(parcel, flags) } }
        parcel.writeString(source_link)
        parcel.writeString(status)
        parcel.writeString(user_avatar)
        // user_id is a Long, so after its flag it uses writeLong, matching the readLong in the
        // reader.
        if (user_id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(user_id) }
        parcel.writeString(username)
        if (views_count == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(views_count) }
        // is_post_bookmarked is non-nullable, so only 1 or 0 is written, with no presence flag.
        parcel.writeInt(if (is_post_bookmarked) 1 else 0)
        if (web_results == null) parcel.writeInt(0) else { parcel.writeInt(1)
            parcel.writeInt(web_results.size)
            web_results.forEach { it.writeToParcel(parcel, flags) } }
    }
}
