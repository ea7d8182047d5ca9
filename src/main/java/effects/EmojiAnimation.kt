/*
 * A floating emoji view. prepare sets its picture, and play places it, animates it and removes it
 * again, so prepare must run first or an empty view rises.
 */
package effects

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.random.Random

/**
 * An emoji that rises over a view, turning, and is taken away when it reaches the top.
 */
class EmojiAnimation(context: Context, private val drawableId: Int) : ImageView(context) {

    fun prepare() {
        setImageResource(drawableId)
    }

    /**
     * Adds the emoji to the window's root, which draws above the parent, at a random place along
     * the parent's bottom edge.
     */
    fun play(parent: View) {
        val root = parent.rootView as ViewGroup
        // A quarter of the parent's width, so a 400-pixel-wide parent gives 100-pixel emojis.
        val size = parent.width / 4
        val location = IntArray(2)
        parent.getLocationInWindow(location)
        layoutParams = FrameLayout.LayoutParams(size, size)
        // nextInt's bound is exclusive, and the +1 lets the emoji reach the right edge: width 400
        // with size 100 gives offsets 0 to 300.
        x = (location[0] + Random.nextInt(parent.width - size + 1)).toFloat()
        y = (location[1] + parent.height - size).toFloat()
        root.addView(this)
        // Moving by size minus height lifts the emoji's top from parent.height - size to the
        // parent's top in 2 seconds while it turns once; the end action then removes it.
        animate().translationYBy((size - parent.height).toFloat()).rotation(360f).setDuration(2000)
            .withEndAction { root.removeView(this) }.start()
    }
}
