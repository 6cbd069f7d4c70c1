/*
 * Keeps the connections refine model in LiveData so observers receive each update. It also offers
 * a getter that falls back to a default model.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineModel

class ProfileConnectionsViewModel : BaseViewModel() {

    private val _refineModel: MutableLiveData<ProfileConnectionsRefineModel> = MutableLiveData()
    val refineModel: LiveData<ProfileConnectionsRefineModel> = _refineModel

    /**
     * With no value set, it returns a new default model and posts it. Because postValue delivers
     * asynchronously, a second call before delivery builds another instance.
     */
    fun provideRefineModel() =
        _refineModel.value ?: ProfileConnectionsRefineModel().apply { updateRefineModel(this) }

    fun updateRefineModel(refineModel: ProfileConnectionsRefineModel) {
        _refineModel.postValue(refineModel)
    }
}
