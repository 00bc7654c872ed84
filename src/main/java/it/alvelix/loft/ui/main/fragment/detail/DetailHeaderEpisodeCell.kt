/*
 * Fills the season spinner in a series header row. initData first detaches the selection listener.
 * It then builds matching lists of season titles and ids, skipping null seasons, and installs a
 * new adapter. It selects the entry whose id equals selectedSeason, or keeps index 0 when none
 * matches. Only after that does it reattach the listener, so binding never reports a selection. A
 * series with one season or with null seasons gets a disabled spinner with an outline background.
 */
package it.alvelix.loft.ui.main.fragment.detail

import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.R
import it.alvelix.loft.databinding.CellDetailHeaderEpisodeBinding

class DetailHeaderEpisodeCell(val binding: CellDetailHeaderEpisodeBinding,
                              val seasonSelectedListener:AdapterView.OnItemSelectedListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun initData(data: DetailHeaderEpisodeData){
        binding.season.onItemSelectedListener = null
        val seasons:MutableList<String> = mutableListOf()
        val keys:MutableList<String?> = mutableListOf()
        data.series.seasons?.forEach { season ->
            season?.let {
                seasons.add(it.title?:"")
                keys.add(it.id)
            }
        }
        val adapter: ArrayAdapter<String> = ArrayAdapter(binding.season.context, R.layout.dropdown_item, seasons)
        adapter.setDropDownViewResource(R.layout.dropdown_item)
        binding.season.adapter = adapter
        binding.season.setSelection(0, false)
        keys.forEachIndexed { index, key ->
            if (key == data.selectedSeason) {
                binding.season.setSelection(index, false)
            }
        }
        if((data.series.seasons?.size?:1) == 1){
            binding.season.isEnabled = false
            binding.season.background = ContextCompat.getDrawable(binding.season.context, R.drawable.spinner_outline)
        }
        binding.season.onItemSelectedListener = seasonSelectedListener
    }
}
