/*
 * Bundles an EventCode with optional text, two integers and any object.
 */
package com.elsazo.buildshop.event

class EventMessage {

    var code: EventCode

    var msg: String = ""

    var arg1: Int = 0

    var arg2: Int = 0

    var obj: Any? = null

    /**
     * Generates Java overloads so Java callers may omit trailing defaulted arguments.
     */
    @JvmOverloads
    constructor(code: EventCode, msg: String = "",
                arg1: Int = 0, arg2: Int = 0, data: Any? = null) {
        this.code = code
        this.msg = msg
        this.arg1 = arg1
        this.arg2 = arg2
        // The data parameter is stored under the name obj.
        this.obj = data
    }

}
