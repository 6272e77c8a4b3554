package app.viewmodel

import android.content.Context
import app.util.AppUtils
import ir.fennevel.android.data.remote.model.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseCollector(private val context: Context) :
    FlowCollector<BaseResponse?> {
    override suspend fun emit(value: BaseResponse?) {
        handleResponse(value)
    }

    /**
     * Processes the response data.
     * Calls [AppUtils.clearUsageCount] whenever a response was received.
     * @param response The response to process
     */
    private suspend fun handleResponse(response: BaseResponse?) {
        // Any non-null response clears the usage counter, whatever its content or success state.
        response?.let {
            AppUtils.clearUsageCount(context)
        }
    }
}
