/*
 * Declares no members of its own and only inherits the BaseView contract.
 */
package com.solviria.eventsthatflow.ui.component.session_create.view

import com.solviria.eventsthatflow.base.BaseView

interface NewSessionSelectAttendeeView : BaseView
