/*
 * Declares an empty class with no fields or methods.
 */
package com.solviria.eventsthatflow.data.repository.datasource.processscan

class ProcessScanLocalDateSource {
}
