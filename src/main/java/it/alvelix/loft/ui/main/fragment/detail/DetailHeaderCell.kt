/*
 * Binds the header row of a detail page inside a RecyclerView from a DetailCellData that carries a
 * show, a series or both. The row's views are the logo, the artwork, the texts, the info chips and
 * the action buttons. initData is the entry point. With null it puts the header into a skeleton
 * loading state. With data it posts a runnable that reveals the views and then hands off to
 * initShow and initSeries. The tablet and phone layouts share one binding but differ in which
 * views exist, so views such as title and actions are reached with ?. and isTablet picks the
 * branch. The bind methods write view tags (the DetailCellData on the like and preferred buttons,
 * a MyEpisode or null on play), and the click listeners set in init read their state back from
 * those tags.
 */
package it.alvelix.loft.ui.main.fragment.detail

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import it.alvelix.loft.R
import it.alvelix.loft.databinding.CellDetailHeaderBinding
import it.alvelix.loft.download.DownloadVideoManager
import it.alvelix.loft.extension.px
import it.alvelix.loft.extension.textColor
import it.alvelix.loft.extension.isTablet
import it.alvelix.loft.extension.printable
import it.alvelix.loft.fragment.MyEpisode
import it.alvelix.loft.fragment.MySeries
import it.alvelix.loft.fragment.MyShow
import it.alvelix.loft.type.ParentalControlEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import koleton.api.hideSkeleton
import koleton.api.loadSkeleton

/**
 * One holder is reused across items as RecyclerView rebinds it, so the bind methods below set
 * views both shown and hidden explicitly instead of relying on layout defaults.
 */
