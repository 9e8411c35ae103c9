package withdrawal

import android.widget.AdapterView

/** A selection listener that only needs the selected item. */
interface SimpleItemSelectedListener : AdapterView.OnItemSelectedListener {
    /**
     * Empty default, so implementers only write onItemSelected.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
