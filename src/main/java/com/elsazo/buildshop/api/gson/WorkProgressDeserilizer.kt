/*
 * Builds a WorkDetailProgressBean from JSON in two passes. The object is first parsed generically,
 * then its contents field is parsed again into the content class that matches the type code. This
 * lets one bean field hold payloads of different shapes for each progress entry.
 */
package com.elsazo.buildshop.api.gson

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.elsazo.buildshop.model.WorkDetailProgressBean

import java.lang.reflect.Type

class WorkProgressDeserilizer : JsonDeserializer<WorkDetailProgressBean> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): WorkDetailProgressBean {
        // Plain Gson() carries no custom adapters, so the inner parse of the bean cannot recurse
        // into this deserializer.
        val gson = Gson()
        val jsonObject = json.asJsonObject
        val data =  gson.fromJson(jsonObject, WorkDetailProgressBean::class.java)
        // Codes 1 to 6 select Into, Hide, Stop, Complete, Leave and Check content; any other code,
        // such as 0 or 7, becomes CommentContent.
        data.contents = when (data.type) {
            1-> gson.fromJson(jsonObject.get("contents"), WorkDetailProgressBean.IntoContent::class.java)
            2-> gson.fromJson(jsonObject.get("contents"), WorkDetailProgressBean.HideContent::class.java)
            3-> gson.fromJson(jsonObject.get("contents"), WorkDetailProgressBean.StopContent::class.java)
            4-> gson.fromJson(jsonObject.get("contents"), WorkDetailProgressBean.CompleteContent::class.java)
            5-> gson.fromJson(jsonObject.get("contents"), WorkDetailProgressBean.LeaveContent::class.java)
            6-> gson.fromJson(jsonObject.get("contents"), WorkDetailProgressBean.CheckContent::class.java)
            else -> gson.fromJson(jsonObject.get("contents"), WorkDetailProgressBean.CommentContent::class.java)
        }
        return data
    }
}
