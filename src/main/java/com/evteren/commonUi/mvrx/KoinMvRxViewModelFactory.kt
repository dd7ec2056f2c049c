/*
 * Builds MvRx view models through Koin. MvRx calls create with a fragment or activity context and
 * the state, and the factory resolves viewModelClass from Koin's root scope, handing that state to
 * the constructor as a Koin parameter. The view model is fetched through a ViewModelProvider on
 * that fragment's or activity's ViewModelStore, so it is built once per store and reused on later
 * calls. Subclasses only supply the view model class.
 */
package com.evteren.commonUi.mvrx

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoin
import org.koin.core.scope.ScopeDefinition
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory
import org.koin.androidx.viewmodel.factory.StateViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

abstract class KoinMvRxViewModelFactory<VM : BaseMvRxViewModel<S>, S : MvRxState>(
    @JvmField val viewModelClass: KClass<out BaseMvRxViewModel<S>>
) : MvRxViewModelFactory<VM, S> {

    /**
     * Returning null leaves the initial state to MvRx's own default construction.
     */
    override fun initialState(viewModelContext: ViewModelContext): S? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        // The when has no else branch, so these two cases must cover every ViewModelContext; in
        // both, one object serves as the Koin component and as the store owner.
        val (owner: ComponentCallbacks, viewModelStoreOwner: ViewModelStoreOwner) = when (viewModelContext) {
            is FragmentViewModelContext -> viewModelContext.fragment.let {
                it to it
            }
            is ActivityViewModelContext -> viewModelContext.activity.let {
                it to it
            }
        }

        // Koin hands this state to the view model's constructor when resolving it.
        val stateSupplier: ParametersDefinition = { parametersOf(state) }
        val scope = owner.getKoin().getScope(ScopeDefinition.ROOT_SCOPE_ID)
        val viewModelParameters = ViewModelParameter(
            viewModelClass,
            null,
            stateSupplier,
            null,
            viewModelStoreOwner.viewModelStore,
            null
        )
        // A saved-state factory is only needed when an initial state bundle is given
        val factory: ViewModelProvider.Factory = if (viewModelParameters.initialState != null) {
            StateViewModelFactory(scope, viewModelParameters)
        } else {
            DefaultViewModelFactory(scope, viewModelParameters)
        }
        val viewModelProvider = ViewModelProvider(viewModelParameters.viewModelStore, factory)
        val javaClass = viewModelParameters.clazz.java
        val viewModel = if (viewModelParameters.qualifier != null) {
            viewModelProvider.get(viewModelParameters.qualifier.toString(), javaClass)
        } else {
            viewModelProvider.get(javaClass)
        }
        // The cast is not checked against VM, so viewModelClass must be VM's own class.
        return viewModel as VM
    }
}
