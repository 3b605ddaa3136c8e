/*
 * Keeps the survey fragment's seek bar and own-SKU facing field in step: while a shared,
 * externally flipped flag is set the bar stays at zero, otherwise user drags are written into the
 * field as text.
 */
package com.velsator.merchandise.presentation.view.fragments

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import kotlin.jvm.internal.Ref

internal class SurveySeekBarListener (
    private val isSeekBarLocked: Ref.BooleanRef,
    private val fragment: MerchandiseSurveyFragment,
) : OnSeekBarChangeListener {
    override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
        if (isSeekBarLocked.element) {
            // A locked seek bar is snapped back to zero on every change
            fragment.binding.seekbar.progress = 0
            return
        }else {
            // Only user changes are copied, so progress set from code, including the reset above,
            // never overwrites the field.
            if (fromUser) {
                fragment.binding.EditTextOwnSkuFacing.setText(progress.toString())
            }
        }
    }
    override fun onStartTrackingTouch(seek: SeekBar?) {}
    override fun onStopTrackingTouch(seek: SeekBar?) {}
}
