/*
 * Converts the reservation dictionaries response into domain form. A private helper rebuilds the
 * seminar opportunities item by item, and another rebuilds the topics. A null response gives null,
 * while a null list inside the response gives an empty list.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.ReservationDictionariesModel
import com.solviria.eventsthatflow.data.api.model.ReservationTopicModel
import com.solviria.eventsthatflow.data.api.model.SeminarOpportunityModel
import com.solviria.eventsthatflow.domain.model.ReservationDictionaries
import com.solviria.eventsthatflow.domain.model.ReservationTopic
import com.solviria.eventsthatflow.domain.model.SeminarOpportunity
import org.joda.time.DateTime
import java.util.Date

object ReservationDictionariesModelApiMapper {

    fun map(api: ReservationDictionariesModel?): ReservationDictionaries? {
        if (api == null) {
            return null
        }

        return ReservationDictionaries(
            seminarOpportunities = mapSeminarOpportunities(api.seminarOpportunies),
            topics = mapReservationTopic(api.topics)
        )
    }

    /**
     * Builds a new list in input order. Each date is parsed by Joda DateTime and turned into a
     * java.util.Date through its milliseconds. If the date is null, Joda treats it as the current
     * time. A date string Joda cannot parse makes it throw, which stops the whole mapping.
     */
    private fun mapSeminarOpportunities(seminarOpportunies: List<SeminarOpportunityModel>?): List<SeminarOpportunity> {
        val result = mutableListOf<SeminarOpportunity>()

        seminarOpportunies?.forEach {
            result.add(
                SeminarOpportunity(
                    seminarOpportunityId = it.seminarOpportunityID,
                    ordinal = it.ordinal,
                    name = it.name,
                    createdDate = Date(DateTime(it.date).millis),
                    imagePath = it.image
                )
            )
        }

        return result
    }

    /**
     * Keeps only the id and the name of each topic, in input order.
     */
    private fun mapReservationTopic(topics: List<ReservationTopicModel>?): List<ReservationTopic> {
        val result = mutableListOf<ReservationTopic>()

        topics?.forEach {
            result.add(
                ReservationTopic(
                    reservationTopicID = it.reservationTopicID,
                    name = it.name,
                )
            )
        }

        return result
    }

}
