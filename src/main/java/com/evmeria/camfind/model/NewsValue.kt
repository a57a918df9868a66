/*
 * Describes one news article with nested lists and objects, and writes it to a Parcel field by
 * field in declaration order. Each list is stored as its size followed by each element's own
 * writeToParcel output. Image and video are written inline with no marker. createFromParcel must
 * read the same sequence, so moving, adding or removing a field on one side shifts every later
 * read.
 */
package com.evmeria.camfind.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class NewsValue(
    val about: List<About>,
    val category: String,
    val contractualRules: List<ContractualRule>,
    val datePublished: String,
    val description: String,
    val image: Image,
    val mentions: List<Mention>,
    val name: String,
    val provider: List<Provider>,
    val url: String,
    val video: Video
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(about.size)
        about.forEach { i ->
            i.writeToParcel(out, flags)
        }
        out.writeString(category)
        out.writeInt(contractualRules.size)
        contractualRules.forEach { i ->
            i.writeToParcel(out, flags)
        }
        out.writeString(datePublished)
        out.writeString(description)
        image.writeToParcel(out, flags)
        out.writeInt(mentions.size)
        mentions.forEach { i ->
            i.writeToParcel(out, flags)
        }
        out.writeString(name)
        out.writeInt(provider.size)
        provider.forEach { i ->
            i.writeToParcel(out, flags)
        }
        out.writeString(url)
        video.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<NewsValue> {
        override fun createFromParcel(parcel: Parcel): NewsValue {
            return NewsValue(
                about = mutableListOf<About>().apply {
                    repeat(parcel.readInt()) {
                        // parcelableCreator looks up the About creator by reified type, while the
                        // other lists name CREATOR directly. Either way, each element reads back
                        // what its writeToParcel produced.
                        add(parcelableCreator<About>().createFromParcel(parcel))
                    }
                },
                category = parcel.readString()!!,
                contractualRules = mutableListOf<ContractualRule>().apply {
                    repeat(parcel.readInt()) {
                        add(ContractualRule.CREATOR.createFromParcel(parcel))
                    }
                },
                datePublished = parcel.readString()!!,
                description = parcel.readString()!!,
                image = Image.CREATOR.createFromParcel(parcel),
                mentions = mutableListOf<Mention>().apply {
                    repeat(parcel.readInt()) {
                        add(Mention.CREATOR.createFromParcel(parcel))
                    }
                },
                name = parcel.readString()!!,
                provider = mutableListOf<Provider>().apply {
                    repeat(parcel.readInt()) {
                        add(Provider.CREATOR.createFromParcel(parcel))
                    }
                },
                url = parcel.readString()!!,
                video = Video.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NewsValue?> {
            return arrayOfNulls(size)
        }
    }
}
