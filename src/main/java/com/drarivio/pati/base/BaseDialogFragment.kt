/*
 * Dialog fragment base that inflates its binding class by reflection in onCreateView and stretches
 * the dialog window to fill the screen on each resume. Subclasses then wire their views through
 * bindViews once the view exists.
 */
package com.drarivio.pati.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<VB: ViewDataBinding> : DialogFragment() {

    lateinit var mBinding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Needs the direct superclass to name a concrete binding class as its first type argument,
        // otherwise the cast fails.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0].let {
            it as Class<VB>
        }

        // Passes false so the fragment, not the inflater, attaches the root; mBinding is unset
        // until this runs.
        mBinding =
            type.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflater, container, false) as VB

        return mBinding.root
    }

    override fun onResume() {

        dialog?.apply {
            window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = this
            }
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.bindViews()
    }

    abstract fun VB.bindViews()
}
