/*
 * A bottom-sheet dialog that asks for text under a title, a hint and a length cap, and hands any
 * non-empty result to the listener. All setup runs in init, and a TextWatcher keeps the counter
 * label in step with the typed length. Commit rejects empty input with a toast, otherwise calls
 * the listener and then dismisses. Dismiss is overridden so the soft keyboard is hidden on both
 * cancel and commit.
 */
package com.elsazo.buildshop.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsazo.buildshop.R
import com.elsazo.buildshop.databinding.DialogBottomInputBinding
import com.elsazo.buildshop.utils.showToast

class BottomInputDialog(
    context: Context,
    title: String,
    hint: String,
    maxLength: Int,
    listener: (String) -> Unit
) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    val binding: DialogBottomInputBinding
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogBottomInputBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        // The content view's parent is the bottom sheet container, and skipCollapsed makes a
        // downward swipe dismiss the sheet instead of stopping at a collapsed state.
        BottomSheetBehavior.from(binding.root.parent as View).skipCollapsed = true

        binding.tvTitle.text = title
        binding.etInput.hint = hint
        // This replaces any filters set in the layout and refuses input past maxLength, so the
        // counter never goes above maxLength.
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // For example, with maxLength 20 and five characters typed, the label reads
                // "5/20"; the length counts UTF-16 chars.
                binding.tvCount.text = "${s.toString().length}/$maxLength"
            }

        })
        // The watcher only fires on a change, so the starting label is set here.
        binding.tvCount.text = "0/$maxLength"
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnCommit.setOnClickListener {
            val content = binding.etInput.text.toString()
            // Only the empty string is rejected, so input made of spaces alone still reaches the
            // listener.
            if (content.isEmpty()) {
                showToast("输入内容不能为空")
                return@setOnClickListener
            }
            listener.invoke(content)
            dismiss()
        }
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss, while the window still has its focused
        // view; if nothing has focus, no keyboard is hidden.
        hideKeyBoard()
        super.dismiss()
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyBoard(){
        val imm: InputMethodManager? =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View? = window?.currentFocus
        v?.let {
            imm?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
