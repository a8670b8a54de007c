/*
 * Shows a placeholder screen whose image is loaded from the bgUrl navigation argument and whose
 * back icon returns to the previous screen, with the fragment itself handling the click.
 */
package com.drarivio.pati.ui.common

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.FragmentUnderDevelopingLayoutBinding
import com.drarivio.pati.ext.loadImage

class DevelopingFragment : BaseStatsFragment<FragmentUnderDevelopingLayoutBinding>(),
    View.OnClickListener {

    private val args by navArgs<DevelopingFragmentArgs>()

    override fun initListeners() {

    }

    override fun FragmentUnderDevelopingLayoutBinding.initBinding(
        savedInstanceState: Bundle?,
    ) {
        iconBack.setOnClickListener(this@DevelopingFragment)

        binding.developingImg.loadImage(args.bgUrl)
    }

    override fun onClick(view: View) {
        // Only the back icon is matched, so clicks from any other view fall through the when with
        // no effect.
        when (view.id) {
            R.id.iconBack -> {
                navigateBack()
            }
        }
    }
}
