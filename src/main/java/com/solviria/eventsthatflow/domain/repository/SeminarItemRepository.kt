/*
 * Supplies seminar lists in two ways, through getSeminars and getSeminarsLocal, each an Observable
 * that can emit repeatedly.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.SeminarItem

import io.reactivex.Observable

interface SeminarItemRepository {
    fun getSeminars(): Observable<List<SeminarItem>>
    fun getSeminarsLocal(): Observable<List<SeminarItem>>
}
