/*
 * Holds a row's view binding next to its item view for RecyclerView adapters.
 */
package com.elsazo.buildshop.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder(var v: ViewBinding, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
}
