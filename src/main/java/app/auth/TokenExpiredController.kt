package app.auth

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object TokenExpiredController{
    /**
     * Emits true when the token has expired and false once it is valid again.
     */
    val tokenValidity = MutableSharedFlow<Boolean>()

    fun tokenExpired(){
        MainScope().launch { tokenValidity.emit(true) }
    }

    fun tokenValid(){
        MainScope().launch { tokenValidity.emit(false) }
    }
}
