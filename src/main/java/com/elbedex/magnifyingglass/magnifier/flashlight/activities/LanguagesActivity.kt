package com.elbedex.magnifyingglass.magnifier.flashlight.activities

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.elbedex.magnifyingglass.magnifier.flashlight.adapter.SelectLanguageAdapter
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityLanguagesBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants
import com.elbedex.magnifyingglass.magnifier.flashlight.model.LanguageModel

/**
 * Lists the languages of Constants; the adapter stores the tapped one, done applies it.
 */
class LanguagesActivity : BaseClass() {
    private lateinit var binding: ActivityLanguagesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val list = ArrayList(Constants.languages.indices.map {
            LanguageModel(Constants.languages[it], Constants.flags[it], Constants.languages_codes[it])
        })
        binding.languagesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.languagesRecyclerView.adapter =
            SelectLanguageAdapter(this, list, getPref.getString(Constants.languageCode, "").toString()) {}

        binding.doneBtn.setOnClickListener {
            setLocale()
            openHome()
        }
        binding.languagesBackPress.setOnClickListener {
            onBackPressed()
        }
    }

    // The home screen was finished on the way here, so back opens it again.
    override fun onBackPressed() {
        openHome()
    }

    private fun openHome() {
        startActivity(Intent(this, IndexActivity::class.java))
        finish()
    }
}
