/*
 * Base for screens typed by a ViewModel and a ViewBinding. onCreate gets both types from the
 * subclass's generic arguments, inflates the layout and registers on the default EventBus. It
 * binds the ViewModel's loading flag, loading message and toast LiveData to a lazily created
 * dialog and toasts. It then calls initView, initClick and initData in that order. Login and
 * logout events reach handleEvent. The activity serves as its own main-thread coroutine scope,
 * which onDestroy cancels along with the bus registration.
 */
package com.elsazo.buildshop.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.elsazo.buildshop.event.EventCode
import com.elsazo.buildshop.event.EventMessage
import com.elsazo.buildshop.module_main.main.MainActivity
import com.elsazo.buildshop.module_main.start.StartActivity
import com.elsazo.buildshop.utils.AppLogger
import com.elsazo.buildshop.utils.LogUtil
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.utils.showToast
import com.elsazo.buildshop.widget.LoadingDialog
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Activity基类
 */
abstract class BaseActivity<VM : BaseViewModel, VB: ViewBinding>  : AppCompatActivity(), CoroutineScope {

    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var mContext: FragmentActivity
    lateinit var vm: VM
    lateinit var vb: VB
    private var loadingMsg = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.d("BaseActivity", "onCreate(" + getClassName() + ")")
        initResources()
        // ViewModel and ViewBinding types come from the subclass's generic arguments
        val type = javaClass.genericSuperclass as ParameterizedType
        // Works only when the subclass extends BaseActivity directly with concrete type arguments;
        // otherwise these casts throw.
        val clazz = type.actualTypeArguments[0] as Class<VM>
        vm = ViewModelProvider(this).get(clazz)
        val tClass = type.actualTypeArguments[1] as Class<*>
        // Calls the binding class's static inflate(LayoutInflater) by reflection; the receiver is
        // null because the method is static.
        vb = tClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(vb.root)
        StatusBarUtil.darkMode(this, true)
        mContext = this
        // Registration succeeds because onEventMainThread carries @Subscribe; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)
        // true creates or reuses the dialog; false dismisses it and drops the reference.
        vm.isShowLoading.observe(this, Observer {
            if (it){
                showLoading()
            }else{
                dismissLoading()
            }
        })
        vm.loadingMsg.observe(this, Observer {
            loadingMsg(it)
        })
        vm.toastLive.observe(this, Observer {
            showToast(it)
        })
        LogUtil.d(getClassName())
        initView()
        initClick()
        initData()
    }

    /**
     * Resets the resources to a default configuration, such as a font scale of 1, before inflation
     * so the layout uses those values.
     */
    open fun initResources(): Resources {
        return super.getResources().apply {
            val config = Configuration()
            config.setToDefaults()
            updateConfiguration(config, displayMetrics)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.d("BaseActivity", "onDestroy(" + getClassName() + ")")
        // Cancels every coroutine launched from this activity. The dialog is dismissed so it does
        // not outlive the window.
        scope.cancel()
        dismissLoading()
        EventBus.getDefault().unregister(this)
    }

    /**
     * No thread mode is given, so EventBus delivers the event on whatever thread posted it.
     */
    @Subscribe
    fun onEventMainThread(msg: EventMessage) {
        handleEvent(msg)
    }

    open fun getClassName(): String {
        return try {
            this::class.java.name
        } catch (e: Exception) {
            "BaseActivity"
        }
    }

    /**
     * Only a dialog that currently exists receives the new text.
     */
    private fun loadingMsg(msg: String){
        loadingMsg = msg
        loadingDialog?.setMsg(loadingMsg)
    }
    /**
     * The dialog is rebuilt on the first show after any dismiss, because dismissLoading nulls it.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.show()
    }
    private fun dismissLoading() {
        loadingDialog?.let {
            it.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Null whenever no dialog is showing.
     */
    private var loadingDialog: LoadingDialog? = null

    private fun init(){}

    open fun initView(){}

    open fun initClick(){}

    open fun initData(){}

    protected open fun loginSuccess() {

    }

    /**
     * Finishes every screen except StartActivity and MainActivity. The check compares exact
     * classes, so subclasses of those two still finish.
     */
    protected open fun loginOut() {
        if (this.javaClass != StartActivity::class.java && this.javaClass != MainActivity::class.java) {
            finish()
        }
    }

    /**
     * Codes other than login success and logout are ignored; overrides should call super to keep
     * that handling.
     */
    open fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            EventCode.LOGIN_SUCCESS -> loginSuccess()
            EventCode.LOGIN_OUT -> loginOut()
            else -> {}
        }
    }
}
