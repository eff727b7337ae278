package com.elsazo.buildshop.model

import java.io.Serializable

/**
 * 聊天参数
 */
data class IMChatParam(val chatUser: String, val type: Int, val extraJson: String) : Serializable
