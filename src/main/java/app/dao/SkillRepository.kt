/*
 * Stores a ContactServiceScope query object privately and exposes nothing else.
 */
package app.dao

import app.address.ContactServiceScope

class SkillRepository(
    skillDbQueries: ContactServiceScope
) {

    private val skillQueries = skillDbQueries

}
