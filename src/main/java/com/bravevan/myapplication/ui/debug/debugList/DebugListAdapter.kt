/*
 * Renders a fixed list of debug items as rows with different layouts. getItemViewType turns each
 * item's class into one of the integer constants. onCreateViewHolder turns that constant into an
 * inflated binding plus a view holder wired to the matching callbacks, and onBindViewHolder hands
 * the item to that holder. Items carry no data, so the class alone decides the row, and
 * unrecognised classes and unknown view types both fall back to the separator line.
 */
package com.bravevan.myapplication.ui.debug.debugList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.DebugAffiliateButtonBinding
import com.bravevan.myapplication.databinding.DebugCampaignButtonBinding
import com.bravevan.myapplication.databinding.DebugGoToDetailsBinding
import com.bravevan.myapplication.databinding.DebugSeparateBinding
import com.bravevan.myapplication.databinding.DebugShowCounterBinding
import com.bravevan.myapplication.databinding.DebugShowTrialBinding
import com.bravevan.myapplication.databinding.DebugUpdateTrialsDateBinding
import com.bravevan.myapplication.ui.debug.debugList.viewholder.AffiliateViewHolder
import com.bravevan.myapplication.ui.debug.debugList.viewholder.BaseFeedViewHolder
import com.bravevan.myapplication.ui.debug.debugList.viewholder.CampaignListViewHolder
import com.bravevan.myapplication.ui.debug.debugList.viewholder.GoStoryDetailsViewHolder
import com.bravevan.myapplication.ui.debug.debugList.viewholder.LineViewHolder
import com.bravevan.myapplication.ui.debug.debugList.viewholder.ShowCounterViewHolder
import com.bravevan.myapplication.ui.debug.debugList.viewholder.ShowTrialViewHolder
import com.bravevan.myapplication.ui.debug.debugList.viewholder.TrialDatesViewHolder

/**
 * Each lambda goes only to the holder for its row kind: openDebugItem serves both the campaign and
 * affiliate rows, and TrialDatesViewHolder takes the last four.
 */
class DebugListAdapter(
    private val values: List<DebugItem>,
    private val openDebugItem: (DebugItem) -> Unit,
    private val openStringDebugItem: (String) -> Unit,
    private val openCounter: () -> Unit,
    private val openTrial: () -> Unit,
    private val reset: () -> Unit,
    private val resetDate: () -> Unit,
    private val resetComplete: (Long) -> Unit,
    private val deleteTrial: () -> Unit
) : RecyclerView.Adapter<BaseFeedViewHolder>() {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder. They must stay distinct,
     * because a duplicate value would send both kinds to the first matching branch.
     */
    companion object {
        const val CAMPAIGN_LIST_HOLDER = 0
        const val STORY_DETAILS_HOLDER = 1
        const val LINE_HOLDER = 2
        const val AFFILIATE_HOLDER = 3
        const val TRIAL_COUNTER = 4
        const val TRIAL = 5
        const val TRIAL_DATE = 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFeedViewHolder = when (viewType) {
        // Inflating with attachToRoot false leaves adding the row to RecyclerView. The parent is
        // still passed, so the layout's own layout params apply.
        CAMPAIGN_LIST_HOLDER -> CampaignListViewHolder(
            DebugCampaignButtonBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.debug_campaign_button, parent, false)
            ),
            openDebugItem
        )

        STORY_DETAILS_HOLDER -> GoStoryDetailsViewHolder(
            DebugGoToDetailsBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.debug_go_to_details, parent, false)
            ),
            openStringDebugItem
        )

        AFFILIATE_HOLDER -> AffiliateViewHolder(
            DebugAffiliateButtonBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.debug_affiliate_button, parent, false)
            ),
            openDebugItem
        )

        TRIAL_COUNTER -> ShowCounterViewHolder(
            DebugShowCounterBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.debug_show_counter, parent, false)
            ),
            openCounter
        )

        TRIAL -> ShowTrialViewHolder(
            DebugShowTrialBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.debug_show_trial, parent, false)
            ),
            openTrial
        )

        TRIAL_DATE -> TrialDatesViewHolder(
            DebugUpdateTrialsDateBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.debug_update_trials_date, parent, false)
            ),
            reset,
            resetDate,
            resetComplete,
            deleteTrial
        )

        else -> LineViewHolder(
            DebugSeparateBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.debug_separate, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: BaseFeedViewHolder, position: Int) {
        // The holder receives the base DebugItem, the same object whose class chose its view type.
        holder.bind(values[position])
    }

    /**
     * Counts the list given at construction, and nothing in this class replaces it or reports
     * changes to it.
     */
    override fun getItemCount(): Int = values.size

    /**
     * Each listed class directly extends DebugItem and is final, so branch order does not matter.
     * For example, [DebugGoToCampaign, DebugSeparate, ShowTrial] yields types 0, 2 and 5, giving
     * CampaignListViewHolder, LineViewHolder and ShowTrialViewHolder.
     */
    override fun getItemViewType(position: Int): Int = values[position].let {
        when (it) {
            is DebugSeparate -> LINE_HOLDER

            is DebugGoToStory -> STORY_DETAILS_HOLDER

            is DebugGoToCampaign -> CAMPAIGN_LIST_HOLDER

            is DebugGoToAffiliateList -> AFFILIATE_HOLDER

            is ShowCounter -> TRIAL_COUNTER

            is ShowTrial -> TRIAL

            is UpdateTrialDate -> TRIAL_DATE

            else -> LINE_HOLDER
        }
    }
}
