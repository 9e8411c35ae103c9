// Stand-in for the offerwall screens of the ad SDKs that no registry serves (Tapjoy, AdGem, ayeT,
// TapResearch, AdGate, Fyber, Privonor): shows the wall's name, its address or user and a close
// button. When it closes, the SDK stand-in that opened it hears of it, as the real SDK's own screen
// tells its SDK.
package standin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

open class WallActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        open[intent.getIntExtra(EXTRA_ID, 0)] = this
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = intent.getStringExtra(EXTRA_TITLE) })
            addView(TextView(context).apply { text = intent.getStringExtra(EXTRA_DETAILS) })
            addView(Button(context).apply {
                text = "Close"
                setOnClickListener { finish() }
            })
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        val id = intent.getIntExtra(EXTRA_ID, 0)
        open.remove(id)
        if (isFinishing) onClose.remove(id)?.invoke()
    }

    companion object {
        const val EXTRA_TITLE = "standin.TITLE"
        const val EXTRA_DETAILS = "standin.DETAILS"
        private const val EXTRA_ID = "standin.ID"
        private val onClose = HashMap<Int, () -> Unit>()
        private val open = HashMap<Int, Activity>()
        private var lastId = 0

        /** The wall screen's intent; [closed] runs once the screen is closed. Returns it with its id. */
        fun intent(context: Context, title: String, details: String?, closed: () -> Unit = {}): Pair<Intent, Int> {
            val id = ++lastId
            onClose[id] = closed
            val intent = Intent(context, WallActivity::class.java)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_DETAILS, details).putExtra(EXTRA_ID, id)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent to id
        }

        /** Opens a wall screen and returns its id. */
        fun show(context: Context, title: String, details: String?, closed: () -> Unit = {}): Int {
            val (intent, id) = intent(context, title, details, closed)
            context.startActivity(intent)
            return id
        }

        fun isOpen(id: Int): Boolean = open.containsKey(id)

        fun close(id: Int) {
            open[id]?.finish()
        }
    }
}
