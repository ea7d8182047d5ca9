/*
 * Robolectric tests of the picture sudoku game screen, driven through its views: board size per
 * mode, placing and erasing pictures, winning, reset and leaving. Helpers read the board from
 * ivCard, find option buttons as the children of ivOption1's parent, and compare pictures by the
 * resource each drawable was created from. solution reads two private fields by reflection, so
 * renaming quizToUseSolve or quizIndex breaks it. fill assumes the solution digits and the cells
 * share board indices.
 */
package com.belveren.picturesudokuforkids

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import effects.EmojiAnimation
import helpers.CloseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun startGame(mode: String): MainActivitySudokuGame {
        val intent = Intent(app, MainActivitySudokuGame::class.java).putExtra("MODE", mode)
        val game = Robolectric.buildActivity(MainActivitySudokuGame::class.java, intent).setup().get()
        // 200 ms lets the start's posted work settle before the tests read the board.
        idle(200)
        return game
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Only the first cellCount entries are board cells, and the !! fails the test if one of them
     * is missing.
     */
    private fun cells(game: MainActivitySudokuGame) = game.ivCard.take(game.cellCount).map { it!! }

    /**
     * Digit d is child d - 1 of the options' parent, so digit 3 is child 2; this depends on the
     * order in the layout.
     */
    private fun option(game: MainActivitySudokuGame, digit: Int) =
        (game.findViewById<View>(R.id.ivOption1).parent as ViewGroup).getChildAt(digit - 1) as ImageView

    /**
     * Null for a cell with no drawable, so an erased cell never matches a cell with a picture.
     */
    private fun picture(view: ImageView) = view.drawable?.let { shadowOf(it).createdFromResId }

    /**
     * The current puzzle's solution with its commas removed, one digit per cell in board order, so
     * digits[i] belongs to cell i.
     */
    private fun solution(game: MainActivitySudokuGame): String {
        fun field(name: String) = MainActivitySudokuGame::class.java.getDeclaredField(name).apply { isAccessible = true }.get(game)
        @Suppress("UNCHECKED_CAST")
        return (field("quizToUseSolve") as Array<String>)[field("quizIndex") as Int].replace(",", "")
    }

    private fun shownDialog(): CloseDialog {
        val dialog = ShadowDialog.getLatestDialog() as CloseDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    /**
     * Returns null for a hidden view, matching CloseDialog's hiding of empty texts.
     */
    private fun textOf(dialog: CloseDialog, id: Int) =
        dialog.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    private fun fill(game: MainActivitySudokuGame, digits: String, skipLast: Boolean = false) {
        // withIndex comes before filter, so each free cell keeps its board index and digits[i] is
        // that cell's digit, not that of the i-th free cell.
        val free = cells(game).withIndex().filter { !it.value.ibBlockedCard }
        for ((i, cell) in if (skipLast) free.dropLast(1) else free) {
            // Selecting a cell and then tapping an option places that option's picture in it, as
            // the tests below check.
            cell.performClick()
            // Subtracting '0' turns the character '3' into the number 3.
            option(game, digits[i] - '0').performClick()
        }
    }

    @Test
    fun eachModeBuildsItsBoardAndOptions() {
        // Each mode is paired with its board side: EASY 4 gives 16 cells and 4 options, and HARD 8
        // gives 64 cells and all 8 options.
        for ((mode, side) in listOf("EASY" to 4, "MEDIUM" to 6, "HARD" to 8)) {
            val game = startGame(mode)
            assertEquals(side * side, cells(game).size)
            val options = (1..8).count { option(game, it).visibility == View.VISIBLE }
            assertEquals(side, options)
            assertEquals(View.VISIBLE, game.ivErase.visibility)
            assertEquals(game.screenWidth, game.llCardsLayout.layoutParams.width)
            val givens = cells(game).filter { it.ibBlockedCard }
            assertTrue(givens.isNotEmpty())
            // A given cell's tag holds its digit, so its picture must equal that option's picture.
            for (cell in givens) assertEquals(picture(option(game, cell.tag.toString().toInt())), picture(cell))
        }
    }

    @Test
    fun pickingACellAndAnOptionPlacesThePictureAndEraseClearsIt() {
        val game = startGame("EASY")
        val free = cells(game).first { !it.ibBlockedCard }
        val given = cells(game).first { it.ibBlockedCard }
        val givenTag = given.tag

        free.performClick()
        // A selected free cell gets an animation, but tapping a given cell gives it none, so given
        // cells can't be selected.
        assertNotNull(free.animation)
        given.performClick()
        assertNull(given.animation)

        option(game, 3).performClick()
        assertEquals("3", free.tag.toString())
        assertEquals(picture(option(game, 3)), picture(free))
        // The option went to the free cell selected before, not to the given cell tapped after it.
        assertEquals(givenTag, given.tag)

        game.ivErase.performClick()
        // Erase sets the tag back to the string "0" and removes the drawable, while the cell keeps
        // its animation.
        assertEquals("0", free.tag)
        assertNull(free.drawable)
        assertNotNull(free.animation)
        assertEquals(givenTag, given.tag)
        assertNotNull(given.drawable)
    }

    @Test
    fun onlyTheExactSolutionWinsAndPlaysTheEmojis() {
        val game = startGame("EASY")
        val digits = solution(game)
        // Every free cell but the last gets its solution digit, so the last cell decides the
        // outcome.
        fill(game, digits, skipLast = true)
        val last = cells(game).withIndex().last { !it.value.ibBlockedCard }
        val right = digits[last.index] - '0'
        last.value.performClick()
        // right % 4 + 1 is always another digit from 1 to 4: 4 gives 1 and 3 gives 4.
        option(game, right % 4 + 1).performClick()
        // A full board with one wrong picture shows no dialog.
        assertNull(ShadowDialog.getLatestDialog())

        option(game, right).performClick()
        val root = game.window.decorView as ViewGroup
        // A win adds three emojis to the window's root.
        assertEquals(3, (0 until root.childCount).count { root.getChildAt(it) is EmojiAnimation })
        val dialog = shownDialog()
        assertEquals(game.getString(R.string.win_title), textOf(dialog, R.id.tvTitle))
        assertEquals(game.getString(R.string.win_message), textOf(dialog, R.id.tvMessage))
        assertNull(textOf(dialog, R.id.btnNo))
        // 3 s outlasts the 2 s animations, whose end actions remove the emojis.
        idle(3000)
        assertEquals(0, (0 until root.childCount).count { root.getChildAt(it) is EmojiAnimation })

        dialog.findViewById<View>(R.id.btnYes).performClick()
        assertFalse(dialog.isShowing)
        // Yes on the win dialog leaves only the given cells with pictures; every other cell is
        // empty again.
        assertTrue(cells(game).all { it.ibBlockedCard || it.tag == "0" })
    }

    @Test
    fun resetAsksAndYesStartsANewPuzzle() {
        val game = startGame("EASY")
        val free = cells(game).first { !it.ibBlockedCard }
        free.performClick()
        option(game, 1).performClick()

        game.findViewById<View>(R.id.ivReset).performClick()
        var dialog = shownDialog()
        assertEquals(game.getString(R.string.reset_title), textOf(dialog, R.id.tvTitle))
        assertEquals(game.getString(R.string.reset_message), textOf(dialog, R.id.tvMessage))
        dialog.findViewById<View>(R.id.btnNo).performClick()
        assertFalse(dialog.isShowing)
        // No closes the dialog and keeps the placed picture.
        assertEquals("1", free.tag.toString())

        game.findViewById<View>(R.id.ivReset).performClick()
        dialog = shownDialog()
        dialog.findViewById<View>(R.id.btnYes).performClick()
        assertTrue(cells(game).all { it.ibBlockedCard || it.tag == "0" })
        // Yes on reset clears the board but keeps the game open.
        assertFalse(game.isFinishing)
    }

    @Test
    fun backArrowAndSystemBackAskBeforeLeaving() {
        val game = startGame("MEDIUM")
        game.findViewById<View>(R.id.ivBackMain).performClick()
        val dialog = shownDialog()
        // The exit dialog's title is the literal EXIT, and it has no message.
        assertEquals("EXIT", textOf(dialog, R.id.tvTitle))
        assertNull(textOf(dialog, R.id.tvMessage))
        assertEquals(game.getString(R.string.no), textOf(dialog, R.id.btnNo))
        dialog.findViewById<View>(R.id.btnNo).performClick()
        assertFalse(game.isFinishing)

        // System back shows the very same dialog object, so both ways out share one CloseDialog.
        game.onBackPressed()
        assertSame(dialog, shownDialog())
        assertFalse(game.isFinishing)
        dialog.findViewById<View>(R.id.btnYes).performClick()
        // Only Yes finishes the game.
        assertTrue(game.isFinishing)
    }
}
