package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface PartUsageInfoRepository:Transacter{
fun getPartUsageInfos():Query<PartUsageInfo2>

/**
 * Saves one PartUsageInfo2 per call; getPartUsageInfos reads them back as a query.
 */
fun savePartUsageInfo(partUsageInfo:PartUsageInfo2)
}
