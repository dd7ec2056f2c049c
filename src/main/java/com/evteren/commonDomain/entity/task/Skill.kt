/*
 * Holds a skill's id, with enumeration kept as a raw String rather than parsed into an enum.
 */
package com.evteren.commonDomain.entity.task

data class Skill(
	val id:Long,
	val enumeration:String
)
