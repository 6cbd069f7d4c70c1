/*
 * Property delegate that resolves an Appearance once and caches it. If the owning object is an
 * AppearanceHolder with a non-null appearanceState, that value is used. Otherwise the delegate
 * looks up AppearanceHandler by the code that init returns, and for an AdminActivity owner it
 * registers itself as that activity's appearance holder. Once a value is cached, later reads
 * return it without consulting either source, and writes through the delegate are discarded.
 */
package com.solviria.eventsthatflow.ui.appearance

import com.solviria.eventsthatflow.ui.main.AdminActivity
import kotlin.reflect.KProperty

class AppearanceAdminDelegate(val init: () -> String) : AppearanceHolder
{
    /** Cached value of property. */
    @Volatile
    private var _value: Appearance? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Appearance
    {
        if (_value == null)
        {
            val appearanceState = (thisRef as? AppearanceHolder)?.appearanceState
            if (appearanceState != null)
            {
                _value = appearanceState
            }
            else
            {
                _value = AppearanceHandler.getAppearance(init())
                if (thisRef != null)
                {
                    (thisRef as? AdminActivity)?.setAppearanceHolder(this)
                }
            }
        }
        return _value!!
    }

    override val appearanceState: Appearance?
        get() = _value

    /** Assignments are ignored. */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Appearance)
    {
    }
}
