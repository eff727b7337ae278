/*
 * Builds one page of a scored acceptance form from a list of content items passed in as JSON,
 * adding one inflated row per item with its title, weight, description lines and a button that
 * opens a score picker. Each chosen score is stored as the tag of that row's score view, and every
 * row binding is kept in order in forms. The hosting code is expected to call checkInput before
 * reading getScore and getOther. Only the page created with isLast set shows the free-text "other"
 * field.
 */
package com.elsazo.buildshop.module_work_supervisor.check_accept

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsazo.buildshop.R
import com.elsazo.buildshop.api.entity.CheckAcceptCommitEntity
import com.elsazo.buildshop.base.BaseFragment
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.FragmentCheckAcceptFormBinding
import com.elsazo.buildshop.databinding.ItemCheckAcceptBinding
import com.elsazo.buildshop.model.CheckAcceptFormBean
import com.elsazo.buildshop.utils.AppPicker
import com.elsazo.buildshop.utils.showToast
import kotlin.properties.Delegates

/**
 * 验收表表单
 */
class CheckAcceptFormFragment : BaseFragment<BaseViewModel, FragmentCheckAcceptFormBinding>() {

    /**
     * Decides whether the "other" input block is shown; it is set from arguments in initView.
     */
    private var isLast: Boolean by Delegates.notNull()
    private lateinit var content: List<CheckAcceptFormBean.Content>
    /**
     * One binding per content item, in list order; checkInput and getScore walk it.
     */
    private val forms = ArrayList<ItemCheckAcceptBinding>()

    companion object {
        fun newInstance(content: List<CheckAcceptFormBean.Content>, isLast: Boolean): CheckAcceptFormFragment {
            return CheckAcceptFormFragment().apply {
                arguments = Bundle().apply {
                    // The list is stored as a Gson JSON string and parsed back in initView.
                    putString("json", Gson().toJson(content))
                    putBoolean("isLast", isLast)
                }
            }
        }
    }

    override fun initView() {
        isLast = arguments?.getBoolean("isLast", false) ?: false
        // Without json, no rows are built and the rest of initView, including the other-field
        // setup, is skipped.
        val json = arguments?.getString("json") ?: return
        content = Gson().fromJson<List<CheckAcceptFormBean.Content>>(
            json,
            object : TypeToken<List<CheckAcceptFormBean.Content>>() {}.type
        )
        content.forEachIndexed { index, item ->
            val binding = ItemCheckAcceptBinding.inflate(layoutInflater, vb.llForm, false)
            binding.tvTitle.text = "${index + 1}、${item.title}"
            binding.tvWeight.text = "权重：${item.weight}分"
            // Joins the description lines with newlines and drops the leading one, e.g. ["a","b"]
            // becomes "a\nb".
            val sb = StringBuilder()
            item.contents.forEach {
                sb.append("\n$it")
            }
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(0)
            }
            binding.tvDesc.text = sb

            binding.btnScope.setOnClickListener {
                val list = ArrayList<String>()
                (0..item.weight).forEach {
                    list.add("$it" + "分")
                }
                // Preselects the entry matching the current text; if nothing matches, indexOf
                // gives -1.
                AppPicker.show(mContext, list, list.indexOf(binding.tvScore.text)) { pos ->
                    binding.tvScore.tag = pos
                    binding.tvScore.text = list[pos]
                }
            }
            // Lets checkInput name the item in its toast.
            binding.root.tag = item
            forms.add(binding)
            view!!.findViewById<LinearLayout>(R.id.llForm).addView(binding.root)
        }
        vb.llOther.findViewById<EditText>(R.id.etOther).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                vb.llOther.findViewById<TextView>(R.id.tvOtherCount).text = "${s.toString().length}/50"
            }
        })

        if (isLast) {
            vb.llOther.visibility = View.VISIBLE
        } else {
            vb.llOther.visibility = View.GONE
        }
    }

    /**
     * Stops at the first unscored row in list order and names it in a toast.
     */
    fun checkInput(): Boolean {
        forms.forEach {
            if (it.tvScore.tag == null) {
                val content = it.root.tag as CheckAcceptFormBean.Content
                showToast("${content.title}还未打分")
                return false
            }
        }
        return true
    }

    fun getScore(): CheckAcceptCommitEntity.Item {
        var checkScore = 0
        // 总分
        forms.forEach {
            // Unscored rows are skipped and add nothing to the total.
            checkScore += (it.tvScore.tag ?: return@forEach) as Int
        }
        // The type comes from the first item only, so content must not be empty.
        val type = content[0].type
        return CheckAcceptCommitEntity.Item(
            checkScore,
            type,
        )
    }

    fun getOther(): String {
        return vb.llOther.findViewById<EditText>(R.id.etOther).text.toString().trim()
    }

}
