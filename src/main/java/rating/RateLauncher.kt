/*
 * Requests the review flow and, only if the request succeeds, launches it over the activity given
 * at construction; a failed request launches nothing.
 */
package rating

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks Play's in-app review for its review flow and, once granted, launches it over the activity.
 */
class RateLauncher(private val activity: Activity, val type: Int) {

    fun show() {
        val manager = ReviewManagerFactory.create(activity)
        // The request finishes in a later callback, so show returns before any review appears.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(activity, task.result)
            }
        }
    }
}
