// Stand-in for UpdateAppUtils' UiConfig (the library is not on Maven Central): the dialog style name, held only;
// the stand-in always shows a plain AlertDialog.
package model

class UiConfig {
    var uiType: String = "PLENTIFUL"
}
