/*
 * Shows a live stream from one camera and lets the user pan it, flip its image and toggle voice
 * talk. initView builds an EZPlayer for the camera passed in by startPlay and ties it to the
 * SurfaceView. The surface callbacks then hand the holder to the player and start play, and the
 * player reports back to mHandler by message code. The play flag, which only that handler sets,
 * gates the talk, flip and pan actions; each of these updates state and then calls changeButton to
 * redraw the controls. Orientation switches go through changeScreenOrientation, and a
 * configuration change re-posts the last resolution so the surface is resized for the new screen.
 */
package com.elsazo.buildshop.module_video.video

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import com.elsazo.buildshop.R
import com.elsazo.buildshop.base.BaseActivity
import com.elsazo.buildshop.base.BaseViewModel
import com.elsazo.buildshop.databinding.ActivityVideoPlayBinding
import com.elsazo.buildshop.model.CameraBean
import com.elsazo.buildshop.module_video.util.EZCameraErrorUtils
import com.elsazo.buildshop.module_video.util.EZCameraManager
import com.elsazo.buildshop.utils.AppLogger
import com.elsazo.buildshop.utils.PermissionUtils
import com.elsazo.buildshop.utils.StatusBarUtil
import com.elsazo.buildshop.utils.showToast
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 视频播放
 */
