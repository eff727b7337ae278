// Stand-in for UpdateAppUtils' UpdateConfig (the library is not on Maven Central): the settings
// module_main/start/StartActivity.kt sets. force, apkSavePath and apkSaveName are used; checkWifi,
// needCheckMd5, showNotification and notifyImgRes are held only.
package model

class UpdateConfig {
    /** No cancel button: the update must be taken. */
    var force: Boolean = false
    var checkWifi: Boolean = false
    var needCheckMd5: Boolean = false
    var showNotification: Boolean = false
    var notifyImgRes: Int = 0
    /** Folder the APK is downloaded to (the activity's files folder when empty). */
    var apkSavePath: String = ""
    /** File name of the downloaded APK inside apkSavePath. */
    var apkSaveName: String = "update.apk"
}
