/*
 * Persistence record for a skill, mapped field by field to and from the domain Skill.
 */
package com.evteren.db.entity.task

import com.evteren.commonDomain.entity.task.Skill

data class SkillEntity(
    val id: Long,
    val enumeration: String
)

fun SkillEntity.toDomain() = Skill(id, enumeration)
fun Skill.toEntity() = SkillEntity(id, enumeration)
