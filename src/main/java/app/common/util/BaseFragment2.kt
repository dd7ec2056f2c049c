package app.common.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.NavChannels
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base of the app's screens: an MvRx view whose coroutines (viewScope) live as long as its view,
 * with the set-up hooks the screens override, called once the view exists.
 */
abstract class BaseFragment2 : Fragment(), MvRxView {

    private val mvrxViewIdProperty = MvRxViewId()
    final override val mvrxViewId: String by mvrxViewIdProperty

    /**
     * Replaced in each onCreateView and cancelled in onDestroyView.
     */
    private var viewJob: Job = Job()

    val viewScope: CoroutineScope
        get() = CoroutineScope(Dispatchers.Main + viewJob)

    val fragmentScope: CoroutineScope
        get() = viewScope

    fun uiScope(): CoroutineScope = viewScope

    open val isLoadingEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        injectDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewJob = Job()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasToolbar()) {
            setupToolbar()
        }
        setUpViews()
        setupViews()
        initViews()
        bindUi()
        onSetUp()
        setupListeners()
        onInitialize()
        initialize()
        subscribeToState()
        observeState()
        observeViewModel()
        observeParts()
        initObservers()
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        // MvRx views render the current state whenever they start.
        postInvalidate()
    }

    override fun onResume() {
        super.onResume()
        NavChannels.selectionChannel.tryEmit(showsBottomNavigation() && shouldShowBottomBar())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun onDestroyView() {
        clearViewCache()
        releaseViews()
        viewJob.cancel()
        super.onDestroyView()
    }

    override fun invalidate() {
        refreshList()
        rebuildModels()
        // Screens that render in observeState (withState) render again on each new state.
        observeState()
    }

    fun showSnackbar(source: View, message: String, duration: Int = Snackbar.LENGTH_LONG) {
        Snackbar.make(source, message, duration).show()
    }

    @JvmOverloads
    fun showMessage(source: View, message: String, duration: Int = Snackbar.LENGTH_LONG) {
        showSnackbar(source, message, duration)
    }

    /**
     * Runs the action on the main thread after the delay, unless the view is destroyed first.
     */
    fun runDelayed(delayMillis: Long, action: () -> Unit) {
        viewScope.launch {
            delay(delayMillis)
            action()
        }
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    fun bindRecyclerView(recyclerView: RecyclerView) = setupRecyclerView(recyclerView)

    /**
     * Drops the adapter so the recycler does not keep the destroyed view's items alive.
     */
    fun clearRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = null
    }

    fun releaseRecyclerView(recyclerView: RecyclerView) {
        clearRecyclerView(recyclerView)
    }

    open fun hasToolbar(): Boolean = true
    open fun showsBottomNavigation(): Boolean = true
    open fun shouldShowBottomBar(): Boolean = true
    open fun onBackPressed(): Boolean = false
    open fun isBackEnabled(): Boolean = true
    open fun navigateBack() {}
    open fun injectDependencies() {}
    open fun setupToolbar() {}
    open fun setUpViews() {}
    open fun setupViews() {}
    open fun initViews() {}
    open fun bindUi() {}
    open fun onSetUp() {}
    open fun setupListeners() {}
    open fun onInitialize() {}
    open fun initialize() {}
    open fun subscribeToState() {}
    open fun observeState() {}
    open fun observeViewModel() {}
    open fun observeParts() {}
    open fun initObservers() {}
    open fun setupObservers() {}
    open fun refreshList() {}
    open fun rebuildModels() {}
    open fun clearViewCache() {}
    open fun releaseViews() {}
}
