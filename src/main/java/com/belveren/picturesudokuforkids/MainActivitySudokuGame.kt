/*
 * Runs one picture sudoku round on a 4×4, 6×6 or 8×8 grid chosen by the MODE intent extra, drawing
 * a random puzzle and its paired solution from string tables. onCreate binds the views, picks the
 * grid layout, puzzle tables and cell count, sets up ads and the close dialog, and then posts a
 * delayed start. startNewGame fills the cells from the chosen puzzle and maps digits to a freshly
 * shuffled picture set. Each cell's tag holds its digit as text. onClick updates that tag when a
 * picture option is tapped, then joins all tags and compares them with the solution. Yes answers
 * from the dialog come back through onYesClicked, which either finishes the activity or calls
 * startNewGame again.
 */
package com.belveren.picturesudokuforkids

import helpers.AdBanner
import helpers.CloseDialog
import helpers.CloseDialogListener
import effects.EmojiAnimation
import app.ui.helpers.ActionRunnable
import app.ui.helpers.OptionAction
import com.google.android.gms.ads.AdView
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import utils.Utility
import java.util.Collections
import kotlin.random.Random

/**
 * Acts as its own click listener for cells, options and toolbar buttons, and as the CloseDialog
 * listener, so every tap goes through onClick and every dialog answer through onYesClicked.
 */
class MainActivitySudokuGame : AppCompatActivity(), View.OnClickListener, CloseDialogListener {

    /**
     * The application object must be a MainTTSApplication, or the cast in onCreate throws.
     */
    private lateinit var appObject: MainTTSApplication
    /**
     * Raw MODE extra. Only EASY, MEDIUM and HARD select a level, and they are compared
     * case-sensitively.
     */
    private var mode: String? = null
    /**
     * Container that receives the inflated grid, and the view the win emoji animations play over.
     */
    lateinit var llCardsLayout: LinearLayout
    /**
     * Grid view for the current mode. It is inflated with attachToRoot false and then added
     * explicitly, once per onCreate.
     */
    private lateinit var vLevelInflate: View
    /**
     * Display width in pixels, set in onCreate and exposed as a plain JVM field.
     */
    @JvmField var screenWidth = 0
    /**
     * Blink animation started on the selected editable cell and cleared from the previous
     * selection before the selection moves.
     */
    private lateinit var animBlink: Animation
    /**
     * Cell views in the same order as the puzzle string's digits. startNewGame and the solution
     * check read slots 0 until cellCount with !!, so those slots must be filled before either
     * runs.
     */
    lateinit var ivCard: Array<CustomImageView?>
    /**
     * The editable cell that erase and the picture options act on. It is null after startNewGame
     * until a cell is tapped, and a blocked given cell never becomes selected.
     */
    private var selectedCard: CustomImageView? = null
    /**
     * Cells in play: 16, 36 or 64 depending on mode. It must equal the digit count of every puzzle
     * and solution for that mode, because parsing fills one cell per digit and the check reads
     * exactly cellCount tags.
     */
    @JvmField var cellCount = 16

    /**
     * Picture resources for digits 1 to 8. Digit d is drawn with optionImages[d - 1], and an
     * option tag n picks optionImages[n]. All eight slots are filled each game, even when fewer
     * options are visible.
     */
    private val optionImages = IntArray(8)

    /**
     * Ids of the 64 grid cells, in the same order as the cell branch in onClick tests them.
     */
    @JvmField val cardIds = intArrayOf(
        2131230851, 2131230862, 2131230873, 2131230884,
        2131230895, 2131230906, 2131230912, 2131230913,
        2131230914, 2131230852, 2131230853, 2131230854,
        2131230855, 2131230856, 2131230857, 2131230858,
        2131230859, 2131230860, 2131230861, 2131230863,
        2131230864, 2131230865, 2131230866, 2131230867,
        2131230868, 2131230869, 2131230870, 2131230871,
        2131230872, 2131230874, 2131230875, 2131230876,
        2131230877, 2131230878, 2131230879, 2131230880,
        2131230881, 2131230882, 2131230883, 2131230885,
        2131230886, 2131230887, 2131230888, 2131230889,
        2131230890, 2131230891, 2131230892, 2131230893,
        2131230894, 2131230896, 2131230897, 2131230898,
        2131230899, 2131230900, 2131230901, 2131230902,
        2131230903, 2131230904, 2131230905, 2131230907,
        2131230908, 2131230909, 2131230910, 2131230911
    )

