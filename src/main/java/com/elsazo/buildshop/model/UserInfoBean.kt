/*
 * Holds a user's account data and lets it move between Android components either by Java
 * serialization or as a Parcelable. writeToParcel writes every constructor field in declaration
 * order. CREATOR reads the values back in that same order and passes them to the constructor, so
 * the two lists must change together.
 */
package com.elsazo.buildshop.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class UserInfoBean(
    var anonymous: Boolean,
    var avatar: String?,
    val balance: Int,
    val brandId: Int,
    var companyId: Int,
    val createdAt: String?,
    val name: String?,
    val firstLogin: Boolean,
    val gender: Int,
    val growth: Int,
    val id: Int,
    val integral: Int,
    val levelId: Int,
    val merge: Boolean,
    var mobile: String, // 用户手机号码
    var nikeName: String?, // 用户昵称
    val orgId: Int,
    val points: Int,
    var realName: String?, // 用户真实姓名
    val roleId: Int,
    val source: Int,
    val status: Int,
    val supplierId: Int,
    val token: String,
    var type: Int,
    val updatedAt: String?,
    val use2FA: Boolean,
    val version: Int,
    var bindWxMa: Boolean,
    var alias: String
) : Serializable, Parcelable {



    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as the ints 1 or 0, and CREATOR turns any nonzero int back into
        // true.
        out.writeInt(if(this.anonymous) 1 else 0)
        out.writeString(this.avatar)
        out.writeInt(this.balance)
        out.writeInt(this.brandId)
        out.writeInt(this.companyId)
        out.writeString(this.createdAt)
        out.writeString(this.name)
        out.writeInt(if(this.firstLogin) 1 else 0)
        out.writeInt(this.gender)
        out.writeInt(this.growth)
        out.writeInt(this.id)
        out.writeInt(this.integral)
        out.writeInt(this.levelId)
        out.writeInt(if(this.merge) 1 else 0)
        // mobile, token and alias are non-null types, so they never write null here, and the
        // matching readString()!! calls in CREATOR do not throw for parcels written by this
        // method.
        out.writeString(this.mobile)
        out.writeString(this.nikeName)
        out.writeInt(this.orgId)
        out.writeInt(this.points)
        out.writeString(this.realName)
        out.writeInt(this.roleId)
        out.writeInt(this.source)
        out.writeInt(this.status)
        out.writeInt(this.supplierId)
        out.writeString(this.token)
        out.writeInt(this.type)
        out.writeString(this.updatedAt)
        out.writeInt(if(this.use2FA) 1 else 0)
        out.writeInt(this.version)
        out.writeInt(if(this.bindWxMa) 1 else 0)
        out.writeString(this.alias)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoBean> = object : Parcelable.Creator<UserInfoBean> {
            override fun createFromParcel(parcel: Parcel): UserInfoBean {
                // The arguments are positional, so each read must sit at the same index as its
                // write. For example, the 15th read is the mobile string, which matches the 15th
                // write.
                return UserInfoBean(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt()!=0,
                    parcel.readString()!!,
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<UserInfoBean?> {
                return kotlin.arrayOfNulls(size)
            }


        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
