/*
 * A coordinate pair; toString yields "lat,lng", for example 1.5,2.0.
 */
package com.evteren.commonDomain.entity

data class LatLng(
    val lat: Double,
    val lng: Double
){
    override fun toString() = "$lat,$lng"
}
