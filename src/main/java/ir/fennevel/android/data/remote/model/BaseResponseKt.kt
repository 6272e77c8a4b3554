/*
 * Parses a JSON body into BaseResponse using a new Gson.
 */
@file:JvmName("BaseResponseKt")

package ir.fennevel.android.data.remote.model

import com.google.gson.Gson

fun BaseResponse(body: String): BaseResponse = Gson().fromJson(body, BaseResponse::class.java)
