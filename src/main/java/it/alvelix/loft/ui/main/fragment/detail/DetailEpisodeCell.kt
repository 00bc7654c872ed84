/*
 * Binds one episode row in a detail list. initData writes the episode's image, title, description,
 * number, duration and visibility tag into the row, and stores the episode as the container's tag.
 * The click handlers set up once in init read that tag and pass the episode to the listener's play
 * or download. The download button has three states, checked in order: a percentage while this
 * episode is the one downloading, disabled with a downloaded icon when DownloadVideoManager lists
 * it, and otherwise enabled with a download icon.
 */
package it.alvelix.loft.ui.main.fragment.detail

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import it.alvelix.loft.R
import it.alvelix.loft.databinding.CellDetailEpisodeBinding
import it.alvelix.loft.download.DownloadVideoManager
import it.alvelix.loft.extension.px
import it.alvelix.loft.fragment.MyEpisode
import it.alvelix.loft.type.ContentVisibilityEnum

class DetailEpisodeCell(val binding: CellDetailEpisodeBinding,
                        val detailEpisodeCellListener: DetailEpisodeCellListener) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The handlers read the tag at click time, so a recycled holder reports whichever episode
     * initData bound last, and a click before the first bind does nothing.
     */
    init {
        binding.container.setOnClickListener {
            binding.container.tag?.let {
                detailEpisodeCellListener.play(episode = it as MyEpisode)
            }
        }
        binding.actionDownload.setOnClickListener {
            binding.container.tag?.let {
                detailEpisodeCellListener.download(episode = it as MyEpisode)
            }
        }
        val font = ResourcesCompat.getFont(binding.number.context, R.font.montserrat_rank)
        binding.number.typeface = font!!
    }

    fun initData(data: DetailEpisodeCellData){
        // The click handlers in init read the episode back from this tag.
        binding.container.tag = data.episode
        Glide.with(itemView.context)
            .load(data.episode.asset_horizontal)
            .placeholder(R.drawable.placeholder_horizontal)
            .into(binding.image)
        binding.title.text = data.episode.title ?: ""
        binding.description.text = data.episode.description ?: ""
        binding.number.text = data.episode.episode_number.toString()
        binding.duration.text = data.episode.human_duration ?: ""
        // An episode that carries an availability error gets no download button at all.
        binding.actionDownload.visibility = if (data.episode.content_availability_error == null) View.VISIBLE else View.GONE
        // GRATIS shows the tag and its text, and PAID shows the tag without text. Any other value
        // hides the tag and leaves tagText as it was.
        when(data.episode.content_visibility){
            ContentVisibilityEnum.GRATIS -> {
                binding.tagText?.visibility = View.VISIBLE
                binding.tag?.visibility = View.VISIBLE
            }
            ContentVisibilityEnum.PAID -> {
                binding.tagText?.visibility = View.GONE
                binding.tag?.visibility = View.VISIBLE
            }
            else -> {
                binding.tag?.visibility = View.GONE
            }
        }

        // While this episode is downloading, show its progress instead of the icon
        data.downloadingItem?.let { downloadingItem ->
            (downloadingItem.item?.id ?: "-").let {
                // Matching is by id. For example, a matching item with progress 42 disables the
                // button, drops its icon and padding, and shows "42%".
                if (it == data.episode.id) {
                    binding.actionDownload.isEnabled = false
                    (binding.actionDownload as MaterialButton).icon = null
                    binding.actionDownload.setPadding(0,0,0,0)
                    binding.actionDownload.text = "${downloadingItem.progress}%"
                    // Returning here keeps the downloaded and not-downloaded branches below from
                    // overwriting the progress text.
                    return
                }
            }
        }

        // This is reached only when this episode is not the one currently downloading.
        val isDownloaded = (DownloadVideoManager.instance.items.any{ it.id == data.episode.id })
        if(isDownloaded) {
            binding.actionDownload.isEnabled = false
            binding.actionDownload.text = ""
            // Both branches reset the text and padding because a recycled holder may still show
            // progress text with zero padding.
            binding.actionDownload.setPadding(12.px,6.px, 24.px, 18.px)
            (binding.actionDownload as MaterialButton).icon =
                ContextCompat.getDrawable( binding.actionDownload.context, R.drawable.ic_downloaded_small)
        } else {
            binding.actionDownload.isEnabled = true
            binding.actionDownload.text = ""
            binding.actionDownload.setPadding(12.px,6.px, 24.px, 18.px)
            (binding.actionDownload as MaterialButton).icon =
                ContextCompat.getDrawable( binding.actionDownload.context, R.drawable.ic_download_small)
        }
    }
}
