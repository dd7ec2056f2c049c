package app.dao

import app.core.db.SkillDbQueries

/**
 * Holds the skill queries privately and declares no members that use them.
 */
class SkillRepository(
    skillDbQueries: SkillDbQueries
) {

    private val skillQueries = skillDbQueries

}
