/*
 * Shows the TV detail screen for one show or series, chosen by the ID and TYPE fragment arguments,
 * with play, trailer, episode, extra, similar, like and preferred controls. onCreate stores the
 * arguments in DetailViewModel. onViewCreated wires the buttons, starts loading either the profile
 * or the detail, and observes the shared profile and me data and the show and series results. The
 * observers switch between three exclusive panels (loader, content, error). When data arrives,
 * initShow or initSeries fill the views. detailViewModel.currentProfile records which profile the
 * loaded detail belongs to, so a profile change triggers exactly one reload. Click handlers check
 * both show and series and act on whichever currently holds data.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentTvDetailBinding
import it.alvelix.loft.extension.textColor
import it.alvelix.loft.extension.hasEpisodes
import it.alvelix.loft.extension.isSeriesLiked
import it.alvelix.loft.extension.isSeriesPreferred
import it.alvelix.loft.extension.isShowLiked
import it.alvelix.loft.extension.isShowPreferred
import it.alvelix.loft.extension.isTablet
import it.alvelix.loft.extension.printable
import it.alvelix.loft.fragment.MySeries
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.type.ParentalControlEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.ui.main.fragment.detail.DetailBaseFragment
import it.alvelix.loft.ui.main.fragment.detail.DetailType
import it.alvelix.loft.ui.main.fragment.detail.DetailViewModel

/**
 * mainViewModel, detailViewModel, addPreferred and addLike are inherited from DetailBaseFragment.
 * This class assigns the two view models in onCreate and onCreateView, before onViewCreated uses
 * them.
 */
