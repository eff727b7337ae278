/*
 * Stores and reads typed values in the single default MMKV instance that is shared across the app,
 * with one method per value type. initMMKV must run before any other call, because MMKV needs
 * initialize before defaultMMKV can be used. Each call fetches the default instance again, so a
 * value written here can be read back from any caller. The put overloads return the Boolean that
 * MMKV's encode reports. The getters hand back the caller's default when the key is absent.
 */
package com.elsazo.buildshop.utils

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV

object SpUtils {

    /**
     * Call this once, for example at application start, before any put, get or remove.
     */
    fun initMMKV(context: Context) {
        MMKV.initialize(context)
    }

    /**
     * Kotlin picks the overload from the static type of value, so put(key, 1) stores an Int and
     * put(key, 1L) stores a Long.
     */
    fun put(key: String, value: Int): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    fun put(key: String, value: Long): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    fun put(key: String, value: Float): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    fun put(key: String, value: Double): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    fun put(key: String, value: Boolean): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    fun put(key: String, value: String): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    fun put(key: String, value: ByteArray): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    fun put(key: String, value: Parcelable): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    fun put(key: String, value: Set<String>): Boolean {
        return MMKV.defaultMMKV().encode(key, value)
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        return MMKV.defaultMMKV().getInt(key, defValue)
    }

    fun getLong(key: String, defValue: Long = 0L): Long {
        return MMKV.defaultMMKV().getLong(key, defValue)
    }

    /**
     * Uses decodeDouble, so this reads a value written by the Double overload of put.
     */
    fun getDouble(key: String, defValue: Double = 0.0): Double {
        return MMKV.defaultMMKV().decodeDouble(key, defValue)
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return MMKV.defaultMMKV().getBoolean(key, defValue)
    }

    /**
     * Returns defValue, null unless one is given, when the key has no stored value.
     */
    fun getString(key: String, defValue: String? = null): String? {
        return MMKV.defaultMMKV().decodeString(key, defValue)
    }

    fun getByteArray(key: String, defValue: ByteArray? = null): ByteArray? {
        return MMKV.defaultMMKV().decodeBytes(key, defValue)
    }

    /**
     * There is no default here: a missing key yields null, and clazz lets MMKV rebuild the object.
     */
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return MMKV.defaultMMKV().decodeParcelable(key, clazz)
    }

    fun getSet(key: String, defValue: Set<String>? = null): Set<String>? {
        return MMKV.defaultMMKV().decodeStringSet(key, defValue)
    }

    /**
     * Once removed, each getter returns its default for this key.
     */
    fun remove(key: String) {
        MMKV.defaultMMKV().removeValueForKey(key)
    }
}
