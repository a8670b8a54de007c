/*
 * Watches the name field so that after each edit the name warning and hint chooser are hidden and
 * the fragment re-evaluates whether saving is possible.
 */
package com.drarivio.pati.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drarivio.pati.databinding.FragmentNameBirthInputBinding

internal class NameTextWatcher(
    private val binding: FragmentNameBirthInputBinding,
    private val fragment: NameAndBirthInputFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Runs after the edit is applied, so updateSaveState sees the new text; the hint is
         * deselected as well as hidden.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.nameEditWarn.visibility = View.GONE
            binding.nameHintChoose.isSelected = false
            binding.nameHintChoose.visibility = View.GONE
            fragment.updateSaveState()
        }
    }
