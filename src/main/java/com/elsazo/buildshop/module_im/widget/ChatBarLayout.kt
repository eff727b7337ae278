/*
 * Provides a chat input bar with text entry, an emoji grid, an image picker and a send button. The
 * bar tracks the soft keyboard through a HeightProvider, which feeds onHeightChanged. That method
 * lifts the bar by the keyboard height and sizes the emoji grid to the same height, so the grid
 * can take the keyboard's place. showInput and the grid's visibility together decide what the
 * emoji button does. register(activity) must be called before the emoji grid or image button work.
 * Messages go out through ChatManager only while session is set.
 */
package com.elsazo.buildshop.module_im.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.elsazo.buildshop.R
import com.elsazo.buildshop.module_im.ChatManager
import com.elsazo.buildshop.module_im.FaceHandler
import com.elsazo.buildshop.module_im.ui.ChatEmojiAdapter
import com.elsazo.buildshop.utils.AppLogger
import com.elsazo.buildshop.utils.GlideEngine
import com.elsazo.buildshop.utils.HeightProvider
import com.elsazo.buildshop.utils.hideInputMethod
import com.elsazo.buildshop.utils.showInputMethod
import com.elsazo.buildshop.utils.showToast

class ChatBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val etInput: EditText
    val ivEmoji: ImageView
    val ivImage: ImageView
    val ivSend: ImageView
    val rvEmoji: RecyclerView
    val ivDelete: ImageView

    /**
     * Set by onHeightChanged: true while the keyboard reports a positive height.
     */
    var showInput = false

    var session: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_chat_bar_layout, this)

        etInput = findViewById(R.id.etInput)
        ivEmoji = findViewById(R.id.ivEmoji)
        ivImage = findViewById(R.id.ivImage)
        ivSend = findViewById(R.id.ivSend)
        rvEmoji = findViewById(R.id.rvEmoji)
        ivDelete = findViewById(R.id.ivDelete)

        // The emoji grid uses seven columns.
        rvEmoji.layoutManager = GridLayoutManager(context, 7)

        ivEmoji.setOnClickListener {
            onEmojiClick(context)
        }

        ivSend.setOnClickListener {
            onSendClick()
        }

        ivDelete.setOnClickListener {
            onDeleteClick()
        }

        setBackgroundColor(Color.WHITE)
    }

    fun hideInput(): Boolean {
        // The result is captured before hiding, so it reports whether the emoji panel or the
        // keyboard was open.
        val flag = rvEmoji.isVisible || showInput
        hideInputMethod(context, etInput)
        hideEmoji()
        return flag
    }

    private fun onEmojiClick(context: Context) {
        when {
            // The grid is open, so the keyboard is shown instead. Its height report then reaches
            // onHeightChanged, which hides the grid.
            rvEmoji.isVisible -> {
                showInputMethod(context, etInput)
            }
            showInput -> {
                // The margin is reset first because the keyboard is leaving. The grid then opens
                // at the keyboard's last height and fills that space.
                setMarginBottom(0)
                hideInputMethod(context, etInput)
                showEmoji()
            }
            else -> {
                showEmoji()
            }
        }
    }

    private fun onSendClick() {
        hideEmoji()

        // Newlines are sent as "<br>", for example "a\nb" becomes "a<br>b". Only a fully empty
        // field is rejected, so whitespace-only text is still sent.
        val curContent = etInput.text.toString().replace("\n", "<br>")
        if (curContent.isEmpty()) {
            showToast("请输入要发送的内容")
            return
        }
        // With no session nothing is sent and the typed text is kept.
        session?.let {
            ChatManager.sendTxtMsg(it, curContent)
            etInput.setText("")
        }
    }

    private fun onDeleteClick() {
        // A synthetic DEL key press and release makes the field delete exactly as the hardware
        // backspace would at the cursor.
        val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        val upEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
        etInput.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent)
        etInput.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent)
    }

    fun register(activity: Activity) {
        val heightProvider = HeightProvider(activity).init()
        heightProvider.setHeightListener {
            onHeightChanged(it)
        }

        val emojiAdapter = ChatEmojiAdapter(activity, FaceHandler.getFaces().values.toMutableList())
        // pos is turned into a face key through FaceHandler. An unknown position inserts nothing.
        emojiAdapter.itemClick { pos ->
            val cur = FaceHandler.getKey(pos)
            if (cur == null) return@itemClick
            val startPosition = etInput.selectionStart
            val editAble = etInput.editableText
            // A cursor at or past the end, or a negative one, appends. For example, with length 5
            // and cursor 5 the key is appended, and with cursor 2 it is inserted at index 2.
            if (startPosition < 0 || startPosition >= editAble.length) {
                editAble.append(cur)
            } else {
                editAble.insert(startPosition, cur)
            }
        }
        rvEmoji.adapter = emojiAdapter

        ivImage.setOnClickListener {
            onImageClick(activity)
        }
    }

    private fun onHeightChanged(height: Int) {
        AppLogger.d("height", "$height")
        // Heights above this threshold are ignored
        if (height > 1000) return
        // The bottom margin equals the keyboard height, so the bar sits just above the keyboard.
        // It drops back to 0 when the height is 0.
        setMarginBottom(height)
        if (height > 0) {
            showInput = true
            val layoutParams = rvEmoji.layoutParams
            // The grid remembers the keyboard height, so opening it later keeps the bar at the
            // same position.
            layoutParams.height = height
            rvEmoji.layoutParams = layoutParams
            hideEmoji()
        } else {
            showInput = false
        }
    }

    private fun onImageClick(activity: Activity) {
        // Allows up to nine images, each compressed at quality 80 and loaded through Glide.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.MULTIPLE)
            .maxSelectNum(9)
            .isCompress(true)
            .compressQuality(80)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    // Each selected image is sent as its own message using its compressed file
                    // path. Without a session none are sent.
                    result.filterNotNull()
                        .forEach {
                            session?.let { session ->
                                ChatManager.sendImageMsg(session, it.compressPath)
                            }
                        }
                }

                override fun onCancel() {
                }
            })
    }

    private fun hideEmoji() {
        rvEmoji.isVisible = false
        ivDelete.isVisible = false
    }

    private fun showEmoji() {
        rvEmoji.isVisible = true
        ivDelete.isVisible = true
    }

    private fun setMarginBottom(margin: Int) {
        // This cast requires the parent to give this view margin layout params. Reassigning the
        // params triggers a relayout with the new margin.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, margin)
        this.layoutParams = layoutParams
    }
}
