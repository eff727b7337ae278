/*
 * Turns bracketed emoticon codes in chat text into inline images and exposes the code table for an
 * emoticon picker. The map is filled once, when the object is first used, and its insertion order
 * is the order that getKey and getFaces present. addFaces scans a text snapshot with a regex and
 * attaches an image span over each code found in the map.
 */
package com.elsazo.buildshop.module_im

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import com.elsazo.buildshop.R
import com.elsazo.buildshop.module_im.widget.FaceImageSpan
import java.util.regex.Pattern

object FaceHandler  {

    /**
     * Maps each bracketed code to a mipmap drawable. mutableMapOf keeps insertion order, and
     * getKey's position depends on that order.
     */
    private val faces = mutableMapOf<String, Int>()

    init {
        faces["[微笑]"] = R.mipmap.emoji_0
        faces["[撇嘴]"] = R.mipmap.emoji_1
        faces["[色]"] = R.mipmap.emoji_2
        faces["[发呆]"] = R.mipmap.emoji_3
        faces["[得意]"] = R.mipmap.emoji_4
        faces["[流泪]"] = R.mipmap.emoji_5
        faces["[害羞]"] = R.mipmap.emoji_6
        faces["[闭嘴]"] = R.mipmap.emoji_7
        faces["[睡]"] = R.mipmap.emoji_8
        faces["[大哭]"] = R.mipmap.emoji_9
        faces["[尴尬]"] = R.mipmap.emoji_10
        faces["[发怒]"] = R.mipmap.emoji_11
        faces["[调皮]"] = R.mipmap.emoji_12
        faces["[呲牙]"] = R.mipmap.emoji_13
        faces["[惊讶]"] = R.mipmap.emoji_14
        faces["[难过]"] = R.mipmap.emoji_15
        faces["[囧]"] = R.mipmap.emoji_17
        faces["[抓狂]"] = R.mipmap.emoji_18
        faces["[吐]"] = R.mipmap.emoji_19
        faces["[偷笑]"] = R.mipmap.emoji_20
        faces["[愉快]"] = R.mipmap.emoji_21
        faces["[白眼]"] = R.mipmap.emoji_22
        faces["[傲慢]"] = R.mipmap.emoji_23
        faces["[累]"] = R.mipmap.emoji_25
        faces["[惊恐]"] = R.mipmap.emoji_26
        faces["[流汗]"] = R.mipmap.emoji_27
        faces["[憨笑]"] = R.mipmap.emoji_28
        faces["[悠闲]"] = R.mipmap.emoji_29
        faces["[奋斗]"] = R.mipmap.emoji_30
        faces["[咒骂]"] = R.mipmap.emoji_31
        faces["[疑问]"] = R.mipmap.emoji_32
        faces["[嘘]"] = R.mipmap.emoji_33
        faces["[晕]"] = R.mipmap.emoji_34
        faces["[衰]"] = R.mipmap.emoji_36
        faces["[骷髅]"] = R.mipmap.emoji_37
        faces["[敲打]"] = R.mipmap.emoji_38
        faces["[再见]"] = R.mipmap.emoji_39
        faces["[擦汗]"] = R.mipmap.emoji_40
        faces["[抠鼻]"] = R.mipmap.emoji_41
        faces["[鼓掌]"] = R.mipmap.emoji_42
        faces["[坏笑]"] = R.mipmap.emoji_44
        faces["[左哼哼]"] = R.mipmap.emoji_45
        faces["[右哼哼]"] = R.mipmap.emoji_46
        faces["[哈欠]"] = R.mipmap.emoji_47
        faces["[鄙视]"] = R.mipmap.emoji_48
        faces["[委屈]"] = R.mipmap.emoji_49
        faces["[快哭了]"] = R.mipmap.emoji_50
        faces["[阴险]"] = R.mipmap.emoji_51
        faces["[亲亲]"] = R.mipmap.emoji_52
        faces["[可怜]"] = R.mipmap.emoji_54
        faces["[菜刀]"] = R.mipmap.emoji_55
        faces["[西瓜]"] = R.mipmap.emoji_56
        faces["[啤酒]"] = R.mipmap.emoji_57
        faces["[咖啡]"] = R.mipmap.emoji_60
        faces["[猪头]"] = R.mipmap.emoji_62
        faces["[玫瑰]"] = R.mipmap.emoji_63
        faces["[凋谢]"] = R.mipmap.emoji_64
        faces["[嘴唇]"] = R.mipmap.emoji_65
        faces["[爱心]"] = R.mipmap.emoji_66
        faces["[心碎]"] = R.mipmap.emoji_67
        faces["[蛋糕]"] = R.mipmap.emoji_68
        faces["[炸弹]"] = R.mipmap.emoji_70
        faces["[便便]"] = R.mipmap.emoji_71
        faces["[月亮]"] = R.mipmap.emoji_72
        faces["[太阳]"] = R.mipmap.emoji_73
        faces["[拥抱]"] = R.mipmap.emoji_74
        faces["[强]"] = R.mipmap.emoji_75
        faces["[弱]"] = R.mipmap.emoji_76
        faces["[握手]"] = R.mipmap.emoji_77
        faces["[胜利]"] = R.mipmap.emoji_78
        faces["[抱拳]"] = R.mipmap.emoji_79
        faces["[勾引]"] = R.mipmap.emoji_80
        faces["[拳头]"] = R.mipmap.emoji_81
        faces["[OK]"] = R.mipmap.emoji_82
        faces["[跳跳]"] = R.mipmap.emoji_83
        faces["[发抖]"] = R.mipmap.emoji_84
    }

    /**
     * Returns -1 for unknown codes, which addFaces rejects through its res > 0 check.
     */
    private fun getFaceResource(faceName: String): Int {
        return faces[faceName] ?: -1
    }

    /**
     * Modifies text in place and keeps its existing spans. iconSize goes straight into the
     * drawable bounds, so it is in pixels.
     */
    fun addFaces(
        context: Context,
        text: Spannable,
        iconSize: Int
    ) {
        // \w is Unicode on Android's ICU but ASCII on the JVM; this is the Unicode \w on both, so the
        // Chinese keys match.
        val pattern = "\\[[\\p{L}\\p{N}_]+\\]"
        // Matching runs on a String copy, which still works because adding spans leaves the
        // characters, and so the match offsets, unchanged.
        val matcher = Pattern.compile(pattern).matcher(text.toString())
        while (matcher.find()) {
            val key = matcher.group()
            // A bracketed word that is not in the map, such as "[abc]", passes the regex but gets
            // no span and stays plain text.
            val res = getFaceResource(key)
            if (res > 0) {
                ResourcesCompat.getDrawable(context.resources, res, null)?.apply {
                    // Each image is drawn as an iconSize square whatever the drawable's own size.
                    // The span covers exactly the code, e.g. offsets 2 to 6 for "[微笑]" starting at
                    // index 2.
                    bounds = Rect(0, 0, iconSize, iconSize)
                    text.setSpan(
                        FaceImageSpan(this),
                        matcher.start(),
                        matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            matcher.groupCount()
        }
    }

    /**
     * Walks the keys in insertion order and returns the one at position, e.g. 0 gives "[微笑]". A
     * negative or too-large position returns null, and each call is linear in the table size.
     */
    fun getKey(position: Int): String? {
        return faces.keys.withIndex().find { it.index == position }?.value
    }

    /**
     * Returns the live map itself, typed as a read-only Map, so callers see later changes rather
     * than a snapshot.
     */
    fun getFaces(): Map<String, Int> {
        return faces
    }

}
