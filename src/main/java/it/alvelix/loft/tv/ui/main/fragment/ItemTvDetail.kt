/*
 * Shows one detail card for an episode, a playable or a presentable, and reports clicks on its
 * image through ItemTvDetailInterface. Each initData overload stores its object as the image
 * container's tag, loads a horizontal image with Glide and fills the text and badge views. The
 * click listener, set once in init, reads that tag back and calls the interface overload that
 * matches its type.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.alvelix.loft.R
import it.alvelix.loft.databinding.ItemTvDetailBinding
import it.alvelix.loft.fragment.MyEpisode
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.fragment.MyPresentablePlayable
import it.alvelix.loft.type.ContentVisibilityEnum

class ItemTvDetail(
    val binding: ItemTvDetailBinding,
    private val itemTvDetailInterface: ItemTvDetailInterface
) : RecyclerView.ViewHolder(binding.root)  {

    init {
        binding.imageContainer.setOnClickListener {
            // The type checks below are independent. A tag matching several types triggers each
            // matching callback, and a null tag, as before any initData, triggers none.
            val tag = it.tag
            val episode = if (tag is MyEpisode) tag else null
            episode?.let {
                this.itemTvDetailInterface.itemTvDetailClicked(episode)
            }

            val playable = if (tag is MyPresentablePlayable) tag else null
            playable?.let {
                this.itemTvDetailInterface.itemTvDetailClicked(playable)
            }

            val presentable = if (tag is MyPresentable) tag else null
            presentable?.let {
                this.itemTvDetailInterface.itemTvDetailClicked(presentable)
            }
        }
    }

    fun initData(episode: MyEpisode) {
        // The click listener dispatches on this tag, so it is replaced on every bind of a recycled
        // holder.
        binding.imageContainer.tag = episode
        Glide.with(binding.image.context)
            .load(episode.asset_horizontal_tv)
            .placeholder(R.drawable.placeholder_horizontal)
            .into(binding.image)

        binding.title.text = episode.title ?: ""
        binding.description.text = episode.description ?: ""
        // The badge starts hidden and is shown only for GRATIS content, as a text label with the
        // image hidden. Other visibilities leave it hidden.
        binding.episodeInfo.visibility = View.VISIBLE
        binding.tag.visibility = View.GONE
        // A missing episode number shows as "ep. 1".
        binding.episodeNumber.text = "ep. ${episode.episode_number ?: 1}"
        binding.episodeDuration.text = episode.human_duration ?: ""
        when (episode.content_visibility) {
            ContentVisibilityEnum.GRATIS -> {
                binding.tagImage.visibility = View.GONE
                binding.tagText.visibility = View.VISIBLE
                binding.tag.visibility = View.VISIBLE
            }
            else -> {
                binding.tagImage.visibility = View.GONE
            }
        }
    }

    fun initData(presentablePlayable: MyPresentablePlayable) {
        binding.imageContainer.tag = presentablePlayable
        Glide.with(binding.image.context)
            .load(presentablePlayable.asset_horizontal_tv)
            .placeholder(R.drawable.placeholder_horizontal)
            .into(binding.image)

        binding.title.text = presentablePlayable.title ?: ""
        binding.description.text = presentablePlayable.`abstract` ?: ""
        // Playables show neither episode info nor a badge, whatever a recycled holder showed
        // before.
        binding.episodeInfo.visibility = View.GONE
        binding.tag.visibility = View.GONE
    }

    fun initData(presentable: MyPresentable) {
        binding.imageContainer.tag = presentable
        Glide.with(binding.image.context)
            .load(presentable.asset_tv_horizontal)
            .placeholder(R.drawable.placeholder_horizontal)
            .into(binding.image)

        binding.title.text = presentable.title ?: ""
        binding.description.text = presentable.`abstract`
        binding.episodeInfo.visibility = View.GONE
        // Every branch sets the tag visibility, so a badge from a previous bind does not carry
        // over. GRATIS shows the text badge, PAID shows the image badge, and anything else hides
        // it.
        when (presentable.content_visibility) {
            ContentVisibilityEnum.GRATIS -> {
                binding.tagImage.visibility = View.GONE
                binding.tagText.visibility = View.VISIBLE
                binding.tag.visibility = View.VISIBLE
            }
            ContentVisibilityEnum.PAID -> {
                binding.tagImage.visibility = View.VISIBLE
                binding.tagText.visibility = View.GONE
                binding.tag.visibility = View.VISIBLE
            }
            else -> {
                binding.tagImage.visibility = View.GONE
                binding.tag.visibility = View.GONE
            }
        }
    }
}
