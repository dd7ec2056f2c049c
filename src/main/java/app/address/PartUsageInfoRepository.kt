package app.address

import b.k.b.b_2 as Query
import b.k.b.e_2 as Transacter

interface PartUsageInfoRepository:Transacter{
    val partUsageInfos:Query<PartUsageInfo2>

/**
 * Saves one PartUsageInfo2 per call; partUsageInfos reads them back as a query.
 */
fun savePartUsageInfo(partUsageInfo:PartUsageInfo2)
}
