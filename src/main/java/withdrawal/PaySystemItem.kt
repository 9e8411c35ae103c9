package withdrawal

import com.ixritec.common.network.models.withdrawal.PaySystemDto

/** A row of the pay system spinner. */
open class PaySystemItem(val paySystem: PaySystemDto?)

/** The row for no pay system, shown with the spinner's prompt. */
object EmptyPaySystemItem : PaySystemItem(null)
