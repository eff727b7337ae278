/*
 * Names the kinds of event an EventMessage can carry, such as login changes and list refresh
 * requests.
 */
package com.elsazo.buildshop.event

enum class EventCode {

    LOGIN_OUT,

    LOGIN_SUCCESS,

    REFRESH_CAMERA_LIST,

    REFRESH_BUILD_LIST,

    REFRESH_WORK_LIST,

    REFRESH_WORK_COUNT,

    CLOSE_WORK_DETAIL,

    IM_LOGOUT,

    REFRESH_LOG_LIST,

    REFRESH_APPLY_STORE_LIST,

    REFRESH_STORE_LIST,

    REFRESH_STORE_MANAGER,
}