internal class DetailHeaderCell(val binding: CellDetailHeaderBinding, val detailInterface: DetailInterface) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are attached once at construction and read the current item from view tags at tap
     * time, so they stay correct after the holder is rebound to another item.
     */
    init {
        binding.actionAddPreferred.setOnClickListener {
            val tag = it.tag as DetailCellData?
            if (tag != null) {
                // The !! needs isPreferred to be non-null; initData sets this button to GONE when
                // it is null, so a tap only arrives with a value. The toggle mutates the tagged
                // DetailCellData in place, and the like button holds the same instance.
                tag.isPreferred = !tag.isPreferred!!
                // Reports the value after the toggle, for example false becomes true and pref =
                // true is sent.
                detailInterface.tapAddPreferred(pref = tag.isPreferred!!)
                // Repaints the tint right away, without waiting for a rebind.
                updateBtn(tag)
            }
        }
        binding.actionAddLike.setOnClickListener {
            val tag = it.tag as DetailCellData?
            if (tag != null) {
                // Same pattern as preferred: the !! relies on the button being GONE whenever
                // isLiked is null.
                tag.isLiked = !tag.isLiked!!
                detailInterface.tapAddLike(like = tag.isLiked!!)
                updateBtn(tag)
            }
        }
        binding.actionShare.setOnClickListener { detailInterface.share() }
        binding.actionDownload.setOnClickListener { detailInterface.download() }
        // The tag holds a MyEpisode only when initSeries matched the suggested episode id. For
        // shows, or when no episode matched, the tag is null and play() is called without
        // arguments.
        binding.play.setOnClickListener {
            val tag = it.tag as MyEpisode?
            if (tag != null) {
                detailInterface.play(tag)
            } else {
                detailInterface.play()
            }
        }
        binding.actionTrailer.setOnClickListener { detailInterface.trailer() }
    }

    /**
     * Maps each tri-state flag to an icon tint: true gives primaryColor, false gives white, and
     * null leaves the tint as it was, since that button is hidden then.
     */
    private fun updateBtn(data: DetailCellData) {
        if (data.isLiked == true) {
            (binding.actionAddLike as MaterialButton).setIconTintResource(R.color.primaryColor)
        }
        if (data.isLiked == false) {
            (binding.actionAddLike as MaterialButton).setIconTintResource(R.color.white)
        }
        if (data.isPreferred == true) {
            (binding.actionAddPreferred as MaterialButton).setIconTintResource(R.color.primaryColor)
        }
        if (data.isPreferred == false) {
            (binding.actionAddPreferred as MaterialButton).setIconTintResource(R.color.white)
        }
    }

    /**
     * Normalizes the color before parsing: "#E53935" and "E53935" both become "#E53935", and null
     * falls back to "ffffff". If parsing fails, the background turns white and the text color
     * stays as it was.
     */
    private fun setCategory(category: String?, color: String?) {
        binding.categotyTag.visibility = VISIBLE
        binding.categotyTag.text = category ?: ""
        // The cast requires the layout to give categotyTag a GradientDrawable background; it sits
        // outside the try, so any other drawable type throws here.
        val d = binding.categotyTag.background as GradientDrawable
        try {
            val p = (color ?: "ffffff").replace("#", "")
            val c = Color.parseColor("#$p")
            // The text color comes from the textColor extension applied to the parsed background
            // color.
            binding.categotyTag.setTextColor(c.textColor)
            d.setColor(c)
        } catch (e: Exception) {
            d.setColor(Color.WHITE)
        }
    }

    /**
     * Threshold check: 72 and 70 show the label, 69 hides it, and null counts as 0 and hides it.
     * Only non-null values can reach the formatted string.
     */
    private fun setLiked(percentage: Int?, color: String?) {
        if ((percentage ?: 0) >= 70) {
            binding.likedPercentage.visibility = VISIBLE
            binding.likedPercentage.text = binding.likedPercentage.context.getString(R.string.DETAIL_LIKED_PERCENTAGE, percentage)
        } else {
            binding.likedPercentage.visibility = GONE
        }
        // The color is applied even when the label is hidden, so it is already set if a later bind
        // shows it; an unparseable value gives white.
        try {
            val p = (color ?: "ffffff").replace("#", "")
            val c = Color.parseColor("#$p")
            binding.likedPercentage.setTextColor(c)
        } catch (e: Exception) {
            binding.likedPercentage.setTextColor(Color.WHITE)
        }
    }

    /**
     * Renders a localized label followed by the value wrapped in a font tag, through
     * Html.fromHtml. A null or empty tag hides the row instead.
     */
    private fun setTag(tag: String?) {
        if (tag != null && tag.isNotEmpty()) {
            val color = binding.tag.context.getString(R.color.text_light)
            // The color resource read as text is expected in #AARRGGBB form. Removing "#ff" turns
            // an opaque color into #RRGGBB for the font tag; a color with any other alpha prefix
            // stays unchanged.
            val colorHex = color.replace("#ff", "#")

            binding.tag.text = Html.fromHtml(
                binding.tag.context.getString(R.string.DETAIL_TAG) + " <font color=" + colorHex + ">" + tag + "</font>", Html.FROM_HTML_MODE_LEGACY
            )
            // On tablets the text sits inside a parent container that is shown or hidden as a
            // whole. On phones only the text view itself is toggled.
            if (binding.tag.resources.isTablet) {
                (binding.tag.parent as View).visibility = View.VISIBLE
            } else {
                binding.tag.visibility = View.VISIBLE
            }
        } else {
            if (binding.tag.resources.isTablet) {
                (binding.tag.parent as View).visibility = View.GONE
            } else {
                binding.tag.visibility = View.GONE
            }
        }
    }

    /**
     * Same structure as setTag, with the protagonists label and the same light text color for the
     * value.
     */
    private fun setProtagonists(protagonists: String?) {
        if (protagonists != null && protagonists.isNotEmpty()) {
            val color = binding.tag.context.getString(R.color.text_light)
            val colorHex = color.replace("#ff", "#")

            binding.protagonists.text = Html.fromHtml(
                binding.protagonists.context.getString(R.string.DETAIL_PROTAGONIST) + " <font color=" + colorHex + ">" + protagonists + "</font>", Html.FROM_HTML_MODE_LEGACY
            )
            if (binding.protagonists.resources.isTablet) {
                (binding.protagonists.parent as View).visibility = View.VISIBLE
            } else {
                binding.protagonists.visibility = View.VISIBLE
            }
        } else {
            if (binding.protagonists.resources.isTablet) {
                (binding.protagonists.parent as View).visibility = View.GONE
            } else {
                binding.protagonists.visibility = View.GONE
            }
        }
    }

    /**
     * A null detail means the data is still loading, so the header shows skeleton placeholders. A
     * non-null detail reveals the content and fills it.
     */
    fun initData(detail: DetailCellData?) {
        detail?.let {
            // The reveal is queued on the overlay's message queue, while the null branch below
            // runs synchronously. A null bind followed by a data bind therefore still ends in the
            // revealed state.
            binding.overlay.post {
                if (binding.container.resources.isTablet) {
                    binding.image.hideSkeleton()
                    binding.dataContainer.visibility = VISIBLE
                    binding.overlay.bringToFront()
                    // overlayBottom, actions and actions2 are nullable bindings because they exist
                    // in only one of the layouts; ?. skips them where absent.
                    binding.overlayBottom?.bringToFront()
                    binding.dataContainer.bringToFront()
                } else {
                    binding.overlay.hideSkeleton()
                    binding.dataContainer.hideSkeleton()
                    binding.infoContainer.visibility = VISIBLE
                    binding.actions?.visibility = VISIBLE
                    binding.actions2?.visibility = VISIBLE
                    binding.play.visibility = VISIBLE
                    binding.logo.visibility = VISIBLE

                    binding.logo.bringToFront()
                }
                // A null flag means the action is not offered, so the button is GONE. This is what
                // keeps the !! in the click listeners from meeting null.
                binding.actionAddPreferred.visibility = if (it.isPreferred == null) GONE else VISIBLE
                binding.actionAddLike.visibility = if (it.isLiked == null) GONE else VISIBLE
                // Both buttons are tagged with this same object, so toggling one leaves the shared
                // state consistent for the other.
                binding.actionAddPreferred.tag = it
                binding.actionAddLike.tag = it
                updateBtn(it)
                // When both show and series are present, initShow runs first and initSeries then
                // overwrites the views they share.
                if (it.show != null) {
                    initShow(it, it.show!!)
                }
                if (it.series != null) {
                    initSeries(it.series!!, it.suggestedEpisodeId)
                }
            }
        } ?: run {
            // On tablets only the image skeleton is shown and dataContainer is INVISIBLE, keeping
            // its space. On phones each content view is hidden individually under the overlay
            // skeleton.
            if (binding.container.resources.isTablet) {
                binding.image.loadSkeleton()
                binding.dataContainer.visibility = INVISIBLE
            } else {
                binding.overlay.loadSkeleton()
                binding.dataContainer.loadSkeleton()
                binding.actions?.visibility = INVISIBLE
                binding.actions2?.visibility = INVISIBLE
                binding.play.visibility = INVISIBLE
                binding.logo.visibility = INVISIBLE
                binding.infoContainer.visibility = INVISIBLE
                binding.categotyTag.visibility = INVISIBLE
                binding.likedPercentage.visibility = INVISIBLE
            }
        }
    }

    /**
     * Fills the header for a series. Its texts and play target come from the suggested episode
     * when the given id matches one, and from the series itself otherwise.
     */
    private fun initSeries(series: MySeries, suggestedEpisodeId: String?) {
        Glide.with(itemView.context).load(series.logo).into(binding.logo)
        if (binding.container.resources.isTablet) {
            Glide.with(itemView.context).load(series.asset_horizontal).placeholder(R.drawable.placeholder_horizontal).into(binding.image)
        } else {
            Glide.with(itemView.context).load(series.asset_vertical).placeholder(R.drawable.placeholder_vertical).into(binding.image)
        }

        // Scans every season without stopping early, so if an id repeats, the last match wins. A
        // null id or no match leaves this null.
        var suggestedEpisode: MySeries.Show? = null
        suggestedEpisodeId?.let { episodeId ->
            series.seasons?.forEach {
                it?.shows?.forEach { show ->
                    if (show?.myEpisode?.id == episodeId) {
                        suggestedEpisode = show
                    }
                }
            }
        }

        // A matched episode supplies the description, the title and the play tag. Otherwise the
        // series texts are used and the play tag is cleared.
        suggestedEpisode?.let {
            binding.description.text = it.myEpisode.description ?: ""
            binding.title?.text = it.myEpisode.title ?: ""
            binding.play.tag = it.myEpisode
        } ?: run {
            binding.description.text = series.description ?: ""
            binding.title?.text = series.title ?: ""
            binding.play.tag = null
        }

        setTag(series.presentable_tags)
        setProtagonists(series.protagonists)

        // The classification chip is hidden both when the value is null and when it is ALL.
        val parentalControl = series.parental_control
        if (parentalControl != null && parentalControl != ParentalControlEnum.ALL) {
            binding.infoClassification.visibility = VISIBLE
            binding.infoClassificationText.text = parentalControl.printable()
        } else {
            binding.infoClassification.visibility = GONE
        }
        series.human_duration?.let {
            binding.infoDuration.visibility = VISIBLE
            binding.infoDurationText.text = it
        } ?: run {
            binding.infoDuration.visibility = GONE
        }
        series.production_year?.let {
            binding.infoYear.visibility = VISIBLE
            binding.infoYearText.text = it
        } ?: run {
            binding.infoYear.visibility = GONE
        }
        // Only the first category is used. A null first entry leaves the category views as they
        // were from the previous bind. A null or empty list makes the tag INVISIBLE, keeping its
        // space, and the liked label GONE.
        val categories = series.categories
        if (categories != null && categories.size >= 1) {
            val category = categories[0]
            if (category != null) {
                setCategory(category.title, category.color)
                setLiked(series.liked_percentage, category.color)
            }
        } else {
            binding.categotyTag.visibility = INVISIBLE
            binding.likedPercentage.visibility = GONE
        }
        // The actions container and the trailer button follow whether a trailer exists; actions is
        // present only in one layout.
        if (series.trailer != null) {
            binding.actions?.visibility = VISIBLE
            binding.actionTrailer.visibility = VISIBLE
        } else {
            binding.actions?.visibility = GONE
            binding.actionTrailer.visibility = GONE
        }
        // Download is not offered at series level; the button is always hidden here.
        binding.actionDownload.visibility = GONE

        // This drawable fills the start compound slot while the real icon sits at the end slot;
        // REQUIRES_SUBSCRIPTION clears both slots.
        val fakePlayDrawablePlay = ContextCompat.getDrawable(binding.play.context, R.drawable.ic_fake_small)
        val episode = suggestedEpisode
        val available: Boolean
        val contentAvailabilityError: UnavailabilityMotivationEnum?
        if (episode != null) {
            contentAvailabilityError = episode.myEpisode.content_availability_error
            available = true
        } else {
            contentAvailabilityError = series.suggested_episode?.content_availability_error
            available = series.suggested_episode != null
        }

        if (available) {
            // Content error
            when (contentAvailabilityError) {
                UnavailabilityMotivationEnum.REQUIRES_PURCHASE -> {
                    val drawable = ContextCompat.getDrawable(binding.play.context, R.drawable.ic_purchase_small)
                    binding.play.setCompoundDrawablesWithIntrinsicBounds(fakePlayDrawablePlay, null, drawable, null)
                    binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_PURCHASE)
                }
                UnavailabilityMotivationEnum.REQUIRES_SUBSCRIPTION -> {
                    binding.play.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_SUBSCRIPTION)
                }
                UnavailabilityMotivationEnum.REQUIRES_AUTHENTICATION -> {
                    val drawable = ContextCompat.getDrawable(binding.play.context, R.drawable.ic_play_fill_small)
                    binding.play.setCompoundDrawablesWithIntrinsicBounds(fakePlayDrawablePlay, null, drawable, null)
                    binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_AUTH)
                }
                UnavailabilityMotivationEnum.REQUIRES_PURCHASE_OR_SUBSCRIPTION -> {
                    val drawable = ContextCompat.getDrawable(binding.play.context, R.drawable.ic_purchase_small)
                    binding.play.setCompoundDrawablesWithIntrinsicBounds(fakePlayDrawablePlay, null, drawable, null)
                    binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_SUBSCRIPTION_OR_PURCHASE)
                }
                else -> {
                    val drawable = ContextCompat.getDrawable(binding.play.context, R.drawable.ic_play_fill_small)
                    binding.play.setCompoundDrawablesWithIntrinsicBounds(fakePlayDrawablePlay, null, drawable, null)
                    binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_PLAY)
                }
            }
        } else {
            // No episode to play
            binding.play.visibility = GONE
        }
    }

    /**
     * Fills the header for a single show. play.tag is cleared, so tapping play calls play()
     * without an episode.
     */
    private fun initShow(detail: DetailCellData, show: MyShow) {
        Glide.with(itemView.context).load(show.logo).into(binding.logo)
        if (binding.container.resources.isTablet) {
            Glide.with(itemView.context).load(show.asset_horizontal).placeholder(R.drawable.placeholder_horizontal).into(binding.image)
        } else {
            Glide.with(itemView.context).load(show.asset_vertical).placeholder(R.drawable.placeholder_vertical).into(binding.image)
        }
        binding.title?.text = show.title ?: ""
        binding.play.tag = null
        binding.description.text = show.description ?: ""
        setTag(show.presentable_tags)
        setProtagonists(show.protagonists)
        val parentalControl = show.parental_control
        if (parentalControl != null && parentalControl != ParentalControlEnum.ALL) {
            binding.infoClassification.visibility = VISIBLE
            binding.infoClassificationText.text = parentalControl.printable()
        } else {
            binding.infoClassification.visibility = GONE
        }
        show.human_duration?.let {
            binding.infoDuration.visibility = VISIBLE
            binding.infoDurationText.text = it
        } ?: run {
            binding.infoDuration.visibility = GONE
        }
        show.production_year?.let {
            binding.infoYear.visibility = VISIBLE
            binding.infoYearText.text = it
        } ?: run {
            binding.infoYear.visibility = GONE
        }
        val categories = show.categories
        if (categories != null && categories.size >= 1) {
            val category = categories[0]
            if (category != null) {
                setCategory(category.title, category.color)
                setLiked(show.liked_percentage, category.color)
            }
        } else {
            binding.categotyTag.visibility = INVISIBLE
            binding.likedPercentage.visibility = GONE
        }
        if (show.trailer != null) {
            binding.actions?.visibility = VISIBLE
            binding.actionTrailer.visibility = VISIBLE
        } else {
            binding.actions?.visibility = GONE
            binding.actionTrailer.visibility = GONE
        }

        // The download button has three states. While this show is downloading, it is disabled and
        // shows progress text such as "45%" with no icon and zero padding. Once downloaded, it is
        // disabled with the downloaded icon. Otherwise it is enabled with the download icon.
        var downloadOn = false
        val dm = detail.downloadingItem
        if (dm != null) {
            // A null item id becomes "-" so the comparison is made against a non-null value.
            val id = dm.item?.id ?: "-"
            if (id == show.id) {
                binding.actionDownload.isEnabled = false
                (binding.actionDownload as MaterialButton).let {
                    // Reset padding
                    it.setPadding(0, 0, 0, 0)
                    it.icon = null
                    it.text = "${dm.progress}%"
                }
                downloadOn = true
            }
        }
        if (!downloadOn) {
            var downloaded = false
            // Walks the whole download list, and any entry with the show's id marks it as
            // downloaded.
            DownloadVideoManager.instance.items.forEach { item ->
                if (item.id == show.id) {
                    downloaded = true
                }
            }
            if (downloaded) {
                binding.actionDownload.isEnabled = false
                binding.actionDownload.text = ""
                (binding.actionDownload as MaterialButton).let {
                    // Add padding
                    it.setPadding(12.px, 6.px, 24.px, 18.px)
                    it.icon = ContextCompat.getDrawable(it.context, R.drawable.ic_downloaded_small)
                }
            } else {
                binding.actionDownload.isEnabled = true
                binding.actionDownload.text = ""
                (binding.actionDownload as MaterialButton).let {
                    // Add padding
                    it.setPadding(12.px, 6.px, 24.px, 18.px)
                    it.icon = ContextCompat.getDrawable(it.context, R.drawable.ic_download_small)
                }
            }
        }
        // Any non-null availability error hides download here. The else branch of the when below
        // sets it visible again, both for null and for values the when does not list.
        if (show.content_availability_error != null) {
            binding.actionDownload.visibility = GONE
        }

        val fakePlayDrawablePlay = ContextCompat.getDrawable(binding.play.context, R.drawable.ic_fake_small)
        // Content error
        when (show.content_availability_error) {
            UnavailabilityMotivationEnum.REQUIRES_PURCHASE -> {
                val drawable = ContextCompat.getDrawable(binding.play.context, R.drawable.ic_purchase_small)
                binding.play.setCompoundDrawablesWithIntrinsicBounds(fakePlayDrawablePlay, null, drawable, null)
                binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_PURCHASE)
            }
            UnavailabilityMotivationEnum.REQUIRES_SUBSCRIPTION -> {
                binding.play.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_SUBSCRIPTION)
            }
            UnavailabilityMotivationEnum.REQUIRES_AUTHENTICATION -> {
                val drawable = ContextCompat.getDrawable(binding.play.context, R.drawable.ic_play_fill_small)
                binding.play.setCompoundDrawablesWithIntrinsicBounds(fakePlayDrawablePlay, null, drawable, null)
                binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_AUTH)
            }
            UnavailabilityMotivationEnum.REQUIRES_PURCHASE_OR_SUBSCRIPTION -> {
                val drawable = ContextCompat.getDrawable(binding.play.context, R.drawable.ic_purchase_small)
                binding.play.setCompoundDrawablesWithIntrinsicBounds(fakePlayDrawablePlay, null, drawable, null)
                binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_SUBSCRIPTION_OR_PURCHASE)
            }
            // Hides play while keeping its space; its icons and text are left from the previous
            // bind.
            UnavailabilityMotivationEnum.NO_VIDEO_AVAILABLE -> {
                binding.play.visibility = INVISIBLE
            }
            else -> {
                binding.actionDownload.visibility = VISIBLE
                val drawable = ContextCompat.getDrawable(binding.play.context, R.drawable.ic_play_fill_small)
                binding.play.setCompoundDrawablesWithIntrinsicBounds(fakePlayDrawablePlay, null, drawable, null)
                binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_PLAY)
            }
        }
    }
}
