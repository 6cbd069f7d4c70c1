package com.solviria.eventsthatflow.ui.main

import com.solviria.eventsthatflow.base.BaseActivity

/**
 * Base of the screens opened over the main drawer; they close back to it.
 */
abstract class PopUpActivity : BaseActivity()
