/*
 * An ImageView with one extra flag. @JvmOverloads makes the context-only and
 * context-plus-attributes constructors, so layouts can inflate it from XML.
 */
package com.belveren.picturesudokuforkids

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * A board cell. ibBlockedCard marks a given picture, which taps can't select or change.
 */
class CustomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    var ibBlockedCard = false
}
