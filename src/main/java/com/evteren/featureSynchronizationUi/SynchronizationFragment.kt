/*
 * Shows the synchronization screen and renders the view model's sync request as status groups, a
 * time label, an icon, a status text and a progress bar. The start and restart buttons hand this
 * fragment to click listeners that act on the sync. On each state change, invalidate maps the
 * request's Async to a SyncData and redraws from it. A rotation starts on the status icon while
 * loading and is cleared when loading ends or the view is destroyed. One-shot view model events
 * are collected once the view exists, and an empty-placeholder event shows a network-unavailable
 * snackbar.
 */
package com.evteren.featureSynchronizationUi

import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import sync.ui.model.toSyncData
import sync.ui.RestartSyncClickListener
import sync.ui.StartSyncClickListener
import sync.ui.module.SyncModules
import sync.ui.model.SyncData
import app.common.util.BaseFragment2
import app.selvilix.ContentPlaceholder
import app.ui.extensions.setVisibleOrGone
import app.common.util.formatTimeOrDefault
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.commonDomain.error.FsaError
import com.evteren.commonUi.custom.PercentProgressBar
import com.evteren.commonUi.custom.TextIconButton
import com.evteren.fieldserviceapp.R
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SynchronizationFragment : BaseFragment2() {

    /**
     * MvRx creates this lazily and scopes it to this fragment, using the view model's companion
     * factory.
     */
    val viewModel: SynchronizationViewModel by fragmentViewModel()

    /**
     * The view that [sync.ui.SyncRefreshAction] redraws when the view model's state changes.
     */
    class ViewModelInitializer(val target: androidx.fragment.app.Fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Modules are enabled before super.onCreate, so they are in place before the base class's
        // own creation steps run.
        SyncModules.enable()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base result is discarded, and the layout inflated below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.synchronization_fragment_synchronization, container, false)
        rootView.findViewById<AppCompatButton>(R.id.buttonStartSync).setOnClickListener(StartSyncClickListener(this))
        rootView.findViewById<TextIconButton>(R.id.buttonRestartSync).setOnClickListener(RestartSyncClickListener(this))
        return rootView
    }

    /**
     * Nothing is cached here, because every view is looked up again with findViewById on each use.
     */
    override fun clearViewCache() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is still set while onDestroyView runs, so the infinite rotation started in
        // invalidate can be stopped here.
        val syncImage = view!!.findViewById<AppCompatImageView>(R.id.imageSyncStatus)
        syncImage.clearAnimation()
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            val syncRequestAsync = state.syncRequest
            // Success goes through toSyncData. Loading shows the in-progress icon. A
            // NoEngineerData failure is shown as completed at the current time. Any other failure
            // uses the error color. Every remaining Async, such as Uninitialized, also passes its
            // value to toSyncData.
            val item = when (syncRequestAsync) {
                is Success -> toSyncData(syncRequestAsync())
                is Loading -> SyncData(isLoading = true, syncTimeRes = R.string.sync_State_loading, anim = R.drawable.ic_sync_in_progress, color = R.color.secondary)
                is Fail -> if (syncRequestAsync.error is FsaError.NoEngineerData) {
                    // Missing engineer data counts as a completed sync
                    SyncData(
                        isSuccess = true,
                        syncTime = formatTimeOrDefault(ZonedDateTime.now()),
                        syncTimeRes = R.string.sync_state_completed,
                        anim = R.drawable.ic_sync_completed,
                        color = R.color.secondary
                    )
                } else {
                    SyncData(isFail = true, syncTimeRes = R.string.sync_state_failure, anim = R.drawable.ic_sync_failure, color = R.color.error)
                }
                else -> toSyncData(syncRequestAsync())
            }

            // Each status group is shown or gone by its own flag on the item.
            view!!.findViewById<View>(R.id.groupSyncCompleted).setVisibleOrGone(item.isSuccess)
            view!!.findViewById<View>(R.id.groupSyncFailure).setVisibleOrGone(item.isFail)
            view!!.findViewById<View>(R.id.groupSyncInProgress).setVisibleOrGone(item.isLoading)

            // When the item has no time, the label keeps whatever text it showed before.
            if (item.syncTime != null) {
                view!!.findViewById<AppCompatTextView>(R.id.textSyncTime).text =
                    resources.getString(R.string.sync_completed_at, item.syncTime)
            }

            val syncImage = view!!.findViewById<ImageView>(R.id.imageSyncStatus)
            // invalidate runs on every state change, including progress updates, so the check
            // below keeps a running rotation from being restarted. If the current drawable is not
            // a VectorDrawable, nothing here changes the icon.
            if (item.isLoading) {
                val currentImageResId = item.anim
                if (syncImage.drawable is VectorDrawable) {
                    val animation = syncImage.animation
                    if (animation == null || !animation.hasStarted()) {
                        syncImage.setImageResource(currentImageResId)

                        val interpolator = LinearInterpolator()
                        // The icon turns from 360 to 0 degrees about its centre, which is
                        // counterclockwise, once per 1000 ms. It repeats forever, and fillAfter
                        // keeps the last frame.
                        val rotateAnimation =
                            RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        rotateAnimation.interpolator = interpolator
                        rotateAnimation.repeatCount = Animation.INFINITE
                        rotateAnimation.duration = 1000
                        rotateAnimation.fillAfter = true

                        syncImage.startAnimation(rotateAnimation)
                    }
                }
            } else {
                val currentImageResId = item.anim
                // Any rotation left over from loading is cleared before the final icon is set.
                // Both paths set the same resource.
                if (syncImage.animation != null) {
                    syncImage.clearAnimation()
                    syncImage.setImageResource(currentImageResId)
                } else {
                    syncImage.setImageResource(currentImageResId)
                }
            }

            val syncText = view!!.findViewById<AppCompatTextView>(R.id.textSyncState)
            syncText.text = getString(item.syncTimeRes)
            // item.color is a color resource id, so it is resolved to a color int before use.
            val resolvedColor = ContextCompat.getColor(requireContext(), item.color)
            syncText.setTextColor(resolvedColor)

            // The progress bar follows state.syncProgress on every redraw, whatever the request's
            // status.
            view!!.findViewById<PercentProgressBar>(R.id.progressSync).setProgress(state.syncProgress)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to viewScope. The snackbar shows only when consume() yields a value,
        // which keeps a delivered event from showing again.
        viewModel.eventState.onEach { event ->
            if (event.content is ContentPlaceholder.PlaceholderEmpty) {
                event.consume()?.let {
                    showRedSnackbar(
                        this.view!!.findViewById<View>(R.id.textHelpFooter),
                        getString(
                            R.string.network_is_unavailable
                        )
                    )
                }
            }
        }.launchIn(viewScope)
    }
}