class VideoPlayActivity : BaseActivity<BaseViewModel, ActivityVideoPlayBinding>(), SurfaceHolder.Callback {
    companion object {
        private const val TAG = "VideoPlayActivity"
        private const val KEY_CAMERA = "camera"

        /**
         * Starts the activity for one camera; showControl decides whether either control panel is
         * ever shown. The extra keys here must match the ones initView reads, where "showControl"
         * is written out again as a literal.
         */
        fun startPlay(context: Context, camera: CameraBean, showControl: Boolean) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra(KEY_CAMERA, camera)
            intent.putExtra("showControl", showControl)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initView from the intent extra; when that extra is missing the activity finishes at
     * once and this stays unset.
     */
    private lateinit var camera: CameraBean

    /**
     * Created once in initView and released in onDestroy; every surface callback uses it.
     */
    private lateinit var player: EZPlayer

    /**
     * Becomes true only when the handler receives the play-success message; talk, flip and pan
     * requests are ignored until then.
     */
    private var isPlay = false

    /**
     * Follows the results reported by the player's start and stop talk calls; changeButton picks
     * the talk icon and label from it.
     */
    private var isVideoTalk = false

    /**
     * Toggled only after a flip request succeeds, so it reflects the last confirmed flip rather
     * than the last button press.
     */
    var isReverse = false

    /**
     * Follows the orientation this activity requested, not the current configuration; changeButton
     * and onBackPressed branch on it.
     */
    private var isLandscape = false

    private var showControl = false

    /**
     * Last video size in "width:height" form; the handler splits it on the colon, so any other
     * shape throws while parsing. It starts with a 16:9 value, so a configuration change before
     * any resolution message still has a ratio to use.
     */
    private var currentSize = "1920:1080"

    override fun initView() {
        // Keeps the screen on while the stream is shown.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        val camera = intent.getSerializableExtra(KEY_CAMERA) as? CameraBean
        showControl = intent.getBooleanExtra("showControl", false)
        // Without a camera there is nothing to play; the early return leaves player uninitialized,
        // and onDestroy checks for that.
        if (camera == null) {
            finish()
            return
        }
        this.camera = camera
        vb.backBar.titleTv.setTextColor(Color.WHITE)
        vb.backBar.setTitle(this.camera.deviceName)
        player = EZOpenSDK.getInstance().createPlayer(this.camera.deviceSerial, 1)
        // Player messages go to mHandler, which drives isPlay, the error display and surface
        // resizing.
        player.setHandler(mHandler)
        player.setSurfaceHold(vb.surface.holder)
        player.setPlayVerifyCode(this.camera.validateCode)
        // Registered last, so the surface callbacks that start play only run against a fully
        // configured player.
        vb.surface.holder.addCallback(this)
    }

    override fun initClick() {
        vb.backBar.setOnBackClickListener {
            onBackPressed()
        }
        // Each direction has one button per panel (portrait and landscape), and both buttons send
        // the same pan command.
        vb.btnTop.setOnTouchListener(VideoControlTouchListener(EZConstants.EZPTZCommand.EZPTZCommandUp))
        vb.btnTop2.setOnTouchListener(VideoControlTouchListener(EZConstants.EZPTZCommand.EZPTZCommandUp))
        vb.btnBottom.setOnTouchListener(VideoControlTouchListener(EZConstants.EZPTZCommand.EZPTZCommandDown))
        vb.btnBottom2.setOnTouchListener(VideoControlTouchListener(EZConstants.EZPTZCommand.EZPTZCommandDown))
        vb.btnLeft.setOnTouchListener(VideoControlTouchListener(EZConstants.EZPTZCommand.EZPTZCommandLeft))
        vb.btnLeft2.setOnTouchListener(VideoControlTouchListener(EZConstants.EZPTZCommand.EZPTZCommandLeft))
        vb.btnRight.setOnTouchListener(VideoControlTouchListener(EZConstants.EZPTZCommand.EZPTZCommandRight))
        vb.btnRight2.setOnTouchListener(VideoControlTouchListener(EZConstants.EZPTZCommand.EZPTZCommandRight))
        vb.btnTalk.setOnClickListener {
            videoTalk()
        }
        vb.btnTalk2.setOnClickListener {
            videoTalk()
        }
        vb.btnReverse.setOnClickListener {
            videoReverse()
        }
        vb.btnReverse2.setOnClickListener {
            videoReverse()
        }
        vb.ivFullScreen.setOnClickListener {
            changeScreenOrientation()
        }
        // Draws the initial portrait layout and idle icons before any state changes.
        changeButton()
    }

    /**
     * Asks for microphone permission, then toggles talk only while playing. When stopping, the
     * flag stays true if stopVoiceTalk returns false. When starting, the flag takes whatever
     * startVoiceTalk returns. So the flag follows the player's reported outcome.
     */
    private fun videoTalk() {
        PermissionUtils.requestPermissions(mContext, PermissionUtils.PERMISSION_MICROPHONE) {
            if (isPlay) {
                isVideoTalk = if (isVideoTalk) {
                    !player.stopVoiceTalk()
                } else {
                    player.startVoiceTalk()
                }
                changeButton()
            }
        }
    }

    /**
     * Sends the flip command on the IO dispatcher and returns to the main thread for UI work. Any
     * errorCode other than 200 shows the error text (empty if there is none) and leaves isReverse
     * unchanged.
     */
    private fun videoReverse() {
        if (isPlay.not()) {
            return
        }
        launch(Dispatchers.IO) {
            val result = EZCameraManager.request {
                EZOpenSDK.getInstance().controlVideoFlip(
                    camera.deviceSerial, 1,
                    EZConstants.EZPTZDisplayCommand.EZPTZDisplayCommandFlip
                )
            }
            withContext(Dispatchers.Main) {
                if (result.errorCode != 200) {
                    showToast(result.errorMsg ?: "")
                } else {
                    isReverse = !isReverse
                    changeButton()
                }
            }
        }
    }

    /**
     * Decides from the actual current orientation: a portrait screen goes landscape and any other
     * goes portrait. isLandscape is then set to match the request.
     */
    private fun changeScreenOrientation() {
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 当前为竖屏 则切换横屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            isLandscape = true
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            isLandscape = false
        }
        changeButton()
    }