    /**
     * Source of the picture sets and the shuffle list; startNewGame overwrites utl.imgs and
     * utl.shuffledImages on it each game.
     */
    lateinit var utl: Utility

    /**
     * Eight picture option buttons. onCreate hides 5 to 8 for easy and 7 to 8 for medium, so only
     * as many pictures as the grid width can be chosen.
     */
    private lateinit var ivOption1: ImageView
    private lateinit var ivOption2: ImageView
    private lateinit var ivOption3: ImageView
    private lateinit var ivOption4: ImageView
    private lateinit var ivOption5: ImageView
    private lateinit var ivOption6: ImageView
    private lateinit var ivOption7: ImageView
    private lateinit var ivOption8: ImageView
    lateinit var ivErase: ImageView
    private lateinit var ivBack: ImageView
    private lateinit var ivReset: ImageView

    /**
     * Puzzle table for the current mode: each entry is comma-separated groups of digits, with 0
     * marking an empty cell.
     */
    private lateinit var quizToUse: Array<String>
    /**
     * Solution table paired with quizToUse by index. quizToUseSolve[quizIndex] answers
     * quizToUse[quizIndex], so both arrays must share length and order.
     */
    private lateinit var quizToUseSolve: Array<String>

    /**
     * 4×4 puzzles made of four groups of four digits from 0 to 4. For "3042,0000,0000,2003", cells
     * 0, 2, 3, 12 and 15 are given and fixed.
     */
    private val easyQuizzes = arrayOf("3042,0000,0000,2003", "0001,2000,0004,3000", "0040,1030,0010,3000", "0002,0030,0203,0100", "2000,0000,0004,1003", "4000,0200,0004,0032", "1000,2001,0000,3002", "3000,0400,0023,0001", "0400,0000,0003,0140", "0000,0400,2003,0002", "0000,1000,0002,0204", "4010,0002,1000,0000", "3000,0240,0020,0000", "0004,0030,3000,2400", "2000,0000,0003,4020", "0204,0000,2010,0000", "0000,0100,2001,0004", "0102,0010,4200,0000", "0210,3000,0004,0000", "2010,0000,4123,0000", "4000,0000,1040,0002", "0300,0010,0000,0032", "0400,0001,2300,0003", "0021,0030,2000,0100", "1004,0003,4000,0100", "0002,0000,0401,2040", "0200,0030,0004,1000", "1300,0400,0000,0103", "1040,0002,0300,0000", "0000,0140,2003,0000", "0010,4000,0002,0300", "3002,0000,0000,0401")
    /**
     * Answers for easyQuizzes at the same index. The first, "3142,4231,1324,2413", keeps every
     * given digit of "3042,0000,0000,2003" and fills in its zeros.
     */
    private val easySolutions = arrayOf("3142,4231,1324,2413", "4321,2143,1234,3412", "2341,1432,4213,3124", "1342,2431,4213,3124", "2341,4132,3214,1423", "4123,3241,2314,1432", "1324,2431,4213,3142", "3214,1432,4123,2341", "2431,1324,4213,3142", "1234,3421,2143,4312", "2341,1423,4132,3214", "4213,3142,1324,2431", "3412,1243,4321,2134", "1324,4231,3142,2413", "2134,3412,1243,4321", "1234,4321,2413,3142", "4213,3142,2431,1324", "3142,2413,4231,1324", "4213,3142,1324,2431", "2314,1432,4123,3241", "4321,2134,1243,3412", "1324,2413,3241,4132", "1432,3241,2314,4123", "4321,1234,2413,3142", "1324,2413,4231,3142", "4312,1234,3421,2143", "3241,4132,2314,1423", "1342,2431,3214,4123", "1243,3412,4321,2134", "4231,3142,2413,1324", "3214,4123,1432,2341", "3142,4213,1324,2431")
    /**
     * 6×6 puzzles made of six groups of six digits from 0 to 6, so six option pictures are needed.
     */
    private val mediumQuizzes = arrayOf(
        "000060,300000,020030,600400,010304,000005",
        "000200,060000,003100,406500,020001,000400",
        "040000,000520,030005,000060,510040,600000",
        "005000,200006,010000,004000,000005,030014",
        "030010,600002,003400,000000,000650,004000",
        "000002,000600,031040,000000,040300,050006",
        "106000,000004,000003,560000,000001,004200",
        "000060,002050,013004,006000,000000,400005",
        "000000,020005,400060,100200,050423,000000",
        "000000,400301,010000,002035,000050,003200",
        "010000,020005,060000,300200,600050,050010",
        "060000,100034,000060,030400,005002,001000",
        "000003,030052,106000,002000,000005,001000",
        "000000,360005,020304,000000,100000,450060",
        "300126,000000,000000,500030,002050,001000",
        "000100,060000,000004,300002,000060,001250",
        "003006,000400,060001,500000,034050,100000",
        "200400,500000,030000,000005,000310,040060",
        "000030,504060,020000,000601,006400,050000",
        "100000,000001,504000,060024,400050,000600",
        "020000,004010,000600,250000,500020,030000",
        "000000,010400,000320,000046,560000,400002",
        "013000,600400,004300,000000,050001,000600",
        "000000,003020,000004,051000,520100,030002",
        "000002,400000,300060,001000,000301,500004",
        "000030,200000,052004,060000,003052,100000",
        "020400,060030,000000,603000,005041,000200",
        "000000,200100,000060,003400,030006,040005",
        "020040,040000,010000,000020,004300,600001",
        "020105,000040,000000,100000,006050,014200",
        "000600,000003,000401,200000,042000,600300",
        "500000,060004,100030,052000,000600,003200"
    )
    /**
     * Answers for mediumQuizzes, matched by index.
     */
    private val mediumSolutions = arrayOf(
        "154263,362541,425136,631452,516324,243615",
        "345216,162345,253164,416523,524631,631452",
        "245136,361524,436215,152463,513642,624351",
        "165432,243156,612543,354621,421365,536214",
        "432516,615342,253461,146235,321654,564123",
        "364512,512634,631245,425163,246351,153426",
        "146325,235614,421563,563142,652431,314256",
        "154362,632451,513624,246513,325146,461235",
        "516342,324615,432561,165234,651423,243156",
        "231546,456321,315462,642135,124653,563214",
        "513624,426135,162543,345261,631452,254316",
        "463125,152634,514263,236451,645312,321546",
        "215643,634152,156324,342561,463215,521436",
        "215436,364215,621354,543621,136542,452163",
        "345126,126345,263514,514632,632451,451263",
        "435126,162345,216534,354612,523461,641253",
        "453216,216435,362541,541623,634152,125364",
        "263451,514623,135246,426135,652314,341562",
        "162534,534162,621345,345621,216453,453216",
        "143265,652431,524316,361524,436152,215643",
        "125463,364215,413652,256134,541326,632541",
        "346215,215463,654321,123546,562134,431652",
        "413526,625413,164352,532164,356241,241635",
        "245361,613425,362514,451236,526143,134652",
        "165432,432516,324165,651243,246351,513624",
        "514236,236541,352614,461325,643152,125463",
        "321465,564132,452316,613524,235641,146253",
        "314652,256134,421563,563421,135246,642315",
        "321546,546213,215634,463125,154362,632451",
        "423165,651342,362514,145623,236451,514236",
        "123654,465213,536421,214536,342165,651342",
        "534126,261354,146532,352461,425613,613245"
    )
    /**
     * 8×8 puzzles made of eight groups of eight digits from 0 to 8, using all eight option
     * pictures.
     */
    private val hardQuizzes = arrayOf(
        "03000700,10064000,70045008,50300000,00006204,00200100,00010007,08000000",
        "75000800,00036000,00000150,04000020,00320080,00001040,00000500,80067300",
        "00001000,50740060,06000310,80600000,08000000,00002104,04030070,00000520",
        "00032000,30000065,17000040,02040800,00020700,05000371,00000000,00600030",
        "72100804,05003000,08000000,00206000,00050007,40067003,06000001,00000000",
        "00010000,00567100,02000840,60000000,03004070,00000053,70005600,06000008",
        "52000704,00500000,07020180,00030002,24000000,00083000,00605400,10000000",
        "07060000,01506204,05400307,00000000,00200510,00000005,00000086,00083000",
        "00000000,00030005,00706108,41200000,30100000,00007820,08020000,04050060",
        "00000000,40000500,70200000,00004013,00700800,80000206,05300601,03000005",
        "00000080,40002030,00058000,00184700,00000000,80003200,00600007,10470500",
        "00000000,05002000,00730600,00050080,30000400,70000150,00648010,08000040",
        "10000800,30460000,05030007,00003600,00000400,02000000,00800010,00075203",
        "00800100,80003000,15000706,00400005,00100600,70308040,00500003,00060000",
        "00000000,00702004,04080560,03010000,70000000,05001300,80200056,06500000",
        "00540000,70000005,35800060,00001020,00700000,04006050,00020000,08400300",
        "00048000,00000103,58000060,00012000,06070000,30004200,00800000,00305002",
        "00004006,60100004,15800007,30008000,00000000,00007008,42000600,03001200",
        "53000006,00000405,00802037,00270000,05000000,00106004,02060070,00007000",
        "30080000,00406305,50000020,06000070,02000000,00000050,00037108,04600001",
        "00030020,00080004,00600080,05004200,00000006,40000010,01720500,70000300",
        "03020000,50806010,00030000,40000003,00007000,16008400,00040008,00000162",
        "08000000,00002845,70010000,00001000,07800604,00570480,00300060,30000000",
        "00300001,06040000,00710004,02006400,00003000,00058107,05802000,00000008",
        "00004000,80050600,00000260,13008000,00200000,57000100,02300050,00000037",
        "05600210,00030002,20000000,00080047,00000050,00040000,80000703,17004000",
        "00000018,05400000,00520030,03007800,01000000,08005020,00000080,20630000",
        "00100007,00034000,70000080,20000005,03015260,00000040,00000000,00861000",
        "00000000,20000100,80300000,00002046,00800500,50006007,01600704,06004001",
        "00000040,03007400,80010000,40000062,00075000,50000680,00300000,01203000",
        "00003000,00070405,07200560,05060000,00000000,40000001,80037000,00001603",
        "10000000,00000608,00702000,70053000,08040000,00630100,40006001,20007000"
    )
    /**
     * Answers for hardQuizzes, matched by index.
     */
    private val hardSolutions = arrayOf(
        "83521746,12764835,76145328,54382671,31876254,47258163,25613487,68437512",
        "75213864,28536471,63742158,14685723,51324687,37851246,46178532,82467315",
        "42351687,51748263,76284315,83615742,38127456,65872134,24536871,17463528",
        "54132687,38274165,17863542,62547813,46321758,25486371,83715426,71658234",
        "72135864,15643278,68574132,34286715,23451687,41867523,56728341,87312456",
        "35812467,84567132,12376845,67423581,53184276,21648753,78235614,46751328",
        "52168734,48572316,37426185,61834572,24751863,75283641,83615427,16347258",
        "47365128,81576234,25418367,36824751,68247513,72631845,13752486,54183672",
        "63518742,87632415,52746138,41283576,36175284,15467823,78324651,24851367",
        "36472158,48136527,71258364,52684713,14765832,87513246,25347681,63821475",
        "72345681,48762135,61258374,35184762,56827413,87513246,24631857,13476528",
        "23487561,45162837,81734625,67251384,36815472,74326158,52648713,18573246",
        "14752836,38467521,65234187,27183654,56318472,72541368,43826715,81675243",
        "62875134,84653217,15234786,37416825,53142678,76328541,21587463,48761352",
        "57623418,68752134,14387562,23416875,72145683,45861327,81234756,36578241",
        "82543671,71268435,35812764,46371528,13785246,24136857,57624183,68457312",
        "61548327,42786153,58237461,73612548,26471835,37154286,15823674,84365712",
        "27354186,68172534,15846327,34628751,76513842,51237468,42785613,83461275",
        "53418726,27631485,14852637,86273541,65784213,78126354,42365178,31547862",
        "37582416,21476385,58361724,46125873,12843567,83714652,65237148,74658231",
        "64538721,13285674,27643185,85174263,52817436,46352817,31726548,78461352",
        "63421785,52876314,71534826,48612573,85367241,16258437,27143658,34785162",
        "48256713,61732845,73614528,52481376,17825634,26573481,85347162,34168257",
        "54367821,76241385,38715264,12586473,81473652,23658147,45832716,67124538",
        "26784315,84157623,75431268,13628574,31245786,57863142,42376851,68512437",
        "45673218,71538462,28417635,63285147,32761854,56842371,84156723,17324586",
        "62374518,15482367,87521634,43167852,71856243,38715426,56243781,24638175",
        "34186527,85234716,71652384,26478135,43715268,67523841,18347652,52861473",
        "67283415,25467138,84315672,13752846,42871563,58146327,31628754,76534281",
        "76538241,13627458,82416537,45781362,34875126,57142683,28364715,61253874",
        "64853127,28376415,37218564,15462738,76184352,43625871,81537246,52741683",
        "14368725,35421678,86712543,72853416,68145237,57634182,43276851,21587364"
    )

