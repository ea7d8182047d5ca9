/*
 * Gives the game its pictures as drawable resource ids: six fixed sets of eight, each listed in
 * order 1 to 8. imgs names the current set and starts as the first one, and shuffledImages starts
 * empty for callers to fill. All of this is per instance, so two Utility objects keep separate
 * choices.
 */
package utils

import com.belveren.picturesudokuforkids.R

/**
 * The six picture sets of eight pictures each. A game picks one set into imgs and shuffles a copy
 * into shuffledImages.
 */
class Utility {
    val imageSet1 = intArrayOf(
        R.drawable.pic_s1_1, R.drawable.pic_s1_2, R.drawable.pic_s1_3, R.drawable.pic_s1_4,
        R.drawable.pic_s1_5, R.drawable.pic_s1_6, R.drawable.pic_s1_7, R.drawable.pic_s1_8
    )
    val imageSet2 = intArrayOf(
        R.drawable.pic_s2_1, R.drawable.pic_s2_2, R.drawable.pic_s2_3, R.drawable.pic_s2_4,
        R.drawable.pic_s2_5, R.drawable.pic_s2_6, R.drawable.pic_s2_7, R.drawable.pic_s2_8
    )
    val imageSet3 = intArrayOf(
        R.drawable.pic_s3_1, R.drawable.pic_s3_2, R.drawable.pic_s3_3, R.drawable.pic_s3_4,
        R.drawable.pic_s3_5, R.drawable.pic_s3_6, R.drawable.pic_s3_7, R.drawable.pic_s3_8
    )
    val imageSet4 = intArrayOf(
        R.drawable.pic_s4_1, R.drawable.pic_s4_2, R.drawable.pic_s4_3, R.drawable.pic_s4_4,
        R.drawable.pic_s4_5, R.drawable.pic_s4_6, R.drawable.pic_s4_7, R.drawable.pic_s4_8
    )
    val imageSet5 = intArrayOf(
        R.drawable.pic_s5_1, R.drawable.pic_s5_2, R.drawable.pic_s5_3, R.drawable.pic_s5_4,
        R.drawable.pic_s5_5, R.drawable.pic_s5_6, R.drawable.pic_s5_7, R.drawable.pic_s5_8
    )
    val imageSet6 = intArrayOf(
        R.drawable.pic_s6_1, R.drawable.pic_s6_2, R.drawable.pic_s6_3, R.drawable.pic_s6_4,
        R.drawable.pic_s6_5, R.drawable.pic_s6_6, R.drawable.pic_s6_7, R.drawable.pic_s6_8
    )

    /**
     * Holds a reference to one of the sets, not a copy, so writing an element through imgs changes
     * that set as well.
     */
    var imgs = imageSet1
    /**
     * A boxed Int list, which can be shuffled with the standard collection functions while the
     * source arrays keep their order.
     */
    val shuffledImages = ArrayList<Int>()
}
