/*
 * Builds the fragment's view by finding its binding class through reflection on the generic
 * superclass chain and calling that class's static inflate. It then runs initBinding,
 * initListeners and initData in that order. trackPageView runs in onCreate so that pageName is
 * known before the first resume. Each resume starts a page timer, and the matching pause reports
 * the page end and its duration.
 */
package com.drarivio.pati.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.drarivio.pati.common.EventTracker
import common.core.analytics.PageTracker
import java.lang.reflect.ParameterizedType

/**
 * Fragment with a data binding view and page tracking, the fragment side of BaseStatsActivity.
 * The binding class is the first type argument given down the class chain; its static
 * inflate(LayoutInflater, ViewGroup, boolean) builds the view.
 */
abstract class BaseStatsFragment<VB : ViewDataBinding> : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException. After onDestroyView it still holds the old view.
     */
    lateinit var binding: VB
        private set

    /**
     * Zero until the first resume; onPause checks it so that no duration is sent for a page that
     * never resumed.
     */
    private var pageStartTime = 0L

    /** Sets pageName; while it stays empty no page tracking is sent. */
    open fun trackPageView() {}

    open fun VB.initBinding(savedInstanceState: Bundle?) {}

    open fun initListeners() {}

    open fun initData() {}

    /** Runs when the view is destroyed, after page tracking has stopped. */
    open fun onFragmentCleanup() {}

    /** Hides the keyboard and pops this fragment; with nothing to pop the activity finishes. */
    open fun navigateBack() {
        hideSoftInputOnLayout()
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHost; that case is treated like an empty back stack.
        val popped = try {
            findNavController().popBackStack()
        } catch (e: IllegalStateException) {
            false
        }
        // popBackStack gives false when nothing is left to pop, and the activity is finished then
        // as well.
        if (!popped) activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so pageName is set by the first onResume.
        trackPageView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass().getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        // Ties data binding observers to the view's lifecycle, so they stop when the view is
        // destroyed even if the fragment stays.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initBinding(savedInstanceState)
        initListeners()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Recorded even when pageName is empty, but it is only used when a name is present.
        pageStartTime = System.currentTimeMillis()
        if (pageName.isNotEmpty()) {
            PageTracker.onPageStart(requireActivity(), pageName)
        }
    }

    override fun onPause() {
        super.onPause()
        if (pageName.isNotEmpty() && pageStartTime > 0) {
            PageTracker.onPageEnd(requireActivity(), pageName)
            // The duration is pause minus resume; a resume at 1_000 and a pause at 6_500 report
            // 5_500 ms, with an empty referring page.
            EventTracker.trackPageDuration(pageName, "", System.currentTimeMillis() - pageStartTime)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onFragmentCleanup()
    }

    /**
     * Walks up from the runtime class. For Foo : Bar<FooBinding>() with Bar<VB> :
     * BaseStatsFragment<VB>, Foo's generic superclass Bar<FooBinding> already gives FooBinding. A
     * type variable is not a Class, so it is skipped and the walk goes on up.
     */
    private fun bindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (type != BaseStatsFragment::class.java) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                val arg = superType.actualTypeArguments.firstOrNull()
                if (arg is Class<*> && ViewDataBinding::class.java.isAssignableFrom(arg)) return arg
            }
            type = type.superclass
        }
        // Reached when no class between the concrete one and BaseStatsFragment names a concrete
        // binding type.
        throw IllegalStateException("No binding class given for $javaClass")
    }
}
