package app.navigation2

import e.a.a.a.y0.m.o1.c
import e.a.a.a.y0.m.o1.i0
import s0.a.e2.g
import s0.a.e2.n
import s0.a.f2.f
import s0.a.f2.i

/**
 * One shared instance for the app; navigationEnabled stays false until some caller sets it.
 */
object NavChannels {
    val selectionChannel = n<Boolean>()
    val selectionFlow: g<Boolean> = c()
    val selectionStateFlow: f<Boolean> = i(selectionChannel).i0()

    var navigationEnabled: Boolean = false
}
