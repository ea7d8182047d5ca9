/*
 * Runs the app without a device and reports what its first screen shows, so the launcher activity
 * can be checked without an emulator.
 */
package com.belveren.picturesudokuforkids

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start, not a test (surefire leaves it out): `mvn -q test -Dtest=AppStart`. Robolectric plays the
 * host: it creates the application named in the manifest, starts the activity that answers the
 * MAIN/LAUNCHER intent, lets it settle, writes target/screen.png and prints the visible views.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits the query to this app, so first() picks its launcher activity; with no
        // match, first() throws NoSuchElementException.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        // The cast is unchecked because buildActivity needs a Class of Activity, and the name is
        // only known as a string.
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(name) as Class<Activity>
        // setClassName gives the launch intent a component, so the activity starts with the same
        // action and category a launcher sends.
        val activity = Robolectric.buildActivity(activityClass, launch.setClassName(app, name)).setup().get()
        // One second of idling lets posted work run before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val root = activity.window.decorView
        // NATIVE graphics mode makes the draw produce real pixels. The bitmap takes the decor
        // view's laid-out size, and a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative, so the file lands under target in the working directory. use
        // closes the stream after compressing, and PNG ignores the quality value of 100.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started $name; screen written to target/screen.png")
        printViews(root, 0)
    }

    private fun printViews(view: View, depth: Int) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Only positive ids are looked up, and runCatching turns an id with no resource name into
        // null instead of an exception.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()
        // A view with neither id nor text is not printed, but its children still are, one level
        // deeper.
        if (id != null || !text.isNullOrEmpty()) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " id=$it" } ?: "") +
                    (text?.let { " text=\"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), depth + 1)
    }
}
