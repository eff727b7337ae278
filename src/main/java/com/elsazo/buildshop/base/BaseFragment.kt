/*
 * Gives fragments a generic base that builds their view model and view binding by reflection and
 * links the view model's loading and toast LiveData to a dialog and to toasts. onCreate makes both
 * objects, and onCreateView reuses the binding root. onCreateView does its one-time setup again
 * only after onDestroyView has cleared the root. onViewCreated runs the init hooks and starts lazy
 * loading, whose flags separate a first load from later refreshes as ViewPager visibility hints
 * arrive. A MainScope backs coroutines, and its children are cancelled whenever the view is
 * destroyed.
 */
package com.elsazo.buildshop.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.utils.LogUtil
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.widget.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must extend this class directly with concrete type arguments, because onCreate reads
 * them from the generic superclass.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment(),
    CoroutineScope by MainScope() {
    lateinit var vm: VM
    lateinit var vb: VB
    var contentView: View? = null
    lateinit var mContext: FragmentActivity

    /**
     * 当前Fragment是否对用户可见
     */
    private var isUIVisible = false

    /**
     * 标志位，View 是否加载完成
     */
    private var isViewCreated = false

    /**
     * 标志位，View 是否加载完成  区分View 没有销毁的情况
     */
    private var viewCreated = false

    /**
     * 是否对viewpager中的 Fragment用户可见
     */
    var isVisibleToUser = false
    private var loadingDialog: LoadingDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if the host context is not a FragmentActivity.
        mContext = context as FragmentActivity
        val type = javaClass.genericSuperclass as ParameterizedType
        // Type argument 0 is the view model class, scoped to this fragment; argument 1 names a
        // binding class whose static inflate(LayoutInflater) is invoked with a null receiver.
        vm = ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM>)
        val mVBClass = type.actualTypeArguments[1] as Class<*>
        val vbMethod = mVBClass.getMethod("inflate", LayoutInflater::class.java)
        vb = vbMethod.invoke(null, layoutInflater) as VB
    }

    private fun init() {
        EventBus.getDefault().register(this)
        vm.isShowLoading.observe(viewLifecycleOwner) {
            if (it) showLoading() else dismissLoding()
        }
        vm.toastLive.observe(viewLifecycleOwner) {
            showToast(it)
        }
    }

    @Subscribe
    fun onEventMainThread(msg :EventMessage) {
        handleEvent(msg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is built once in onCreate, so after onDestroyView nulls contentView the same
        // root comes back, and init registers with EventBus again and observes the new view
        // lifecycle.
        if (contentView == null) {
            contentView = vb.root
            init()
            LogUtil.d(getClassName())
        }
        return contentView
    }

    open fun getClassName() : String {
        return try {
            javaClass.name
        } catch (ex: Exception) {
            "BaseFragment"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initClick()
        initData()
        // isViewCreated is used up by the first load, while viewCreated stays true so later
        // visibility can trigger refreshes.
        isViewCreated = true;
        viewCreated = true;
        // 初始化的时候去加载数据
        lazyLoad();
    }

    open fun initView(){}

    open fun initClick(){}

    open fun initData(){}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * (isViewCreated 且 isUIVisible) 首次加载数据，
     * 否则 (viewCreated 且 isUIVisible) 刷新数据
     */
    fun lazyLoad() {
        // Example: a view created while hidden does nothing; a later setUserVisibleHint(true) runs
        // lazyLoadData and clears both flags; hiding and showing again finds only viewCreated set
        // and runs refreshLoadData.
        if (isViewCreated && isUIVisible) {
            lazyLoadData()
            //数据加载完毕,恢复标志位
            isViewCreated = false;
            isUIVisible = false;
        } else if (viewCreated && isUIVisible) {
            refreshLoadData()
            isUIVisible = false;
        }
    }

    /**
     * 第一次加载数据
     */
    open fun lazyLoadData() {
    }

    /**

     * 刷新调用数据方法
     */
    open fun refreshLoadData() {
    }


    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext)
        }
        loadingDialog?.show()

    }

    private fun dismissLoding() {
        loadingDialog?.dismiss()
        loadingDialog =null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the children are cancelled, so the MainScope stays usable when the view is
        // recreated.
        coroutineContext.cancelChildren()
        dismissLoding()
        // Pairs with the register call in init, which runs again on the next onCreateView.
        EventBus.getDefault().unregister(this)
        contentView = null
    }

    open fun handleEvent(msg: EventMessage) {

    }
}
