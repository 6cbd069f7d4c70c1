/*
 * Three file kinds, Image, Video and Unknown, named in mixed case.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class FileType {
    Image, Video, Unknown
}
