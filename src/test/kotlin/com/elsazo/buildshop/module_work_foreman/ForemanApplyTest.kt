/*
 * Robolectric tests for the craftsman application: filing it, seeing its progress, editing it
 * after a company refusal, and refusing an incomplete form. applies() reads the applications with
 * userId 2 straight from the server state, so the tests compare backend records rather than
 * screens. choosePhoto taps a photo card through tapForPicture and then answers PictureSelector's
 * listener with one cached file, as the library would after the user chose it.
 */
package com.elsazo.buildshop.module_work_foreman

import android.view.View
import com.elsazo.buildshop.Accounts
import com.elsazo.buildshop.Backend
import com.elsazo.buildshop.bridge
import com.elsazo.buildshop.describe
import com.elsazo.buildshop.home
import com.elsazo.buildshop.module_work_foreman.apply_foreman.ForemanApplyActivity
import com.elsazo.buildshop.module_work_foreman.apply_foreman.ForemanApplyProgressActivity
import com.elsazo.buildshop.module_work_foreman.apply_foreman.ForemanApplyResultActivity
import com.elsazo.buildshop.runUntil
import com.elsazo.buildshop.signInAs
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** F2 apply to become a craftsman, F3 application status. */
@RunWith(RobolectricTestRunner::class)
class ForemanApplyTest {

    /**
     * Every test runs as the foreman, so the sign-in comes first.
     */
    @Before
    fun signIn() {
        signInAs(Accounts.FOREMAN)
    }

    /**
     * Read straight from server state, so the checks see updates in place and the entry count.
     */
    private fun applies() = Backend.server.state.workerApplies.filter { it.userId == 2 }

    private fun choosePhoto(card: View) {
        tapForPicture { card.performClick() }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = photo() }))
    }

    @Test
    fun applicationIsFiledThenRefusedThenEditedAndSentAgain() {
        val main = home()
        main.bridge.applyForeman()
        val form = next<ForemanApplyActivity>(main)
        form.vb.tvChoose.performClick()
        // Wheel row 2 is 水电, as the next assertion confirms.
        pickWheelRow(2)
        assertEquals("水电", form.vb.tvChoose.text.toString())
        form.vb.etName.setText("王工长")
        form.vb.etId.setText("410102199001011234")
        form.vb.etCode.setText("DS001")
        // The three cards each get one photo; the second test shows that a missing third photo
        // stops the send.
        listOf(form.vb.card1, form.vb.card2, form.vb.card3).forEach { choosePhoto(it) }
        form.vb.btnCommit.performClick()
        val result = next<ForemanApplyResultActivity>(form)
        // The form closes itself as it opens the result page.
        assertTrue(form.isFinishing)
        val apply = applies().single()
        // Identity 1, state 1 and the company code typed in.
        assertEquals(listOf(1, 1, "DS001"), listOf(apply.identity, apply.state, apply.companyCode))

        // F3: the result page shows the progress, waiting for the company
        result.vb.btnOk.performClick()
        val waiting = next<ForemanApplyProgressActivity>(result)
        assertEquals("公司审核中", waiting.vb.tvProgress.text.toString())
        assertEquals(View.GONE, waiting.vb.btnEdit.visibility)

        // the company refuses; the home page's call now shows the refusal, and 编辑 reopens the form filled in
        Backend.server.reviewWorkerApply(apply.id, 3, "身份证照片不清晰")
        // The same bridge call that first opened the form now opens the progress page.
        main.bridge.applyForeman()
        val refused = next<ForemanApplyProgressActivity>(main)
        assertEquals("公司审核失败", refused.vb.tvProgress.text.toString())
        assertTrue(describe(refused).contains("身份证照片不清晰"))
        refused.vb.btnEdit.performClick()
        val edit = next<ForemanApplyActivity>(refused)
        // 编辑 reopens the form filled in from the refused application.
        assertEquals(listOf("水电", "王工长", "DS001"),
            listOf(edit.vb.tvChoose.text, edit.vb.etName.text, edit.vb.etCode.text).map { it.toString() })
        edit.vb.etName.setText("王建国")
        edit.vb.btnCommit.performClick()
        next<ForemanApplyResultActivity>(edit)
        // The same apply entry now holds state 1 and the new name, and the count stays one, so
        // resending updated the existing application instead of filing another.
        assertEquals(listOf(1, "王建国"), listOf(apply.state, apply.workerName))
        assertEquals(1, applies().size)
    }

    @Test
    fun aFormWithoutTheIdentityOrTheHandHeldPhotoIsNotSent() {
        // The updatedAt values before the attempt; any write to an application would change them.
        val before = applies().map { it.updatedAt }
        // Built directly rather than through the home page, so the form starts empty.
        val form = Robolectric.buildActivity(ForemanApplyActivity::class.java).setup().get()
        form.vb.etName.setText("王工长")
        form.vb.etId.setText("410102199001011234")
        form.vb.etCode.setText("DS001")
        choosePhoto(form.vb.card1)
        choosePhoto(form.vb.card2)
        form.vb.btnCommit.performClick()
        // With no identity chosen, that check fails first.
        assertEquals("请选择要申请的身份", ShadowToast.getTextOfLatestToast())
        form.vb.tvChoose.performClick()
        pickWheelRow(2)
        form.vb.btnCommit.performClick()
        // Once an identity is chosen, the missing third, hand-held photo is the next refusal.
        assertEquals("请拍摄手持身份证照片", ShadowToast.getTextOfLatestToast())
        runUntil(50) { true }
        assertNull(shadowOf(form).nextStartedActivity)
        // No application was touched.
        assertEquals(before, applies().map { it.updatedAt })
    }
}
