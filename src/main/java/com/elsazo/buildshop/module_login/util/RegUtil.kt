/*
 * Accepts eleven digits: 1, then 3 to 9, then nine more.
 */
package com.elsazo.buildshop.module_login.util

import java.util.regex.Pattern

fun String.checkPhoneNumber(): Boolean {
    return Pattern.matches("^1[3-9]\\d{9}$", this)
}
