/*
 * Property reference to MainViewState.isPartsModuleEnabled that can be used as a getter function.
 */
package app.bootstrap

import com.evteren.fieldserviceapp.MainViewState

val PartsModuleProperty = MainViewState::isPartsModuleEnabled
