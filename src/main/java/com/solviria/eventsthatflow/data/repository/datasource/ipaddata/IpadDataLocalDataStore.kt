/*
 * Queries stored LeadListItemModelEntity rows of one lead type through a single private helper.
 * The plain read orders them newest first by creation date. The filtered read builds a where
 * clause and its bound arguments side by side, then picks an order.
 */
package com.solviria.eventsthatflow.data.repository.datasource.ipaddata

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.database.contract.LeadListItemModelContract
import com.solviria.eventsthatflow.data.entity.LeadListItemModelEntity
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams

import io.reactivex.Observable

/**
 * The leads stored for each lead type (all leads of the event, or the user's own).
 */
class IpadDataLocalDataStore(private val storIOSQLite: StorIOSQLite) {

    fun getExpirientBusinessLeads(getForType: Int): Observable<List<LeadListItemModelEntity>> =
        leads("${LeadListItemModelContract.Column.LEAD_TYPE} = ?", listOf(getForType), "${LeadListItemModelContract.Column.CREATE_DATE} DESC")

    /**
     * The leads of a type whose name, company or title holds the search text, from the chosen
     * companies (all when none is chosen), in the chosen order.
     */
    fun getFilteredLeads(leadType: Int, refineParams: LeadRefineParams): Observable<List<LeadListItemModelEntity>> {
        // The clause and the argument list grow together. Each appended ? needs exactly one
        // argument in the same position, or the bindings shift.
        val where = StringBuilder("${LeadListItemModelContract.Column.LEAD_TYPE} = ?")
        val args = mutableListOf<Any>(leadType)
        // A blank search adds nothing. Otherwise the trimmed text, wrapped in %, is bound three
        // times: against first and last name joined by a space, company, and title. For example,
        // "john s" matches John Smith, since SQLite LIKE ignores ASCII case. A null name part
        // makes the joined name null, so only company and title can match.
        if (refineParams.searchQuery.isNotBlank()) {
            where.append(" AND (${LeadListItemModelContract.Column.FIRST_NAME} || ' ' || ${LeadListItemModelContract.Column.LAST_NAME} LIKE ?" +
                    " OR ${LeadListItemModelContract.Column.COMPANY} LIKE ? OR ${LeadListItemModelContract.Column.TITLE} LIKE ?)")
            val like = "%${refineParams.searchQuery.trim()}%"
            args.addAll(listOf(like, like, like))
        }
        // One placeholder per chosen company, so two companies give IN (?,?). An empty set skips
        // the clause and lets every company through.
        if (refineParams.companies.isNotEmpty()) {
            where.append(" AND ${LeadListItemModelContract.Column.COMPANY} IN (${refineParams.companies.joinToString(",") { "?" }})")
            args.addAll(refineParams.companies)
        }
        // The when must cover every ArrangeType, so a new arrange type won't compile until it gets
        // an order here.
        val orderBy = when (refineParams.arrangeType) {
            LeadRefineParams.ArrangeType.LAST_SCANNED -> "${LeadListItemModelContract.Column.CREATE_DATE} DESC"
            LeadRefineParams.ArrangeType.BY_NAME -> "${LeadListItemModelContract.Column.FIRST_NAME}, ${LeadListItemModelContract.Column.LAST_NAME}"
            LeadRefineParams.ArrangeType.BY_TITLE -> LeadListItemModelContract.Column.TITLE
        }
        return leads(where.toString(), args, orderBy)
    }

    private fun leads(where: String, args: List<Any>, orderBy: String): Observable<List<LeadListItemModelEntity>> =
        storIOSQLite.get()
            .listOfObjects(LeadListItemModelEntity::class.java)
            .withQuery(Query.builder()
                .table(LeadListItemModelContract.Request.TABLE_NAME)
                .where(where)
                .whereArgs(*args.toTypedArray())
                .orderBy(orderBy)
                .build())
            .prepare()
            .asRxSingle()
            .toObservable()
}
