/*
 * Lists languages with their flags and highlights the row whose languageCode equals code. A tap
 * makes that row's code the current one, saves it to the LanguagePreference shared preferences
 * under Constants.languageCode, passes it to the selected callback, then redraws every row so only
 * the new choice is highlighted. The mutable code field is the state shared between binding and
 * the click handler.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.LanguageItemBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants
import com.elbedex.magnifyingglass.magnifier.flashlight.model.LanguageModel

class SelectLanguageAdapter
    (
    var context: Context,
    var list: ArrayList<LanguageModel>,
    var code: String,
    var selected: (lang: String) -> Unit,
) : RecyclerView.Adapter<SelectLanguageAdapter.LanguagesViewHolder>() {
    // Created on the first tap only; the same editor is reused for every later write, and each
    // write is committed with apply.
    val setlanguage by lazy {
        context.getSharedPreferences("LanguagePreference", Context.MODE_PRIVATE).edit()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguagesViewHolder {
        val view = LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguagesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: LanguagesViewHolder, position: Int) {
        holder.bind()
    }

    inner class LanguagesViewHolder(val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.run {
                tvLanguage.text = list[absoluteAdapterPosition].language
                ivFlag.setImageDrawable(context.resources.getDrawable(list[absoluteAdapterPosition].flag))
                // Both branches set the background and text colour, so a recycled row never keeps
                // the highlight of the item it showed before. The match is a case-sensitive string
                // comparison.
                if (list[absoluteAdapterPosition].languageCode.equals(code)) {
                    root.setBackgroundColor(context.resources.getColor(R.color.camIcon))
                    tvLanguage.setTextColor(
                        context.resources.getColor(
                            R.color.white
                        )
                    )
                } else {
                    root.setBackgroundColor(context.resources.getColor(R.color.white))
                    tvLanguage.setTextColor(
                        context.resources.getColor(
                            R.color.black
                        )
                    )
                }
                root.setOnClickListener {
                    // The position is read again when tapped, so the code saved and reported
                    // belongs to the item the row shows at that moment.
                    code = list[absoluteAdapterPosition].languageCode
                    setlanguage.putString(Constants.languageCode, code).apply()
                    selected(
                        list[absoluteAdapterPosition].languageCode
                    )

                    // A full refresh is needed because the previously highlighted row may be
                    // anywhere in the list; every row rebinds and compares itself against the new
                    // code.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
