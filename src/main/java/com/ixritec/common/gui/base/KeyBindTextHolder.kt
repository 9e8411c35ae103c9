package com.ixritec.common.gui.base

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.localization.AppHelper.renderMarkdownInto
import app.ui.setVisibility

/**
 * Fills TextViews of the screen with texts looked up by key.
 *
 * - Binds string keys from a map to corresponding TextViews.
 * - Supports line break normalization for readability.
 *
 * @param VB ViewBinding class for the screen layout.
 * @property viewId Passed to the base fragment.
 * @param title Passed to the base fragment.
 * @property keyBindsMap Map from text key to view ID (see [bindKeyTexts]).
 */
abstract class KeyBindTextHolder<VB: ViewBinding>(
    private val viewId: Int,
    title: String?,
    private val keyBindsMap: Map<String, Int>,
) : BaseBindingFragment<VB>(viewId, title) {

    private var keyTexts: Map<String, String>? = null

    /**
     * Binds received key strings to the appropriate TextViews using their key/view association.
     *
     * - The mapping comes from [keyBindsMap], passed to the constructor.
     * - Each found TextView is shown only when its text is not blank; a present text is rendered into it.
     * - Replaces "\\n" with newline ("\n") before displaying.
     *
     * @param keyTexts Map of keys to their string values.
     */
    protected fun bindKeyTexts(keyTexts: Map<String, String>) {
        for ((key, viewId) in keyBindsMap) {
            val text = view?.findViewById<TextView>(viewId)
            // Escaped "\\n" sequences in the texts become real line breaks before rendering.
            val value = keyTexts[key]?.replace("\\n", "\n")
            if (text != null) {
                // Missing or blank texts hide their view; views not found in the layout are
                // skipped.
                text.setVisibility(value?.isNotBlank() == true)
                value?.let {
                    text.renderMarkdownInto(it)
                }
            }
        }
    }

    /**
     * Stores the texts and binds them to the views when they are not null.
     */
    protected fun setKeyTexts(keyTexts: Map<String, String>?) {
        this.keyTexts = keyTexts
        // A null map only clears the stored texts and leaves the views as they are.
        keyTexts?.let {
            bindKeyTexts(it)
        }
    }
}
