/*
 * Shows the notification list options form and opens the notification list for the chosen time
 * range. onCreate gets a NotificationsOptionsViewModel scoped to the host activity, so every
 * fragment in that activity that asks for this class gets the same instance. onCreateView binds
 * the layout to that model. onViewCreated listens for errors and for the command event. When
 * command fires, the current start and end times are turned into epoch milliseconds and passed to
 * NotificationsListActivity.newInstance.
 */
package net.quasanor.prometheus_mobile.ui.list_of_notifications.notifications_list_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import net.quasanor.prometheus_mobile.R
import net.quasanor.prometheus_mobile.databinding.ContentNotificationsOptionsBinding
import net.quasanor.prometheus_mobile.ui.base.BaseCtxFragment
import net.quasanor.prometheus_mobile.ui.list_of_notifications.NotificationsListActivity
import net.quasanor.prometheus_mobile.ui.object_info.TabFragment

class NotificationsOptionsFragment : BaseCtxFragment<NotificationsOptionsViewModel>(),
    TabFragment {

    private lateinit var binding: ContentNotificationsOptionsBinding

    companion object {

        fun buildFragment(): NotificationsOptionsFragment {
            return NotificationsOptionsFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity!! throws if the fragment is not attached, which cannot happen during onCreate.
        val app = activity!!.application
        val model =
            ViewModelProvider(
                activity!!,
                object : ViewModelProvider.Factory {
                    @Suppress("unchecked_cast")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return NotificationsOptionsViewModel(app) as T
                    }
                }).get(
                NotificationsOptionsViewModel::class.java
            )
        // This must be set here, because onCreateView reads viewModel into the binding.
        viewModel = model
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.content_notifications_options,
            container, false
        )
        // This ties binding updates to the view's lifetime, not the fragment's, so LiveData
        // changes stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel!!.errorEventLive.observe(viewLifecycleOwner) {
            showMessage(it)
        }

        // The command's payload is ignored and the times are read when the event arrives. The
        // model only emits after checking that both times are set, so the 0 fallback is a guard.
        viewModel!!.command.observe(viewLifecycleOwner) {
            showNotificationsList(
                viewModel!!.startTime.value?.timeInMillis ?: 0,
                viewModel!!.endTime.value?.timeInMillis ?: 0
            )
        }

    }

    private fun showNotificationsList(timeFrom: Long, timeTo: Long) {
        startActivity(NotificationsListActivity.newInstance(context!!, timeFrom, timeTo))
    }

    override fun getTitleResourceId(): Int = R.string.tab_analytic_notif

    /**
     * Selecting the tab needs no refresh, so this does nothing.
     */
    override fun tabSelected() {
    }

}
