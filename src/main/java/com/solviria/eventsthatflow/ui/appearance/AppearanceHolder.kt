package com.solviria.eventsthatflow.ui.appearance

interface AppearanceHolder
{
    val appearanceState: Appearance?
}
