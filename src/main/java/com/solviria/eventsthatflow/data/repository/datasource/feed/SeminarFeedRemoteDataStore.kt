package com.solviria.eventsthatflow.data.repository.datasource.feed

/**
 * Declared here but not read anywhere in this file.
 */
private const val loadCommentWithPost = 3
