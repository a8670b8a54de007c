/*
 * Builds and configures a styled alert dialog through a fluent builder. Each setter records a
 * value in a Params holder and returns the same Builder. create() then reads those values once to
 * inflate the layout, fill the title, message and button views, and attach click handlers. Buttons
 * come in two modes, a single button or a left/right pair, and the pair is filled in only when no
 * single button text is set. Each button click is forwarded to the caller's
 * DialogInterface.OnClickListener with this dialog and a fixed index identifying the button.
 */
package com.drarivio.pati.view

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.sytaren.view.OverlapStrokeTextView
import com.drarivio.pati.R

class WonderDialog(context: Context) : BaseDialog(context, R.style.AlertDialog) {

    /**
     * Mutable holder for everything create() needs. A null title or message hides that view, a
     * null button text leaves that button untouched, and a null listener means no click handler is
     * attached.
     */
    class Params(val context: Context) {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var leftText: CharSequence? = null
        var leftListener: DialogInterface.OnClickListener? = null
        var rightText: CharSequence? = null
        var rightListener: DialogInterface.OnClickListener? = null
        var singleText: CharSequence? = null
        var singleListener: DialogInterface.OnClickListener? = null
        /**
         * A replacement layout set through setLayout must contain views with the ids title and
         * message, plus singleBtn, leftBtn and rightBtn for whichever buttons are configured,
         * because create() looks them up and uses them directly.
         */
        var layoutRes: Int = R.layout.layout_wonder_dialog
        /**
         * Applied to both back-key cancellation and touch-outside cancellation in create().
         */
        var cancelable: Boolean = true
    }

    class Builder(context: Context) {
        private val params = Params(context)

        /**
         * Each call inflates a fresh view and returns a new dialog, so one Builder can produce
         * several independent dialogs with the same settings.
         */
        fun create(): WonderDialog {
            val dialog = WonderDialog(params.context)
            val view = View.inflate(params.context, params.layoutRes, null)
            dialog.setContentView(view)

            val tvTitle = view.findViewById<TextView>(R.id.title)
            // Null or empty text sets the title to GONE, so it takes no space in the layout
            // instead of leaving a blank line.
            if (params.title.isNullOrEmpty()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.text = params.title
            }

            val tvMessage = view.findViewById<TextView>(R.id.message)
            if (params.message.isNullOrEmpty()) {
                tvMessage.visibility = View.GONE
            } else {
                tvMessage.text = params.message
            }

            // Text alone makes the button visible and the listener is attached separately below,
            // so a button set with a null listener through the resource overload shows but gets no
            // click handler from this code.
            params.singleText?.let {
                val tvOne = view.findViewById<OverlapStrokeTextView>(R.id.singleBtn)
                tvOne.text = it
                tvOne.visibility = View.VISIBLE
            }

            // apply exposes the listener as this, which is wrapped so a click on the single button
            // reports index 0.
            params.singleListener?.apply {
                view.findViewById<OverlapStrokeTextView>(R.id.singleBtn).setOnClickListener(
                    SingleButtonClick(
                        this, dialog
                    )
                )
            }

            // The left and right buttons are only used when no single button is set
            if (params.singleText.isNullOrEmpty()) {
                // Same pattern as the single button: left text shows the view and its listener
                // reports index 1, while the right button below reports index 2.
                params.leftText?.let {
                    val tvLeft = view.findViewById<OverlapStrokeTextView>(R.id.leftBtn)
                    tvLeft.text = it
                    tvLeft.visibility = View.VISIBLE
                }

                params.leftListener?.apply {
                    view.findViewById<OverlapStrokeTextView>(R.id.leftBtn).setOnClickListener(
                        LeftButtonClick(
                            this, dialog
                        )
                    )
                }

                params.rightText?.let {
                    val tvRight = view.findViewById<OverlapStrokeTextView>(R.id.rightBtn)
                    tvRight.text = it
                    tvRight.visibility = View.VISIBLE
                }

                params.rightListener?.apply {
                    view.findViewById<OverlapStrokeTextView>(R.id.rightBtn).setOnClickListener(
                        RightButtonClick(
                            this, dialog
                        )
                    )
                }
            }

            dialog.setCancelable(params.cancelable)
            dialog.setCanceledOnTouchOutside(params.cancelable)

            return dialog
        }

        /**
         * Returns nothing, so the shown dialog is reachable afterwards only through the
         * DialogInterface passed to button listeners.
         */
        fun show() {
            val dialog = create()
            dialog.show()
        }

        fun setTitle(title: String): Builder {
            params.title = title

            return this
        }

        fun setTitle(@StringRes titleId: Int): Builder {
            // getText keeps any styled spans from the string resource, which is why the Params
            // text fields are CharSequence rather than String.
            params.title = params.context.getText(titleId)

            return this
        }

        fun setMessage(message: String): Builder {
            params.message = message
            return this
        }

        fun setMessage(@StringRes messageId: Int): Builder {
            params.message = params.context.getText(messageId)
            return this
        }

        fun setLeftButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener
        ): Builder {
            params.leftText = text
            params.leftListener = listener
            return this
        }

        /**
         * Unlike the CharSequence overload, the listener may be null here, which gives a visible
         * button with no click handler.
         */
        fun setLeftButton(
            @StringRes textId: Int,
            listener: DialogInterface.OnClickListener? = null
        ): Builder {
            params.leftText = params.context.getText(textId)
            params.leftListener = listener
            return this
        }

        fun setRightButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener
        ): Builder {
            params.rightText = text
            params.rightListener = listener
            return this
        }

        fun setRightButton(
            @StringRes textId: Int,
            listener: DialogInterface.OnClickListener? = null
        ): Builder {
            params.rightText = params.context.getText(textId)
            params.rightListener = listener
            return this
        }

        /** The confirming button: the right one of the pair. */
        fun setPositiveButton(
            @StringRes textId: Int,
            listener: DialogInterface.OnClickListener? = null
        ): Builder = setRightButton(textId, listener)

        /** The dismissing button: the left one of the pair. */
        fun setNegativeButton(
            @StringRes textId: Int,
            listener: DialogInterface.OnClickListener? = null
        ): Builder = setLeftButton(textId, listener)

        /**
         * Setting single-button text switches create() into single-button mode, which skips the
         * left/right pair even if it was also configured.
         */
        fun setSingleButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener
        ): Builder {
            params.singleText = text
            params.singleListener = listener
            return this
        }

        fun setSingleButton(
            @StringRes textId: Int,
            listener: DialogInterface.OnClickListener? = null
        ): Builder {
            params.singleText = params.context.getText(textId)
            params.singleListener = listener
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            params.cancelable = cancelable
            return this
        }

        fun setLayout(@LayoutRes layoutResId: Int): Builder {
            params.layoutRes = layoutResId
            return this
        }

        /**
         * Bridges a view click to the dialog-style listener, passing the dialog itself as the
         * DialogInterface.
         */
        class SingleButtonClick(
            val listener: DialogInterface.OnClickListener,
            val dialog: WonderDialog
        ) :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // The single button uses 0, left 1 and right 2, so one listener shared across
                // buttons can tell them apart by its which argument.
                listener.onClick(dialog, 0)
            }
        }

        class LeftButtonClick(
            val listener: DialogInterface.OnClickListener,
            val dialog: WonderDialog
        ) :
            View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onClick(dialog, 1)
            }
        }

        class RightButtonClick(
            val listener: DialogInterface.OnClickListener,
            val dialog: WonderDialog
        ) :
            View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onClick(dialog, 2)
            }
        }
    }
}
