package app.db.queries2

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Declares no queries. database is only a constructor parameter and is not kept.
 */
class TaskGroupQueries(
  database: AppDatabase,
  val driver: b.k.b.j.c
) : b.k.b.f(driver), app.address.ServiceRepository {
  init {
    // A listener list is created here but never kept.
    CopyOnWriteArrayList<b.k.b.b_2<*>>()
  }
}
