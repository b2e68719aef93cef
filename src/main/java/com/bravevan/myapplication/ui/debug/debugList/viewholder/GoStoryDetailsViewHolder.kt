/*
 * Debug list row with a text field for a story id. Pressing the keyboard's Done action sends the
 * typed text to openDebugItem. The holder also listens for the field's cut, copy and paste events,
 * but only copy acts: it replaces the field's text with the clipboard's first item.
 */
package com.bravevan.myapplication.ui.debug.debugList.viewholder

import android.content.ClipboardManager
import android.content.Context
import android.view.inputmethod.EditorInfo
import com.bravevan.myapplication.databinding.DebugGoToDetailsBinding
import com.bravevan.myapplication.ui.debug.debugList.DebugItem
import com.bravevan.myapplication.utils.custom_view.CutCopyPasteEditText

class GoStoryDetailsViewHolder(
    val binding: DebugGoToDetailsBinding,
    private val openDebugItem: (String) -> Unit
) : BaseFeedViewHolder(binding.root),
    CutCopyPasteEditText.OnCutCopyPasteListener {

    override fun bind(debugItem: DebugItem) {
        binding.editTextStoryId.setOnCutCopyPasteListener(this)
        // Returning false leaves the action unconsumed, so the keyboard's default Done handling
        // still runs after the callback.
        binding.editTextStoryId.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                openDebugItem(binding.editTextStoryId.text.toString())
            }
            false
        }
    }

    override fun onCut() {
    }

    override fun onCopy() {
        getCopyContent()
    }

    private fun getCopyContent() {
        val clipboard =
            binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.primaryClip != null) {
            val clip = clipboard.primaryClip
            val item = clip!!.getItemAt(0)
            // coerceToText turns a non-text item, such as a URI or intent, into a string.
            val pasteContent = item.coerceToText(binding.root.context).toString()
            binding.editTextStoryId.setText(pasteContent)
        }
    }


    override fun onPaste() {

    }


}
