/*
 * Maps a category id to its filter image drawable, and gives the gray placeholder for ids without
 * a dedicated picture.
 */
package com.evmeria.camfind.utils

import com.evmeria.camfind.R

/**
 * Only the listed ids have images. Gaps such as 1, 4, 9, 10 and 12 fall to the else branch, as
 * does anything above 49, so 4 yields ic_img_gray while 5 yields filter_image_5.
 */
fun getCategoryDrawable(id: Int): Int {
    return when (id) {
        2 -> R.drawable.filter_image_2
        3 -> R.drawable.filter_image_3

        5 -> R.drawable.filter_image_5

        6 -> R.drawable.filter_image_6
        7 -> R.drawable.filter_image_7
        8 -> R.drawable.filter_image_8
        11 -> R.drawable.filter_image_11

        21 -> R.drawable.filter_image_21

        15 -> R.drawable.filter_image_15
        16 -> R.drawable.filter_image_16
        18 -> R.drawable.filter_image_18
        19 -> R.drawable.filter_image_19

        24 -> R.drawable.filter_image_24
        25 -> R.drawable.filter_image_25

        30 -> R.drawable.filter_image_30
        31 -> R.drawable.filter_image_31
        32 -> R.drawable.filter_image_32
        33 -> R.drawable.filter_image_33
        34 -> R.drawable.filter_image_34
        35 -> R.drawable.filter_image_35

        40 -> R.drawable.filter_image_40
        41 -> R.drawable.filter_image_41
        42 -> R.drawable.filter_image_42
        43 -> R.drawable.filter_image_43
        44 -> R.drawable.filter_image_44
        45 -> R.drawable.filter_image_45
        46 -> R.drawable.filter_image_46
        47 -> R.drawable.filter_image_47
        48 -> R.drawable.filter_image_48
        49 -> R.drawable.filter_image_49

        else -> R.drawable.ic_img_gray
    }
}
