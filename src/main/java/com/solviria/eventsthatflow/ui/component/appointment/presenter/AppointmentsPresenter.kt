package com.solviria.eventsthatflow.ui.component.appointment.presenter
