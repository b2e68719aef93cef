/*
 * Debug list row for viewing and editing the stored promotion trial state. Prefs and
 * AdvanceRemoteConfig are injected lazily from Koin. bind shows the current status and dates from
 * Prefs, then wires buttons that rewrite Prefs fields and call the constructor callbacks so the
 * owner can refresh. Every date string written here uses the ISO yyyy-MM-dd form that
 * LocalDate.parse reads back.
 */
package com.bravevan.myapplication.ui.debug.debugList.viewholder

import android.text.TextUtils
import android.widget.Toast
import com.bravevan.firebase.campaign.startOfTheTrialStatus
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig
import com.bravevan.myapplication.databinding.DebugUpdateTrialsDateBinding
import com.bravevan.myapplication.ui.debug.debugList.DebugItem
import com.bravevan.myapplication.utils.promotionOpenDateShouldShow
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class TrialDatesViewHolder(
    val binding: DebugUpdateTrialsDateBinding,
    private val reset: () -> Unit,
    private val resetDate: () -> Unit,
    private val resetComplete: (Long) -> Unit,
    private val deleteTrial: () -> Unit
) : BaseFeedViewHolder(binding.root), KoinComponent {

    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val prefs: Prefs by inject()
    private val advanceRemoteConfig: AdvanceRemoteConfig by inject()

    override fun bind(debugItem: DebugItem) {

        // A missing or blank promotion id shows a fixed label. Otherwise the text comes from
        // startOfTheTrialStatus, given the remote promotions and prefs.
        binding.trialStatus.text =
            if (prefs.activePromotionId.isNullOrBlank())
                "No Promotion"
            else
                startOfTheTrialStatus(advanceRemoteConfig.promotions, prefs)


        val text = prefs.activePromotionDate
        // When no promotion date is stored, the date and counter views keep whatever text they
        // held.
        if (text.isNullOrBlank().not()) {
            binding.trialDate.text =
                ISODateTimeFormat.date().print(
                    LocalDate.parse(prefs.activePromotionDate)
                )

            binding.counterDateStatus.text =
                "The status counter should show : ${prefs.promotionOpenDate.promotionOpenDateShouldShow()}" + " and the date is open ${prefs.promotionOpenDate} " + " we should wait 24hrs until it's open again"

        }

        binding.buttonReset.setOnClickListener {
            // Cleared before reset() runs, so the callback already sees no open date.
            prefs.promotionOpenDate = ""
            reset()
        }
        binding.numberOfDayButtonRemove.setOnClickListener {
            // Blank input shows a toast. Input with any non-digit character, such as a minus sign,
            // is ignored without a message, so only non-negative day counts reach the date math.
            if (binding.numberOfDayToRemove.text.isNullOrBlank()) {
                Toast.makeText(
                    binding.root.context,
                    "Please Enter a number",
                    Toast.LENGTH_LONG
                )
                    .show()
            } else if (TextUtils.isDigitsOnly(binding.numberOfDayToRemove.text)) {
                // For example, entering 3 stores the promotion date three days earlier, then calls
                // reset().
                val numberOfDays = binding.numberOfDayToRemove.text.toString().toInt()
                val sd = ISODateTimeFormat.date()
                    .print(LocalDate.parse(prefs.activePromotionDate).minusDays(numberOfDays))
                prefs.activePromotionDate = sd
                reset()
            }
        }


        binding.numberOfDayButtonAdd.setOnClickListener {
            if (binding.numberOfDayToAdd.text.isNullOrBlank()) {
                Toast.makeText(
                    binding.root.context,
                    "Please Enter a number",
                    Toast.LENGTH_LONG
                )
                    .show()
            } else if (TextUtils.isDigitsOnly(binding.numberOfDayToAdd.text)) {
                // Works like the remove handler but moves the stored date later.
                val numberOfDays = binding.numberOfDayToAdd.text.toString().toInt()
                val sd = ISODateTimeFormat.date()
                    .print(LocalDate.parse(prefs.activePromotionDate).plusDays(numberOfDays))
                prefs.activePromotionDate = sd
                reset()
            }
        }

        binding.resetToOriginalDate.setOnClickListener {
            // Blanking the id makes the status show "No Promotion" on the next bind.
            prefs.activePromotionId = ""
            resetDate()
        }

        binding.buttonResetTrialCompleteFalse.setOnClickListener {
            // The three buttons pass the codes 1, 2 and 0 to resetComplete, which decides what
            // each code means.
            resetComplete(1)
        }
        binding.buttonResetTrialCompleteTrue.setOnClickListener {
            resetComplete(2)
        }
        binding.buttonResetTrialCompleteinitial.setOnClickListener {
            resetComplete(0)
        }

        binding.deleteTrial.setOnClickListener {
            deleteTrial()
        }

        binding.deleteTrialAndFirstDayTo1.setOnClickListener {
            // Today's date, without the time, becomes the first-install date. The open date is
            // then cleared, and deleteTrial runs before resetDate.
            val sd = ISODateTimeFormat.date()
                .print(DateTime())
            prefs.dateOfFirstInstall = sd
            prefs.promotionOpenDate = ""
            deleteTrial()
            resetDate()


        }

    }
}
