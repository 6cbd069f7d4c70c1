/*
 * Maps the registration envelope by handing the device result to RegisterDeviceResultApiMapper and
 * the token, when there is one, to TokenRetrieveApiMapper. A missing token leaves tokenData null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.login.RegisterDeviceResultModel
import com.solviria.eventsthatflow.data.entity.RegisterDeviceResultModelEntity

object RegisterDeviceResultModelApiMapper {

    fun map(api: RegisterDeviceResultModel): RegisterDeviceResultModelEntity {
        val registerDeviceResult = RegisterDeviceResultApiMapper.map(api.registerDeviceResult)

        val token = api.tokenData?.let {
            TokenRetrieveApiMapper.map(api = it)
        }

        return RegisterDeviceResultModelEntity(
            registerDeviceResult = registerDeviceResult,
            tokenData = token
        )
    }

}
