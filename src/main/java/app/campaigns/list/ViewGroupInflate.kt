package app.campaigns.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a list row of the offerwall's adapters with this list as its parent. */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
