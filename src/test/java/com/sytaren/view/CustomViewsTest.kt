/*
 * Robolectric tests that inflate the app's own phone_login and pop_follow layouts into a bare
 * AppCompatActivity and drive the custom views found there. Every test goes through inflate, which
 * also makes the inflated tree the activity's content, so the views sit in a live window hierarchy
 * as they do in the app. The code-input test types six digits one at a time into whichever box has
 * focus. It then checks the text of each box and that the finish listener fired once with the
 * whole code. The stroke-text test sets text on the outer view and reads it back from its front
 * child and that child's outline view.
 */
package com.sytaren.view

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.drarivio.pati.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The custom views as the app's layouts declare them. */
@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {
    /**
     * JUnit creates a new instance of the class for each test, so every test gets its own
     * activity, already taken through setup() to the resumed state.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Inflating with a null root leaves the layout's root params unapplied. setContentView then
     * attaches the returned tree to the activity, and the callers look their views up in that
     * tree.
     */
    private fun inflate(layout: Int): View =
        LayoutInflater.from(activity).inflate(layout, null).also { activity.setContentView(it) }

    @Test
    fun codeInputFillsDigitByDigitAndReportsTheCompleteCodeOnce() {
        val input = inflate(R.layout.phone_login).findViewById<VerificationCodeInputView>(R.id.verification_code)
        val finished = mutableListOf<String>()
        input.onCodeFinishListener = object : VerificationCodeInputView.OnCodeFinishListener {
            override fun onCodeFinished(view: View, content: String) { finished += content }
            override fun onCodeChanged(view: View, content: String) {}
        }
        // Walks up from the input through each parent that is a View and stops at the first parent
        // that is not one. This makes every ancestor up to the content root visible.
        generateSequence<View>(input) { it.parent as? View }.forEach { it.visibility = View.VISIBLE } // shown once the code is sent
        // Focus starts in the first box. Each digit below is appended to whatever findFocus
        // returns, so the next digit lands in the next box only if the view moves focus along by
        // itself.
        input.getChildAt(0).requestFocus()
        for (digit in "482915") (input.findFocus() as EditText).append(digit.toString())
        // Each of the six boxes must hold exactly one digit, in typing order. For example, box 0
        // holds "4", box 3 holds "9" and box 5 holds "5".
        assertEquals("482915".map { it.toString() }, (0 until 6).map { (input.getChildAt(it) as EditText).text.toString() })
        // Only onCodeFinished is recorded, and onCodeChanged is ignored. A single entry holding
        // the full code proves the finish callback fired once, after the sixth digit, and not
        // earlier or again.
        assertEquals(listOf("482915"), finished)
    }

    @Test
    fun strokeTextShowsItsTextInWhiteOverADarkOutline() {
        val sure = inflate(R.layout.pop_follow).findViewById<OverlapStrokeTextView>(R.id.follow_sure)
        sure.text = "Follow"
        // Index 1 is read as the front text view. Setting text on the outer view must therefore
        // reach this child.
        val front = sure.getChildAt(1) as StrokeTextView
        assertEquals("Follow", front.text.toString())
        assertEquals(Color.WHITE, front.currentTextColor)
        // The outline is a separate text view whose paint strokes the glyphs. A positive stroke
        // width and a luminance below 0.2 check that it draws a dark edge without fixing an exact
        // colour.
        val outline = front.outlineTextView
        assertEquals(Paint.Style.STROKE, outline.paint.style)
        assertTrue(outline.paint.strokeWidth > 0)
        assertTrue(Color.luminance(outline.currentTextColor) < 0.2f)
    }
}
