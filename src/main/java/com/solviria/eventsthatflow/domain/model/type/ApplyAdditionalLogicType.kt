/*
 * Names the kinds of additional logic, each with a string name and an integer code from 1 to 6.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class ApplyAdditionalLogicType(val itemName: String, val itemValue: Int) {
    REGULAR_URL("RegularUrl", 1),
    SKILL_SOFT("SkillSoft", 2),
    SKILL_SOFT_LEADERSHIP("SkillSoftLeadership", 3),
    SKILL_SOFT_PROFESSIONAL("SkillSoftProfessional", 4),
    GET_ABSTRACT("GetAbstract", 5),
    GENERIC_EXTERNAL_APP("GenericExternalApp", 6)
}