class DetailTvFragment : DetailBaseFragment() {
    /**
     * Assigned in onCreateView; every helper below reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentTvDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTvDetailBinding.inflate(inflater, container, false)
        // Activity-scoped, so its profile and me data are the same instances other fragments of
        // the host activity see.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment-scoped, so loaded detail and currentProfile survive view recreation as long as
        // the fragment does.
        detailViewModel = ViewModelProvider(this)[DetailViewModel::class.java]
        // ID is mandatory: the !! throws if arguments or the ID entry are missing.
        detailViewModel.detailId = arguments?.getString("ID")!!

        // API 33+ uses the typed getSerializable overload. Older versions use the untyped one with
        // a cast, which throws if TYPE is absent or not a DetailType.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            detailViewModel.detailType = arguments?.getSerializable("TYPE", DetailType::class.java)!!
        } else {
            detailViewModel.detailType = arguments?.getSerializable("TYPE") as DetailType
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set first, then loading is started, then observers subscribe. LiveData
        // delivers current values once the view lifecycle starts, so already loaded data is still
        // rendered.
        initUI()
        initData()
        initObserver()
    }

    override fun onResume() {
        super.onResume()

        (activity as MainTvActivity).showBackView()

        // Puts focus on the first visible control when nothing is focused on resume, so the remote
        // always has a target.
        fixFocus()
    }

    private fun initUI() {

        // moving focus left from the buttons goes to the menu
        binding.play.nextFocusLeftId = R.id.menu_open
        binding.playTrailer.nextFocusLeftId = R.id.menu_open
        binding.episodes.nextFocusLeftId = R.id.menu_open
        binding.preferred.nextFocusLeftId = R.id.menu_open
        binding.liked.nextFocusLeftId = R.id.menu_open
        binding.extras.nextFocusLeftId = R.id.menu_open
        binding.similar.nextFocusLeftId = R.id.menu_open

        // Only restarts the request; the result is rendered through the show and series observers
        // in initObserver.
        binding.offlineView.retry.setOnClickListener {
            showLoader()
            detailViewModel.retrieveDetail()
        }

        // A show plays itself. A series plays the episode named by EPISODE_ID, falling back to its
        // suggested episode. The availability error is passed along, and no check is made here.
        binding.play.setOnClickListener {
            detailViewModel.show.value?.data?.let {
                (activity as MainTvActivity).playVideo(it.id, it.content_availability_error)
            }

            detailViewModel.series.value?.data?.let { series ->
                var currentEpisode: MySeries.Show? = null

                // Scans every season and keeps the last match of the last season that contains the
                // episode. Example: if E5 appears in S1 and S2, S2's entry wins. Null seasons are
                // skipped by the safe calls.
                arguments?.getString("EPISODE_ID")?.let { episodeId ->
                    for (season in series.seasons ?: emptyList()) {
                        var match: MySeries.Show? = season?.shows?.lastOrNull {
                            it?.myEpisode?.id == episodeId
                        }
                        if (match != null) {
                            currentEpisode = match
                        }
                    }
                }

                // The !! is needed because currentEpisode is a var captured by a lambda, so Kotlin
                // will not smart-cast it.
                if (currentEpisode != null) {
                    (activity as MainTvActivity).playVideo(
                        currentEpisode!!.myEpisode.id,
                        currentEpisode!!.myEpisode.content_availability_error
                    )
                } else {
                    // With no matched episode and no suggested episode, the click does nothing.
                    series.suggested_episode?.let {
                        (activity as MainTvActivity).playVideo(it.id, it.content_availability_error)
                    }
                }
            }
        }

        // Visibility is what limits this: initShow and initSeries hide the button when the trailer
        // is missing or has an availability error.
        binding.playTrailer.setOnClickListener {
            detailViewModel.show.value?.data?.trailer?.let {
                (activity as MainTvActivity).playVideo(it.id, it.content_availability_error)
            }

            detailViewModel.series.value?.data?.trailer?.let {
                (activity as MainTvActivity).playVideo(it.id, it.content_availability_error)
            }
        }

        // Only series have a seasons list; for a show this click does nothing.
        binding.episodes.setOnClickListener {
            detailViewModel.series.value?.data?.let {
                val bundle = Bundle()
                bundle.putString("ID", it.id)
                bundle.putSerializable("TYPE", DetailType.SERIES)
                bundle.putSerializable("VIEW_TYPE", DetailListViewType.SEASONS)
                findNavController().navigate(R.id.navigation_tv_detail_list, bundle)
            }
        }

        // The list screen receives only the ID, TYPE and view mode, and loads its own content from
        // them.
        binding.similar.setOnClickListener {
            detailViewModel.series.value?.data?.let {
                val bundle = Bundle()
                bundle.putString("ID", it.id)
                bundle.putSerializable("TYPE", DetailType.SERIES)
                bundle.putSerializable("VIEW_TYPE", DetailListViewType.SIMILAR)
                findNavController().navigate(R.id.navigation_tv_detail_list, bundle)
            }

            detailViewModel.show.value?.data?.let {
                val bundle = Bundle()
                bundle.putString("ID", it.id)
                bundle.putSerializable("TYPE", DetailType.SHOW)
                bundle.putSerializable("VIEW_TYPE", DetailListViewType.SIMILAR)
                findNavController().navigate(R.id.navigation_tv_detail_list, bundle)
            }
        }

        binding.extras.setOnClickListener {
            detailViewModel.series.value?.data?.let {
                val bundle = Bundle()
                bundle.putString("ID", it.id)
                bundle.putSerializable("TYPE", DetailType.SERIES)
                bundle.putSerializable("VIEW_TYPE", DetailListViewType.EXTRA)
                findNavController().navigate(R.id.navigation_tv_detail_list, bundle)
            }

            detailViewModel.show.value?.data?.let {
                val bundle = Bundle()
                bundle.putString("ID", it.id)
                bundle.putSerializable("TYPE", DetailType.SHOW)
                bundle.putSerializable("VIEW_TYPE", DetailListViewType.EXTRA)
                findNavController().navigate(R.id.navigation_tv_detail_list, bundle)
            }
        }

        // The argument is the desired new state: true when not yet preferred. A null profile
        // counts as not preferred, so the argument becomes true.
        binding.preferred.setOnClickListener {
            detailViewModel.show.value?.data?.let {
                val profile = mainViewModel.profile.value
                addPreferred(!(profile != null && profile.isShowPreferred(it.id)))
            }

            detailViewModel.series.value?.data?.let {
                val profile = mainViewModel.profile.value
                addPreferred(!(profile != null && profile.isSeriesPreferred(it.id)))
            }
        }

        // Same toggle rule as preferred, using the liked checks. Button labels are recomputed in
        // updateProfileInfo whenever the profile observer fires.
        binding.liked.setOnClickListener {
            detailViewModel.show.value?.data?.let {
                val profile = mainViewModel.profile.value
                addLike(!(profile != null && profile.isShowLiked(it.id)))
            }

            detailViewModel.series.value?.data?.let {
                val profile = mainViewModel.profile.value
                addLike(!(profile != null && profile.isSeriesLiked(it.id)))
            }
        }
    }

    /**
     * With a stored profile ID, detail loading is left to the profile observer, and the profile is
     * fetched only if not already in memory. Without a profile ID, the run branch fetches the
     * detail directly. The let block yields Unit in the first case, so run executes only when
     * getProfileId returns null.
     */
    private fun initData() {
        UserDataManager.instance.getProfileId()?.let {
            if (null == mainViewModel.profile.value) {
                mainViewModel.retrieveProfile(it)
            }
        } ?: run {
            detailViewModel.retrieveDetail()
        }
    }

