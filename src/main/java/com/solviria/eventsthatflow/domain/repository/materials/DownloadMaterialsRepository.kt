/*
 * Declares downloading a material from a URL into a given File, reporting progress indicators as
 * an Observable.
 */
package com.solviria.eventsthatflow.domain.repository.materials

import com.solviria.eventsthatflow.domain.model.ProgressIndicator

import io.reactivex.Observable

import java.io.File

interface DownloadMaterialsRepository {
    fun downloadMaterial(materialUrl: String, fileToSave: File): Observable<ProgressIndicator>
}