    /**
     * Re-posts the last known size as a resolution message, so the handler recomputes the surface
     * size against the new screen width and height.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val message = Message()
        message.what = 134
        message.obj = currentSize
        mHandler.sendMessage(message)
    }

    /**
     * Redraws all orientation-dependent chrome plus the talk and flip icons from isLandscape,
     * showControl, isVideoTalk and isReverse; call it after changing any of them. Landscape hides
     * the status bar, uses a black background and shows only clControl2. Portrait shows the status
     * bar, a light background and only clControl. With showControl false, both panels stay hidden.
     */
    fun changeButton() {
        if (isLandscape) {
            // From API 30 the status bar is hidden through the insets controller; older versions
            // use FLAG_FULLSCREEN, which the portrait branch clears again.
            if (Build.VERSION.SDK_INT >= 30) {
                ViewCompat.getWindowInsetsController(vb.root)?.hide(WindowInsets.Type.statusBars())
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            vb.root.setBackgroundColor(Color.BLACK)
            if (!showControl) {
                vb.clControl.visibility = View.GONE
                vb.clControl2.visibility = View.GONE
            } else {
                vb.clControl.visibility = View.GONE
                vb.clControl2.visibility = View.VISIBLE
            }
            vb.ivFullScreen.visibility = View.GONE
        } else {
            StatusBarUtil.darkMode(mContext, false)
            StatusBarUtil.setColor(mContext, Color.BLACK)

            if (Build.VERSION.SDK_INT >= 30) {
                ViewCompat.getWindowInsetsController(vb.root)?.show(WindowInsets.Type.statusBars())
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            vb.root.setBackgroundColor(Color.parseColor("#EEEEEE"))
            if (!showControl) {
                vb.clControl.visibility = View.GONE
                vb.clControl2.visibility = View.GONE
            } else {
                vb.clControl.visibility = View.VISIBLE
                vb.clControl2.visibility = View.GONE
            }

            vb.ivFullScreen.visibility = View.VISIBLE
        }
        if (isVideoTalk) {
            val mic = AppCompatResources.getDrawable(mContext, R.drawable.ic_video_mic_close)
            if (mic != null) {
                // setCompoundDrawables draws with the drawable's current bounds, so the bounds are
                // set first or the icon would have no size.
                mic.setBounds(0, 0, mic.minimumWidth, mic.minimumHeight)
                vb.btnTalk.setCompoundDrawables(null, mic, null, null)
            }
            vb.btnTalk2.setImageResource(R.drawable.ic_video_mic2_close)
            vb.btnTalk.text = "轻触关闭对讲"
        } else {
            val mic = AppCompatResources.getDrawable(mContext, R.drawable.ic_video_mic)
            if (mic != null) {
                mic.setBounds(0, 0, mic.minimumWidth, mic.minimumHeight)
                vb.btnTalk.setCompoundDrawables(null, mic, null, null)
            }
            vb.btnTalk2.setImageResource(R.drawable.ic_video_mic2)
            vb.btnTalk.text = "轻触开启对讲"
        }
        if (isReverse) {
            val mic = AppCompatResources.getDrawable(mContext, R.drawable.ic_video_reverse_close)
            if (mic != null) {
                mic.setBounds(0, 0, mic.minimumWidth, mic.minimumHeight)
                vb.btnReverse.setCompoundDrawables(null, mic, null, null)
            }
            vb.btnReverse2.setImageResource(R.drawable.ic_video_reverse2_close)
        } else {
            val mic = AppCompatResources.getDrawable(mContext, R.drawable.ic_video_reverse)
            if (mic != null) {
                mic.setBounds(0, 0, mic.minimumWidth, mic.minimumHeight)
                vb.btnReverse.setCompoundDrawables(null, mic, null, null)
            }
            vb.btnReverse2.setImageResource(R.drawable.ic_video_reverse2)
        }
    }

    /**
     * Handles the pan buttons. A press sends a START command for this direction, and a release or
     * cancel sends STOP. Each command runs on the IO dispatcher, and failures are toasted on the
     * main thread.
     */
    inner class VideoControlTouchListener(val command: EZConstants.EZPTZCommand) :
        View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent?): Boolean {
            event?.let { AppLogger.d(TAG, it.action.toString()) }
            // Returns true even when not playing, so the whole gesture is consumed and does
            // nothing.
            if (!isPlay) {
                return true
            }
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> launch(Dispatchers.IO) {
                    val result = EZCameraManager.request {
                        EZOpenSDK.getInstance().controlPTZ(
                            camera.deviceSerial, 1, command,
                            EZConstants.EZPTZAction.EZPTZActionSTART,
                            1
                        )
                    }
                    if (result.errorCode != 200) {
                        withContext(Dispatchers.Main) {
                            showToast(result.errorMsg ?: "")
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> launch(Dispatchers.IO) {
                    val result = EZCameraManager.request {
                        EZOpenSDK.getInstance().controlPTZ(
                            camera.deviceSerial, 1, command,
                            EZConstants.EZPTZAction.EZPTZActionSTOP,
                            1
                        )
                    }
                    if (result.errorCode != 200) {
                        withContext(Dispatchers.Main) {
                            showToast(result.errorMsg ?: "")
                        }
                    }
                }
            }
            // Consuming ACTION_DOWN is what makes the view deliver the later ACTION_UP or
            // ACTION_CANCEL, which sends the STOP command.
            return true
        }
    }

    /**
     * In landscape, back returns to portrait instead of leaving the activity.
     */
    override fun onBackPressed() {
        if (isLandscape) {
            changeScreenOrientation()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity; the !! throws if that thread
     * has none. It receives player messages as well as the re-posted resolution message.
     */
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // 播放成功
                102 -> {
                    vb.pb.visibility = View.GONE
                    vb.tvOffline.visibility = View.GONE
                    isPlay = true
                    // Sound is opened only after play succeeds.
                    player.openSound()
                    AppLogger.d(TAG, "播放成功")
                }
                // 播放失败
                103 -> {
                    vb.pb.visibility = View.GONE
                    vb.tvOffline.visibility = View.VISIBLE

                    // The failure message carries an ErrorInfo, and EZCameraErrorUtils turns its
                    // code into the text shown to the user.
                    val error = msg.obj as ErrorInfo

                    AppLogger.d(
                        TAG, "播放失败" + error.errorCode + "---"
                                + error.moduleCode + "---"
                                + error.description + "---"
                                + error.sulution
                    )
                    showToast("播放失败:" + EZCameraErrorUtils.getErrorMsg(error.errorCode))
                }
                134 -> {
                    // 分辨率改变了
                    AppLogger.d(TAG, "分辨率" + msg.obj)
                    currentSize = msg.obj as String
                    val w = currentSize.split(":")[0]
                    val h = currentSize.split(":")[1]
                    val videoW = w.toDouble()
                    val videoH = h.toDouble()

                    val screenW = resources.displayMetrics.widthPixels.toDouble()
                    val screenH = resources.displayMetrics.heightPixels.toDouble()

                    val layoutParams = vb.surface.layoutParams

                    // Fits the video inside the screen while keeping its ratio. Example: 1920:1080
                    // gives 1.78. On a 1080x2400 portrait screen (0.45) the video is wider, so
                    // width is 1080 and height is 1080/1.78 = 607. On a 2400x1080 landscape screen
                    // (2.22) it is narrower, so height is 1080 and width is 1080*1.78 = 1920.
                    val videoRatio = videoW / videoH
                    if (videoRatio > screenW / screenH) {
                        layoutParams.width = screenW.toInt()
                        layoutParams.height = (screenW / videoRatio).toInt()
                    } else {
                        layoutParams.height = screenH.toInt()
                        layoutParams.width = (screenH * videoRatio).toInt()
                    }
                    vb.surface.layoutParams = layoutParams
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // player stays unset when initView finished early for a missing camera, so release only
        // runs when the player was created.
        if (::player.isInitialized) {
            player.release()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Paired with surfaceDestroyed, which clears the holder; a recreated surface is handed
        // back here.
        player.setSurfaceHold(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Play starts here rather than in surfaceCreated, and runs again on each size or format
        // change of the surface.
        player.setSurfaceHold(holder)
        player.startRealPlay()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player.setSurfaceHold(null)
    }
}
