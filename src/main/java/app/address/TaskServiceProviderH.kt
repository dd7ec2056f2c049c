package app.address

/**
 * Looks up AppDatabase through p1 and returns fileHeaderQueries(); p2 is never read.
 */
internal object TaskServiceProviderH : Function2<v0.a.c.n.a, v0.a.c.k.a, Any?> {
    override fun invoke(p1: v0.a.c.n.a, p2: v0.a.c.k.a): Any? {
        return (p1.a(AppDatabase::class, null, null) as AppDatabase).fileHeaderQueries()
    }
}
