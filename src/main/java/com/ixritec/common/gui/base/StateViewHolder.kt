package com.ixritec.common.gui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds a state row (progress, empty, connection failed) of a StatefulListAdapter. */
class StateViewHolder(view: View) : RecyclerView.ViewHolder(view)
