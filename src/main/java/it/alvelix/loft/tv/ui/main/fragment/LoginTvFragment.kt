/*
 * Runs a device-code login on TV. A GraphQL mutation, sent with the device model name, returns a
 * code pair. The public code is shown on screen and the private one is kept in memory. A verify
 * query is then polled on a timer until a token arrives. At that point the token is stored, the
 * Apollo cache is cleared, the user and home data are reloaded, and the screen pops itself off the
 * back stack. The shared state is privateCode, the retry counter and pollTimer; the timer is
 * cancelled on error, when retries run out and when the view is destroyed.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import it.alvelix.loft.R
import it.alvelix.loft.TvCodeLoginMutation
import it.alvelix.loft.TvVerifyCodeLoginQuery
import it.alvelix.loft.data.AnalyticsHelper
import it.alvelix.loft.databinding.FragmentTvLoginBinding
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.tv.ui.main.MainTvViewModel
import it.alvelix.loft.type.GenerateAuthCodeInput
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.util.BaseFragment
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LoginTvFragment: BaseFragment() {
    private lateinit var binding: FragmentTvLoginBinding

    lateinit var mainViewModel: MainViewModel
    lateinit var mainTvViewModel: MainTvViewModel

    /**
     * Set only after a successful code mutation. pollCode force-unwraps it, so polling must never
     * start before generateCodeLogin has stored it.
     */
    var privateCode: String?=null
    /**
     * Counts poll attempts for the current code and is reset to 0 whenever a new code arrives.
     */
    private var retry : Int = 0

    /**
     * A java.util.Timer cannot schedule again once cancelled, which is why pollCode builds a new
     * one for every attempt.
     */
    private var pollTimer=Timer()
    var pollTimerDelay=3500L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View {
        binding= FragmentTvLoginBinding.inflate(inflater,container,false)

        mainViewModel=ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        mainTvViewModel=ViewModelProvider(requireActivity()).get(MainTvViewModel::class.java)

        initUI()

        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling here drops any pending poll that would otherwise run after the binding's view
        // is gone.
        pollTimer.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        (activity as MainTvActivity).binding?.menu?.select(R.id.menu_login)
        (activity as MainTvActivity).hideLeftBar()
    }

    private fun initUI() {
        // Puts the screen back in its loading state, hiding the error view and the old code,
        // before a fresh code is requested.
        binding.offlineView.retry.setOnClickListener {
            binding.offlineView.root.visibility= View.GONE
            binding.code.visibility= View.GONE
            binding.loader.visibility= View.VISIBLE
            binding.content.visibility= View.VISIBLE

            generateCodeLogin()
        }

        binding.retry.setOnClickListener {
            generateCodeLogin()
        }

        generateCodeLogin()
    }

    private fun generateCodeLogin() {
        // The retry button stays hidden while a request is in flight and reappears only when
        // polling runs out.
        binding.retry.visibility= View.GONE
        CoroutineScope(Dispatchers.Main).async {
            try {
                GraphQL.instance.client
                    .mutation(
                        TvCodeLoginMutation(
                            input = GenerateAuthCodeInput(
                                device_name = Build.MODEL
                            )
                        )).fetchPolicy(FetchPolicy.NetworkOnly)
                    .execute().data?.generateAuthCode?.apply {
                        privateCode=private_code
                        binding.code.text=public_code
                        binding.code.visibility= View.VISIBLE
                        binding.loader.visibility= View.GONE

                        retry=0
                        // The first verification runs after the delay rather than immediately.
                        pollCode(pollTimerDelay)

                        return@async
                    }

                // Reached when the mutation completes without throwing but returns no
                // generateAuthCode data.
                showError(ModelDataErrorType.GENERIC)
            } catch (e: ApolloException) {
                showError(ModelDataErrorType.OFFLINE)
            }
        }
    }

    // Polls the code verification until it succeeds, fails or the retries run out
    internal fun pollCode(delay: Long) {
        retry+=1
        // retry is incremented before this check, so 20 polls are allowed. With the 3500 ms delay,
        // that gives roughly 70 seconds before the retry button appears; on the 21st call, retry
        // is 21 and the else branch runs.
        if (retry <= 20) {
            // Cancelling the previous timer first means only one poll is ever pending.
            pollTimer.cancel()

            pollTimer=Timer()
            pollTimer.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the timer's background thread, so the work is
                    // moved to Main to touch views and view models safely.
                    CoroutineScope(Dispatchers.Main).async {
                        try {
                            val response = GraphQL.instance.client
                                .query(TvVerifyCodeLoginQuery(code = privateCode!!))
                                .fetchPolicy(FetchPolicy.NetworkOnly)
                                .execute()
                            response.data?.codeVerified?.apply {
                                // A null token means the code has not been confirmed yet. Control
                                // then falls through to the error check and, if there is no error,
                                // schedules the next poll.
                                if(token!=null) {
                                    tokenable?.onUser?.let {
                                        AnalyticsHelper.setUserId(it.id)
                                    }

                                    AnalyticsHelper.sendEvent("login", Bundle())

                                    (activity as? MainTvActivity)?.binding?.loader?.visibility = View.GONE
                                    // The cache is cleared before the token is saved, so
                                    // retrieveMe and retrieveHome cannot be answered from data
                                    // cached before login.
                                    GraphQL.instance.client.apolloStore.clearAll()
                                    UserDataManager.instance.setToken(token!!)

                                    mainViewModel.retrieveMe()
                                    mainTvViewModel.retrieveHome()

                                    (activity as? MainTvActivity)?.findNavController(R.id.nav_host_fragment_activity_main)
                                        ?.popBackStack()

                                    return@async
                                }
                            }

                            // Server errors end polling with the generic error. Otherwise the next
                            // poll is scheduled only while the fragment still has a view.
                            if (response.errors != null) {
                                showError(ModelDataErrorType.GENERIC)
                            } else if (view != null) {
                                pollCode(pollTimerDelay)
                            }
                        } catch (e: ApolloException) {
                            showError(ModelDataErrorType.OFFLINE)
                        }
                    }
                }
            }, delay)
        } else {
            // Retries are exhausted, so the expired code is hidden and focus moves to the retry
            // button for remote navigation.
            pollTimer.cancel()
            binding.retry.visibility= View.VISIBLE
            binding.code.visibility= View.GONE
            binding.retry.requestFocus()
        }
    }

    internal fun showError(type: ModelDataErrorType) {
        // Stops any pending poll so no further request fires behind the error screen.
        pollTimer.cancel()
        binding.offlineView.root.visibility= View.VISIBLE
        binding.content.visibility= View.GONE

        when (type) {
            ModelDataErrorType.GENERIC -> {
                binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)
            }
            ModelDataErrorType.OFFLINE -> {
                binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)
            }
        }
    }
}
