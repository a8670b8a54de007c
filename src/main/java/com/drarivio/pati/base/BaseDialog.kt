/*
 * Dialog base that inflates its data binding by reflection from the subclass's type argument, sets
 * it as the content view and measures it before the dialog is shown.
 */
package com.drarivio.pati.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import com.drarivio.pati.R
import java.lang.reflect.ParameterizedType

open class BaseDialog<VB: ViewDataBinding>(context: Context, theme: Int = R.style.NoBackgroundDimDialog) : AppCompatDialog(
    context,
    theme
) {

    val binding: VB

    /** The same binding under the name the dialogs use. */
    val mBinding: VB get() = binding

    init {

        // Works only when the direct superclass is BaseDialog with a concrete binding class as its
        // first type argument.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0].let {
            it as Class<VB>
        }

        binding = type.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB

        setContentView(binding.root)

        // UNSPECIFIED lets the root size itself to its content.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

    }

}