    private fun initObserver() {
        // Reloads only when the profile ID differs from the one the detail was loaded for.
        // Example: switching from A to B sets currentProfile to B, shows the loader and refetches.
        // A new profile object with the same ID, for example after a like, only refreshes the
        // labels.
        mainViewModel.profile.observe(viewLifecycleOwner) {
            val currentProfileId = detailViewModel.currentProfile
            val newProfileId = it?.id
            //if profile is changed reload detail data
            if (newProfileId != currentProfileId) {
                detailViewModel.currentProfile = newProfileId
                showLoader()
                detailViewModel.retrieveDetail()
            }
            updateProfileInfo()
        }

        // Any emission reloads the detail, including the current value delivered when the view
        // starts.
        mainViewModel.me.observe(viewLifecycleOwner) {
            showLoader()
            detailViewModel.retrieveDetail()
        }

        // LOADING shows the loader and DATA renders the show. ERROR shows the error panel, with
        // image and label set by error type; any other error type keeps the previous image and
        // label. A null state changes nothing.
        detailViewModel.show.observe(viewLifecycleOwner) {
            when (detailViewModel.show.value?.state) {
                ModelDataState.LOADING -> {
                    showLoader()
                }

                ModelDataState.DATA -> {
                    initShow()
                }

                ModelDataState.ERROR -> {
                    showError()
                    when (detailViewModel.show.value?.error?.errorType) {
                        ModelDataErrorType.OFFLINE -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)
                        }

                        ModelDataErrorType.GENERIC -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
        // Same state handling as the show observer, but DATA renders through initSeries.
        detailViewModel.series.observe(viewLifecycleOwner) {
            when (detailViewModel.series.value?.state) {
                ModelDataState.LOADING -> {
                    showLoader()
                }

                ModelDataState.DATA -> {
                    initSeries()
                }

                ModelDataState.ERROR -> {
                    showError()
                    when (detailViewModel.series.value?.error?.errorType) {
                        ModelDataErrorType.OFFLINE -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)
                        }

                        ModelDataErrorType.GENERIC -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Labels describe the action the next click performs: "remove" when the item is already liked
     * or preferred, "add" otherwise. Without a profile both buttons are hidden.
     */
    private fun updateProfileInfo() {
        if (mainViewModel.profile.value != null) {
            binding.preferred.visibility = View.VISIBLE
            binding.liked.visibility = View.VISIBLE

            val strAddLiked = R.string.DETAIL_TV_ADD_LIKED
            val strRemoveLiked = R.string.DETAIL_TV_REMOVE_LIKED
            val strRemovePreferred = R.string.DETAIL_TV_REMOVE_PREFERRED
            val strAddPreferred = R.string.DETAIL_TV_ADD_PREFERRED

            detailViewModel.show.value?.data?.let {
                val likedProfile = mainViewModel.profile.value
                binding.liked.setText(
                    if (likedProfile != null && likedProfile.isShowLiked(it.id)) {
                        strRemoveLiked
                    } else {
                        strAddLiked
                    }
                )
                val preferredProfile = mainViewModel.profile.value
                binding.preferred.setText(
                    if (preferredProfile != null && preferredProfile.isShowPreferred(it.id)
                    ) {
                        strRemovePreferred
                    } else {
                        strAddPreferred
                    }
                )
            }
            // Runs after the show block, so if both show and series held data, the series labels
            // would be the ones left on screen.
            detailViewModel.series.value?.data?.let {
                val likedProfile = mainViewModel.profile.value
                binding.liked.setText(
                    if (likedProfile != null && likedProfile.isSeriesLiked(it.id)) {
                        strRemoveLiked
                    } else {
                        strAddLiked
                    }
                )
                val preferredProfile = mainViewModel.profile.value
                binding.preferred.setText(
                    if (preferredProfile != null && preferredProfile.isSeriesPreferred(it.id)
                    ) {
                        strRemovePreferred
                    } else {
                        strAddPreferred
                    }
                )
            }
        } else {
            binding.preferred.visibility = View.GONE
            binding.liked.visibility = View.GONE
        }
    }

    /**
     * Does nothing if the show has no data. currentProfile is still updated below in that case.
     */
    private fun initShow() {
        detailViewModel.show.value?.data?.let {
            // A null availability error means playable: initPlayButton shows the Play label.
            initPlayButton(it.content_availability_error)
            //hide trailer if no trailer available
            binding.playTrailer.visibility =
                if (it.trailer != null && it.trailer?.content_availability_error == null) View.VISIBLE else View.GONE
            //only series have episodes
            binding.episodes.visibility = View.GONE

            // isNullOrEmpty hides the button for both a null and an empty list.
            binding.extras.visibility = if (!it.extra.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.similar.visibility = if (!it.similar.isNullOrEmpty()) View.VISIBLE else View.GONE
            Glide
                .with(requireContext())
                .load(it.asset_horizontal_tv)
                .placeholder(R.drawable.placeholder_horizontal)
                .into(binding.image)
            // Bound to the fragment, so the logo request is tied to its lifecycle; the image above
            // is bound to the context.
            Glide
                .with(this)
                .load(it.logo)
                .into(binding.logo)

            setIconTag(it.parental_control, it.human_duration, it.production_year)

            // Called here as well as from the profile observer, because the labels depend on the
            // item ID, which may arrive after the profile.
            updateProfileInfo()

            // Only the first category is used. A null first entry leaves the category tag and
            // percentage in their previous state.
            if ((it.categories?.size ?: 0) >= 1) {
                val category = it.categories!![0]
                if (category != null) {
                    setCategory(category.title, category.color)
                    setLiked(it.liked_percentage, category.color)
                }
            } else {
                binding.categotyTag.visibility = View.INVISIBLE
                binding.likedPercentage.visibility = View.GONE
            }

            binding.description.text = it.description ?: ""
            setTag(it.presentable_tags)
            setProtagonists(it.protagonists)

            // Also restores focus, through fixFocus.
            showContent()
        }

        // Records which profile this data was loaded for, so the profile observer does not reload
        // for the same ID.
        mainViewModel.profile.value?.let {
            detailViewModel.currentProfile = it.id
        }
    }

    private fun initSeries() {
        detailViewModel.series.value?.data?.let {
            var currentEpisode: MySeries.Show? = null
            // Same episode lookup as the play click, so the button label matches what a click
            // would play.
            arguments?.getString("EPISODE_ID")?.let { episodeId ->
                for (season in it.seasons ?: emptyList()) {
                    var match: MySeries.Show? = season?.shows?.lastOrNull {
                        it?.myEpisode?.id == episodeId
                    }
                    if (match != null) {
                        currentEpisode = match
                    }
                }
            }
            // The default hides the play button when there is neither a matched nor a suggested
            // episode. Example: no EPISODE_ID and no suggested episode leads to
            // NO_VIDEO_AVAILABLE, so the button is GONE.
            var contentAvalabilityError: UnavailabilityMotivationEnum? =
                UnavailabilityMotivationEnum.NO_VIDEO_AVAILABLE
            // A matched episode takes priority over the suggested one.
            if (null != currentEpisode) {
                contentAvalabilityError = currentEpisode!!.myEpisode.content_availability_error
            } else if (null != it.suggested_episode) {
                contentAvalabilityError = it.suggested_episode.content_availability_error
            }

            initPlayButton(contentAvalabilityError)

            //hide trailer if no trailer available
            binding.playTrailer.visibility =
                if (it.trailer != null && it.trailer?.content_availability_error == null) View.VISIBLE else View.GONE
            binding.episodes.visibility = if (it.hasEpisodes()) View.VISIBLE else View.GONE

            binding.extras.visibility = if (!it.extra.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.similar.visibility = if (!it.similar.isNullOrEmpty()) View.VISIBLE else View.GONE
            Glide
                .with(requireContext())
                .load(it.asset_horizontal_tv)
                .placeholder(R.drawable.placeholder_horizontal)
                .into(binding.image)
            Glide
                .with(this)
                .load(it.logo)
                .into(binding.logo)

            setIconTag(it.parental_control, it.human_duration, it.production_year)

            updateProfileInfo()

            if ((it.categories?.size ?: 0) >= 1) {
                val category = it.categories!![0]
                if (category != null) {
                    setCategory(category.title, category.color)
                    setLiked(it.liked_percentage, category.color)
                }
            } else {
                binding.categotyTag.visibility = View.INVISIBLE
                binding.likedPercentage.visibility = View.GONE
            }

            // When an EPISODE_ID matched, the episode's description replaces the series
            // description.
            if (null != currentEpisode) {
                binding.description.text = currentEpisode!!.myEpisode.description ?: ""
            } else {
                binding.description.text = it.description ?: ""
            }

            setTag(it.presentable_tags)
            setProtagonists(it.protagonists)

            showContent()
        }

        mainViewModel.profile.value?.let {
            detailViewModel.currentProfile = it.id
        }
    }

    /**
     * Visibility is reset to VISIBLE first, because a previous call may have hidden it. The
     * restricted cases keep the button visible with an action label, and the click still calls
     * playVideo. null and any unlisted value fall into else and show Play.
     */
    private fun initPlayButton(contentAvalabilityError: UnavailabilityMotivationEnum?) {
        binding.play.visibility = View.VISIBLE
        when (contentAvalabilityError) {
            UnavailabilityMotivationEnum.REQUIRES_AUTHENTICATION -> {
                binding.play.setText(R.string.CONTENT_ACTION_AUTH)
            }

            UnavailabilityMotivationEnum.REQUIRES_SUBSCRIPTION -> {
                binding.play.setText(R.string.CONTENT_ACTION_SUBSCRIPTION)
            }

            UnavailabilityMotivationEnum.REQUIRES_PURCHASE -> {
                binding.play.setText(R.string.CONTENT_ACTION_PURCHASE)
            }

            UnavailabilityMotivationEnum.REQUIRES_PURCHASE_OR_SUBSCRIPTION -> {
                binding.play.setText(R.string.CONTENT_ACTION_SUBSCRIPTION_OR_PURCHASE)
            }

            UnavailabilityMotivationEnum.NO_VIDEO_AVAILABLE -> {
                binding.play.visibility = View.GONE
            }

            UnavailabilityMotivationEnum.UNKNOWN__ -> {
                binding.play.visibility = View.GONE
            }

            else -> {
                binding.play.setText(R.string.CONTENT_ACTION_PLAY)
            }
        }
    }

    private fun setCategory(category: String?, color: String?) {
        binding.categotyTag.visibility = View.VISIBLE
        binding.categotyTag.text = category ?: ""
        var background = binding.categotyTag.background
        // Assumes the layout gives this tag a GradientDrawable background; any other drawable
        // makes the cast throw.
        var gradientDrawable: GradientDrawable = background as GradientDrawable
        try {
            // Any '#' is stripped and one is re-added, so "ff8800" and "#ff8800" parse alike; null
            // becomes white. An unparsable string makes parseColor throw. The catch then paints a
            // white background and leaves the text color unchanged.
            val iColor = Color.parseColor("#${(color?.replace("#", "") ?: "ffffff")}")
            binding.categotyTag.setTextColor(iColor.textColor)
            gradientDrawable.setColor(iColor)
        } catch (e: Exception) {
            gradientDrawable.setColor(Color.WHITE)
        }
    }

    private fun setLiked(likedPercentage: Int?, categoryColor: String?) {
        // The badge appears only at 70 or above. Example: 65 is hidden, 82 is shown through the
        // DETAIL_LIKED_PERCENTAGE format, and null counts as 0, so it is hidden.
        if ((likedPercentage ?: 0) >= 70) {
            binding.likedPercentage.visibility = View.VISIBLE
            binding.likedPercentage.text =
                binding.likedPercentage.context.getString(R.string.DETAIL_LIKED_PERCENTAGE, likedPercentage)
        } else {
            binding.likedPercentage.visibility = View.GONE
        }
        // Uses the same color parsing and white fallback as setCategory. The color is applied even
        // when the badge is hidden.
        try {
            val iColor = Color.parseColor("#${(categoryColor?.replace("#", "") ?: "ffffff")}")
            binding.likedPercentage.setTextColor(iColor)
        } catch (e: Exception) {
            binding.likedPercentage.setTextColor(Color.WHITE)
        }
    }

    private fun setTag(tag: String?) {
        if (tag?.isNotEmpty() == true) {
            // Reads the color resource as text and replaces "#ff" with "#", so an opaque value
            // such as #ffaabbcc becomes #aabbcc for the HTML font tag.
            val colorTextLight = binding.tag.context.getString(R.color.text_light).replace("#ff", "#")
            binding.tag.text =
                Html.fromHtml(
                    "${binding.tag.context.getString(R.string.DETAIL_TAG)} <font color=${colorTextLight}>$tag</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            // On tablets the parent view is shown or hidden instead of the text view itself.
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
     * Mirrors setTag: the same label-plus-colored-value HTML and the same tablet rule for which
     * view toggles.
     */
    private fun setProtagonists(protagonists: String?) {
        if (protagonists?.isNotEmpty() == true) {
            val colorTextLight = binding.tag.context.getString(R.color.text_light).replace("#ff", "#")
            binding.protagonists.text = Html.fromHtml(
                "${binding.protagonists.context.getString(R.string.DETAIL_PROTAGONIST)} <font color=${colorTextLight}>$protagonists</font>",
                Html.FROM_HTML_MODE_LEGACY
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

    private fun setIconTag(
        parentalControl: ParentalControlEnum?,
        humanDuration: String?,
        productionYear: String?
    ) {
        // Classification is hidden both when missing and when it is ALL.
        if (null != parentalControl && parentalControl != ParentalControlEnum.ALL) {
            binding.infoClassification.visibility = View.VISIBLE
            binding.infoClassificationText.text = parentalControl.printable()
        } else {
            binding.infoClassification.visibility = View.GONE
        }

        // Duration and year are hidden only when null; an empty string still shows the row with
        // empty text.
        if (null != humanDuration) {
            binding.infoDuration.visibility = View.VISIBLE
            binding.infoDurationText.text = humanDuration
        } else {
            binding.infoDuration.visibility = View.GONE
        }

        if (null != productionYear) {
            binding.infoYear.visibility = View.VISIBLE
            binding.infoYearText.text = productionYear
        } else {
            binding.infoYear.visibility = View.GONE
        }
    }

    /**
     * Loader, content and error are exclusive: each of these three methods sets all five
     * containers, so no state leaks from the previous one.
     */
    private fun showLoader() {
        binding.loader.visibility = View.VISIBLE
        binding.imageContainer.visibility = View.GONE
        binding.infoContainer.visibility = View.GONE
        binding.scroller.visibility = View.GONE
        binding.offlineView.root.visibility = View.GONE
    }

    private fun showContent() {
        binding.loader.visibility = View.GONE
        binding.imageContainer.visibility = View.VISIBLE
        binding.infoContainer.visibility = View.VISIBLE
        binding.scroller.visibility = View.VISIBLE
        binding.offlineView.root.visibility = View.GONE

        // Content has just become visible, so focus is placed on it if nothing holds focus.
        fixFocus()
    }

    private fun showError() {
        binding.loader.visibility = View.GONE
        binding.imageContainer.visibility = View.GONE
        binding.infoContainer.visibility = View.GONE
        binding.scroller.visibility = View.GONE
        binding.offlineView.root.visibility = View.VISIBLE
    }

    private fun fixFocus() {
        // Children are visited in layout order. The first visible child that accepts focus takes
        // it, and later children see a non-null currentFocus and skip. If a request fails, the
        // next visible child tries.
        binding.scrollerContainer.children.forEach {
            if (it.visibility == View.VISIBLE) {
                if (activity?.currentFocus == null) {
                    it.requestFocus()
                }
            }
        }
    }
}