    /**
     * Digits of the current puzzle with the commas removed, rebuilt by startNewGame.
     */
    private var quizText: String = ""
    /**
     * Index of the current puzzle, used for both quizToUse and quizToUseSolve.
     */
    private var quizIndex: Int = 0

    //------------------------------------------------------------------------------------
    private val onBackPressedCallback = OptionAction(this, GAME_BACK_MODE)
    /**
     * Shared dialog for the exit, reset and win prompts, whose Yes answers arrive in onYesClicked.
     * Its adView is also paused, resumed and destroyed along with this activity.
     */
    lateinit var dlgClose: CloseDialog

    /**
     * Holds the banner view, which is added only when ads are enabled.
     */
    private lateinit var llAds: LinearLayout
    /**
     * Banner wrapper that stays null when ads are disabled, which is why the lifecycle methods
     * reach it through ?.
     */
    private var adsHolder: AdBanner? = null

    //------------------------------------------------------------------------------------

    fun startNewGame() {
        // Every cell is reset to an empty, editable state first, so givens and answers from the
        // last puzzle do not carry over. This requires ivCard to be filled, and quizToUse to be
        // set, which happens only for a recognised mode.
        for (i in 0 until cellCount) {
            ivCard[i]!!.let {
                it.setBackgroundResource(2131165523) // empty card background
                it.setImageResource(0)
                it.tag = "0"
                it.ibBlockedCard = false
                it.animation = null
            }
        }
        // With no selection, erase and option taps do nothing until a new cell is picked.
        selectedCard = null

        // nextInt(size) gives 0 to size - 1, so any puzzle in the current table can be drawn.
        quizIndex = Random.nextInt(quizToUse.size)
        // nextInt(6) + 1 gives 1 to 6, so each of the six picture sets is equally likely. Every
        // value has a branch, so utl.imgs is always replaced.
        when (Random.nextInt(6) + 1) {
            1 -> utl.imgs = utl.imageSet1
            2 -> utl.imgs = utl.imageSet2
            3 -> utl.imgs = utl.imageSet3
            4 -> utl.imgs = utl.imageSet4
            5 -> utl.imgs = utl.imageSet5
            6 -> utl.imgs = utl.imageSet6
        }

        // The chosen set is copied into the list and shuffled, so the same set maps digits to
        // different pictures each game. The set must hold at least eight pictures, or the copy
        // into optionImages below throws.
        utl.shuffledImages.clear()
        for (i in utl.imgs) utl.shuffledImages.add(i)
        Collections.shuffle(utl.shuffledImages)
        // The first eight shuffled pictures are taken: optionImages[0] becomes digit 1 and
        // optionImages[7] becomes digit 8.
        for (i in optionImages.indices) optionImages[i] = utl.shuffledImages[i]

        // The groups are walked in order, and index counts cells across all of them, so cell i
        // receives the puzzle's i-th digit.
        val arr =
            quizToUse[quizIndex].split(",").toTypedArray()
        quizText = ""
        var index = 0
        for (string in arr) {
            quizText += string
            for (c in string.toCharArray()) {
                // Each character is one digit; a non-digit character would make toInt throw.
                val value = c.toString().toInt()
                // Each card's tag holds its picture number, "0" for an empty card
                if (value != 0) {
                    // Given cell: for digit 3 it shows optionImages[2], is blocked so it cannot be
                    // selected, and gets tag "3" to match the solution string.
                    ivCard[index]!!.let {
                        it.setImageResource(optionImages[value - 1])
                        it.setBackgroundResource(2131165270) // given (fixed) card background
                        it.ibBlockedCard = true
                        it.tag = value.toString()
                    }
                } else {
                    // An empty cell keeps tag "0", which no solution contains, so the grid cannot
                    // count as solved while any cell is empty.
                    ivCard[index]!!.tag = "0"
                }
                index++
            }
        }

        // ivOption1 shows the digit-1 picture through ivOption8 with digit 8. The tag each button
        // holds decides which digit a tap actually stores.
        ivOption1.setImageResource(optionImages[0])
        ivOption2.setImageResource(optionImages[1])
        ivOption3.setImageResource(optionImages[2])
        ivOption4.setImageResource(optionImages[3])
        ivOption5.setImageResource(optionImages[4])
        ivOption6.setImageResource(optionImages[5])
        ivOption7.setImageResource(optionImages[6])
        ivOption8.setImageResource(optionImages[7])
    }

