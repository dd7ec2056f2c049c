/*
 * Represents an engineer by numeric id with a list of skills.
 */
package com.evteren.commonDomain.entity.task

data class Engineer(
    val id: Long,
    val skills: List<Skill>
)
