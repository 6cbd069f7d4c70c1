package com.solviria.eventsthatflow.ui.appearance

interface AppearanceHolder
{
    fun getAppearanceState(): Appearance?
}
