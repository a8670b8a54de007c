/*
 * Wires the DatePicker and complete button of the birth input layout. The picker's range is fixed
 * first. A coroutine on the hosting LifecycleOwner's scope then moves the picker to the signed-in
 * user's stored birth date. Tapping complete packs the picked date into a yyyyMMdd number and
 * passes it to listener.
 */
package com.drarivio.pati.ui.setting

import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.core.base.BaseViewHolder
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.util.DateUtils
import com.drarivio.pati.R
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

class BirthInputViewHolder(view: View) : BaseViewHolder(view) {

    var listener: Listener? = null

    init {
        val datePicker = view.findViewById<DatePicker>(R.id.datePicker)
        val completeButton = view.findViewById<TextView>(R.id.completeBtn)

        // 设置限制，只能在70年至今日，如果需要修改，需要更改此限制
        datePicker.maxDate = System.currentTimeMillis()
        // The minimum is given as an eight-digit year-month-day string, the same form that the
        // click handler builds and that user.birth is converted from.
        datePicker.minDate = DateUtils.toMillis("19700101")

        // 必须保证 context 实现 LifecycleOwner 接口，否则无法使用协程
        check(view.context is LifecycleOwner) { "the job couldn't be run,because context isn't ComponentActivity." }
        (view.context as LifecycleOwner).lifecycleScope.launch(RequestParams(0, "", false)) {
            val user = UserManager.getSelf()
            // The picker is only moved when there is a token and a positive stored birth.
            // Otherwise it keeps its default date, limited to the range set above.
            if (user.token != null && user.birth > 0L) {
                val c = Calendar.getInstance().apply {
                    // user.birth is a number such as 19900215. It is turned back into its digit
                    // string before conversion to millis.
                    time = Date(DateUtils.toMillis(user.birth.toString()))
                }
                datePicker.updateDate(
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
                )
            }
        }


        completeButton.setOnClickListener {
            val year = datePicker.year
            // DatePicker months are zero-based, so February (1) becomes 2.
            val month = datePicker.month + 1
            val day = datePicker.dayOfMonth

            // For example, 1990, 2, 5 is padded to "1990" + "02" + "05" = "19900205", which
            // becomes 19900205L.
            val birth = "" + DecimalFormat("0000").format(year) +
                    DecimalFormat("00").format(month) +
                    DecimalFormat("00").format(day)
            val result = birth.toLong()

            // With no listener set, the tap does nothing.
            listener?.onItemClick(completeButton, result)
        }
    }

    interface Listener {

        fun onItemClick(view: View, birth: Long)

    }
}