    override fun onClick(v: View) {
        val v_id = v.id
        when {
            // Erase empties the selected editable cell and leaves it selected. It skips the
            // solution check, since an emptied cell cannot complete a solution.
            v_id == R.id.ivErase -> {
                selectedCard?.let {
                    it.setImageResource(0)
                    it.tag = "0"
                }
            }

            // Back opens the dialog with an empty third argument. Its last argument is the same
            // resource onYesClicked compares against before finishing the activity.
            v_id == R.id.ivBackMain -> {
                dlgClose.show(
                    resources.getString(2131558512), resources.getString(
                        2131558480
                    ), "", resources.getString(2131558469)
                )
            }

            // Reset opens the same dialog with a different third and fourth text from the back
            // prompt.
            v_id == R.id.ivReset -> {
                dlgClose.show(
                    resources.getString(2131558512), resources.getString(
                        2131558480
                    ), resources.getString(2131558497), resources.getString(
                        2131558498
                    )
                )
            }

            // Cell tap; these are the same 64 ids as cardIds, in the same order.
            v_id == 2131230851 || v_id == 2131230862 || v_id == 2131230873 || v_id == 2131230884 || v_id == 2131230895 || v_id == 2131230906 || v_id == 2131230912 || v_id == 2131230913 || v_id == 2131230914 || v_id == 2131230852 || v_id == 2131230853 || v_id == 2131230854 || v_id == 2131230855 || v_id == 2131230856 || v_id == 2131230857 || v_id == 2131230858 || v_id == 2131230859 || v_id == 2131230860 || v_id == 2131230861 || v_id == 2131230863 || v_id == 2131230864 || v_id == 2131230865 || v_id == 2131230866 || v_id == 2131230867 || v_id == 2131230868 || v_id == 2131230869 || v_id == 2131230870 || v_id == 2131230871 || v_id == 2131230872 || v_id == 2131230874 || v_id == 2131230875 || v_id == 2131230876 || v_id == 2131230877 || v_id == 2131230878 || v_id == 2131230879 || v_id == 2131230880 || v_id == 2131230881 || v_id == 2131230882 || v_id == 2131230883 || v_id == 2131230885 || v_id == 2131230886 || v_id == 2131230887 || v_id == 2131230888 || v_id == 2131230889 || v_id == 2131230890 || v_id == 2131230891 || v_id == 2131230892 || v_id == 2131230893 || v_id == 2131230894 || v_id == 2131230896 || v_id == 2131230897 || v_id == 2131230898 || v_id == 2131230899 || v_id == 2131230900 || v_id == 2131230901 || v_id == 2131230902 || v_id == 2131230903 || v_id == 2131230904 || v_id == 2131230905 || v_id == 2131230907 || v_id == 2131230908 || v_id == 2131230909 || v_id == 2131230910 || v_id == 2131230911 -> {
                val cell = v as CustomImageView
                // Taps on given cells are ignored, so the current selection and its blink stay as
                // they were.
                if (!cell.ibBlockedCard) {
                    // The old selection stops blinking before the new one starts, so only one cell
                    // blinks at a time.
                    selectedCard?.animation = null
                    cell.startAnimation(animBlink)
                    selectedCard = cell
                }
            }

            // Option tap: fills the selected cell, then checks the whole grid. Without a selection
            // nothing happens.
            v_id == R.id.ivOption1 || v_id == R.id.ivOption2 || v_id == R.id.ivOption3 || v_id == R.id.ivOption4 || v_id == R.id.ivOption5 || v_id == R.id.ivOption6 || v_id == R.id.ivOption7 || v_id == R.id.ivOption8 -> {
                selectedCard?.let {
                    // The option's tag is a zero-based index: tag "0" shows optionImages[0] and
                    // stores 1, the digit that picture stands for in the puzzle and solution.
                    val optionIndex = v.tag.toString().toInt()
                    it.setImageResource(optionImages[optionIndex])
                    // This tag is stored as an Int, while other cells hold Strings. The check
                    // below calls toString, so both read as a single digit.
                    it.tag = optionIndex + 1
                }
                // The grid state becomes one digit string, cell 0 first, compared with the
                // solution without its commas. For example, easy puzzle 0 filled correctly reads
                // "3142423113242413", which equals "3142,4231,1324,2413" with the commas removed.
                selectedCard?.let {
                    var currentSolution = ""
                    for (i in 0 until cellCount) {
                        currentSolution += ivCard[i]!!.tag.toString()
                    }
                    val expectedSolution = quizToUseSolve[quizIndex].replace(",", "")
                    // Digits have no case, so ignoreCase does not change the result. A match means
                    // every cell holds the solution's digit.
                    if (expectedSolution.equals(currentSolution, ignoreCase = true)) {
                        // Three emoji animations play over the grid one after another in the same
                        // call, then the win dialog opens.
                        val myView1 = EmojiAnimation(this, 2131165422)
                        myView1.prepare()
                        myView1.play(llCardsLayout)

                        val myView2 = EmojiAnimation(this, 2131165421)
                        myView2.prepare()
                        myView2.play(llCardsLayout)

                        val myView3 = EmojiAnimation(this, 2131165420)
                        myView3.prepare()
                        myView3.play(llCardsLayout)

                        dlgClose.show(
                            resources.getString(2131558479), "", resources.getString(
                                2131558465
                            ), resources.getString(2131558474)
                        )
                    }
                }
            }
        }
    }

