/*
 * Declares a presenter class with no constructor parameters or members.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite.presenter

class AttendeeInviteSelectUsersPresenter
