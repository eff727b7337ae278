/*
 * Turns a JSON object into an AuditInfoBean whose applyContent field holds a payload that changes
 * shape with applyType. The whole object is parsed once with a plain Gson. Then applyContent is
 * parsed again into the matching WorkDetailProgressBean content class.
 */
package com.elsazo.buildshop.api.gson

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.elsazo.buildshop.model.AuditInfoBean
import com.elsazo.buildshop.model.WorkDetailProgressBean

import java.lang.reflect.Type

class AuditInfoDeserializer : JsonDeserializer<AuditInfoBean> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AuditInfoBean {
        // A fresh Gson has no custom adapters registered, so parsing the bean here never calls
        // back into this deserializer.
        val gson = Gson()
        val jsonObject = json.asJsonObject
        val data =  gson.fromJson(jsonObject, AuditInfoBean::class.java)
        // applyType 2, 3 and 4 pick Hide, Stop and Complete content; any other value falls back to
        // LeaveContent.
        data.applyContent = when (data.applyType) {
            2-> gson.fromJson(jsonObject.get("applyContent"), WorkDetailProgressBean.HideContent::class.java)
            3-> gson.fromJson(jsonObject.get("applyContent"), WorkDetailProgressBean.StopContent::class.java)
            4-> gson.fromJson(jsonObject.get("applyContent"), WorkDetailProgressBean.CompleteContent::class.java)
            else -> gson.fromJson(jsonObject.get("applyContent"), WorkDetailProgressBean.LeaveContent::class.java)
        }
        return data
    }
}
