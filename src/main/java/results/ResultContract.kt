/*
 * Passes the caller's Intent through unchanged and wraps the returned result code and data in an
 * ActivityResult, so the caller reads the code, such as 555 or 556, itself.
 */
package results

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts an activity for its result and hands back the result code with the returned data.
 */
class ResultContract(val type: Int) : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult =
        ActivityResult(resultCode, intent)
}
