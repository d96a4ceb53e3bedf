/*
 * Shows image files in a RecyclerView: each row loads the file at the item's absolutePath with
 * Glide and, when tapped, hands that same path to the select callback. The adapter keeps the
 * caller's list itself, so changes to it appear only after the adapter is notified.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ImageItemsBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.model.Images

class ImageAdapter (
    var imageList: ArrayList<Images>,
    var context: Context,
    var select:(path:String)->Unit

) :
    RecyclerView.Adapter<ImageAdapter.ViewHolder>() {
    class ViewHolder(
        val itemBinding: ImageItemsBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ImageItemsBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item=imageList[position]
        // Glide is started from the constructor context rather than the row view, so its requests
        // follow that context's lifecycle.
        Glide.with(context).load(item.absolutePath).into(holder.itemBinding.imageCaptured)
        // The listener is set again on every bind, so a recycled holder reports the path of the
        // item it now shows.
        holder.itemBinding.imageCaptured.setOnClickListener {
            select.invoke(item.absolutePath)

        }
    }

    override fun getItemCount(): Int {
        return imageList.size
    }


}
