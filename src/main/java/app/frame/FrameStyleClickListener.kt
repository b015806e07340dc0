package app.frame

import android.view.View
import app.diary.ui.ColorUtils
import billing2.BillingHelper
import org.json.JSONObject
import text.StringDecoder

class FrameStyleClickListener(
    val adapter: FrameStyleAdapter,
    val viewType: Int,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (adapter.selectedStyle.order != viewType && adapter.styles[position].order != -1) {
            adapter.selectedStyle = adapter.styles[position]
            val callback = adapter.callback
            if (callback != null) {
                val selectedStyle = adapter.selectedStyle
                callback.activity.run {
                    val diaryEditor = diaryEditor
                    if (diaryEditor != null) {
                        if (selectedStyle.order == 2) {
                            val jSONObject = JSONObject()
                            try {
                                jSONObject.put(StringDecoder.decode("",""), ColorUtils.getImageColor(this, diaryEditor.diaryMediaFile.name))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            selectedStyle.payload = jSONObject.toString()
                        }
                        diaryEditor.setFrameStyle(selectedStyle)

                        val isPremiumFeatureAvailable = if (!BillingHelper.hasMissingSkus()) {
                            FrameHelper.isFrameSelected(selectedStyle)
                        } else {
                            false
                        }
                        updatePremiumState(isPremiumFeatureAvailable)
                        refreshEditor()
                        val tag = diaryEditor.cursorTextView.tag.toString()
                        FrameHelper.updateFrameContent(frameStates, tag, selectedStyle)
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
