/*
 * Marker type with no members, shared by the spans both creators produce.
 */
package com.solviria.eventsthatflow.ui.component.mention.span

interface MentionSpan
