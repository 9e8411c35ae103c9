package payouts

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixritec.common.network.models.withdrawal.PaySystemDto
import withdrawal.PaySystemItem

/**
 * The pay systems of the account screen's spinner. An item's id is its pay system's id, -1 for
 * the empty item, which shows the prompt.
 */
class PaySystemAdapter(activity: Activity) :
    ArrayAdapter<PaySystemItem>(activity, android.R.layout.simple_spinner_item) {

    private var prompt: String? = null

    init {
        // Rows of the open drop-down use a different layout from the closed spinner.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    fun setPrompt(prompt: String?) {
        this.prompt = prompt
        // Redraws at once so the empty item shows the new prompt.
        notifyDataSetChanged()
    }

    /**
     * An item without a pay system reports -1, the same id as the empty item.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.paySystem?.id ?: -1

    /** The position of the pay system [id], or of the empty item when none has it. */
    fun getPosition(id: Long): Int = (0 until count).firstOrNull { getItemId(it) == id } ?: 0

    /** The pay system [id], or null when none has it. */
    fun getItem(id: Long): PaySystemDto? =
        (0 until count).firstNotNullOfOrNull { getItem(it)?.paySystem?.takeIf { ps -> ps.id == id } }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getDropDownView(position, convertView, parent), position)

    /**
     * Both android.R spinner layouts are a single TextView, so the cast holds; without a prompt
     * the empty item shows an empty text.
     */
    private fun label(view: View, position: Int): View = view.apply {
        (this as TextView).text = getItem(position)?.paySystem?.title ?: prompt.orEmpty()
    }
}