    /**
     * Views are bound before the mode branch hides options and adds the grid. The game start is
     * posted last, so it runs only after onCreate has returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427356)

        appObject = applicationContext as MainTTSApplication

        //Views
        llCardsLayout =
            findViewById(R.id.llCardsLayout)
        llAds = findViewById(R.id.llAds)

        ivOption1 = findViewById(R.id.ivOption1)
        ivOption2 = findViewById(R.id.ivOption2)
        ivOption3 = findViewById(R.id.ivOption3)
        ivOption4 = findViewById(R.id.ivOption4)
        ivOption5 = findViewById(R.id.ivOption5)
        ivOption6 = findViewById(R.id.ivOption6)
        ivOption7 = findViewById(R.id.ivOption7)
        ivOption8 = findViewById(R.id.ivOption8)
        ivErase = findViewById(R.id.ivErase)
        ivBack = findViewById(R.id.ivBackMain)
        ivReset = findViewById(R.id.ivReset)

        //Extra
        this.mode = intent.getStringExtra("MODE")
        // Easy mode: 4×4 grid with four option pictures visible. MODE must be exactly EASY, MEDIUM
        // or HARD. Any other value, or a missing extra, matches no branch and leaves the puzzle
        // tables uninitialised.
        if (mode.equals("EASY")) {
            vLevelInflate = layoutInflater.inflate(
                2131427393,
                llCardsLayout,
                false
            )
            // The grid was inflated with attachToRoot false, so this addView is its only
            // attachment.
            llCardsLayout.addView(vLevelInflate)

            cellCount = 16
            quizToUse = easyQuizzes
            quizToUseSolve = easySolutions

            ivOption5.visibility = View.GONE
            ivOption6.visibility = View.GONE
            ivOption7.visibility = View.GONE
            ivOption8.visibility = View.GONE

        } else if (mode.equals("MEDIUM")) {
            // Medium mode: 6×6 grid with six option pictures visible.
            vLevelInflate = layoutInflater.inflate(
                2131427395,
                llCardsLayout,
                false
            )
            llCardsLayout.addView(vLevelInflate)

            cellCount = 36
            quizToUse = mediumQuizzes
            quizToUseSolve = mediumSolutions

            ivOption7.visibility = View.GONE
            ivOption8.visibility = View.GONE

        } else if (mode.equals("HARD")) {
            // Hard mode: 8×8 grid with all eight options left visible.
            vLevelInflate = layoutInflater.inflate(
                2131427394,
                llCardsLayout,
                false
            )
            llCardsLayout.addView(vLevelInflate)

            cellCount = 64
            quizToUse = hardQuizzes
            quizToUseSolve = hardSolutions
        }

        //Listeners
        ivOption1.setOnClickListener(this)
        ivOption2.setOnClickListener(this)
        ivOption3.setOnClickListener(this)
        ivOption4.setOnClickListener(this)
        ivOption5.setOnClickListener(this)
        ivOption6.setOnClickListener(this)
        ivOption7.setOnClickListener(this)
        ivOption8.setOnClickListener(this)
        ivErase.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        ivReset.setOnClickListener(this)

        //Ads
        appObject.adInitializer?.let { initializer ->
            val app = initializer.app as MainTTSApplication
            // Counts activity creations while ads are enabled. The counter goes from 0 to 1 with
            // no ad; the next creation makes it 2, shows or loads an interstitial and resets it to
            // 0, so an ad fires on every second creation. With ads disabled, && stops before the
            // increment.
            if (app.adsEnabled && ++app.counter >= 2)  { // Activity change interval
                // When no interstitial is held, the Elvis branch requests one instead of showing
                // it.
                initializer.interstitialAd?.show(this) ?: initializer.loadAd()
                app.counter = 0
            }
        }

        // Objects
        utl = Utility()

        //Close Dialog
        dlgClose = CloseDialog(this, this, appObject.adsEnabled)
        // The banner is created and added only when ads are enabled, and its view must be an
        // AdView or the cast throws.
        if (appObject.adsEnabled) {
            adsHolder = AdBanner(this)
            llAds.addView(adsHolder?.adView as AdView)
        }

        //Screen Metrics
        screenWidth = resources.displayMetrics.widthPixels

        //Blink Animation
        animBlink = AnimationUtils.loadAnimation(this, 2130771980)

        //Start Game
        Handler(Looper.getMainLooper()).postDelayed({
            // ActionRunnable with argument 0 runs on the main thread at least 100 ms later, after
            // onCreate has returned.
            ActionRunnable(this, 0).run()
        }, 100)

        // Registered with this activity as lifecycle owner, so the back-press callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * The banner is destroyed only if it was created; the dialog's ad view is destroyed in every
     * case.
     */
    override fun onDestroy() {
        super.onDestroy()
        adsHolder?.adView?.destroy()
        dlgClose.adView.destroy()
    }

    /**
     * Both ad views resume with the activity; the banner only if it exists.
     */
    override fun onResume() {
        super.onResume()
        adsHolder?.adView?.resume()
        dlgClose.adView.resume()
    }

    /**
     * Both ad views pause with the activity; the banner only if it exists.
     */
    override fun onPause() {
        super.onPause()
        adsHolder?.adView?.pause()
        dlgClose.adView.pause()
    }

    /**
     * Yes in the exit dialog leaves the game; Yes in the reset and win dialogs starts a new puzzle.
     */
    override fun onYesClicked(title: String) {
        // The comparison is by text against the resource the back dialog receives as its last
        // argument. Any other title, an empty one included, starts a new game.
        if (title == resources.getString(2131558469)) finish() else startNewGame()
    }

    companion object {
        /**
         * Second argument given to OptionAction when building the back-press callback.
         */
        private const val GAME_BACK_MODE = 0
    }
}
