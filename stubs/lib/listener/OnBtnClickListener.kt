// Stand-in for UpdateAppUtils' OnBtnClickListener (the library is not on Maven Central): a dialog button's
// callback; returning true keeps the dialog open, false lets it close.
package listener

interface OnBtnClickListener {
    fun onClick(): Boolean
}
