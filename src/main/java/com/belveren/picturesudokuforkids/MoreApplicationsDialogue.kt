/*
 * Shows the leave question as a full activity by reusing the close-dialog layout, with the title,
 * message and button texts set from string resources. Both buttons get a DialogClickListener bound
 * to this activity; the listeners are told apart only by 0 for Exit and 1 for Cancel.
 */
package com.belveren.picturesudokuforkids

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.helpers.DialogClickListener

/**
 * Opened by the menu's back button for a result: Exit answers 555, which closes the menu, and
 * Cancel answers 556, which keeps it.
 */
class MoreApplicationsDialogue : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_close)

        findViewById<TextView>(R.id.tvTitle).setText(R.string.app_name)
        findViewById<TextView>(R.id.tvMessage).setText(R.string.leave_question)
        val exitBtn = findViewById<Button>(R.id.btnYes)
        exitBtn.setText(R.string.leave_exit)
        exitBtn.setOnClickListener(DialogClickListener(this, 0))
        val cancelBtn = findViewById<Button>(R.id.btnNo)
        cancelBtn.setText(R.string.leave_cancel)
        cancelBtn.setOnClickListener(DialogClickListener(this, 1))
    }
}
