package app.passcode

import android.animation.ObjectAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import text.StringDecoder
import app.analytics.AppUtils

class SymbolTextWatcher(val owner: PasscodeSetupFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        AppUtils.logCommon(owner.logTag, "afterTextChanged: " + editable)
        for (c in editable.toString().toCharArray()) {
            val type = Character.getType(c)
            // Surrogates and other symbols are flagged
            if (type == 19 || type == 28) {
                owner.hasError = true
            }
            if (c == '\n') {
                owner.hasError = true
            }
        }
        if (!owner.hasError) {
            owner.subtitleView.setVisibility(View.GONE)
        } else {
            owner.subtitleView.setVisibility(View.VISIBLE)
            val ofFloat = ObjectAnimator.ofFloat(
                owner.subtitleView,
                StringDecoder.decode("", ""),
                0f,
                100f,
                -100f,
                0f
            )
            ofFloat.setDuration(200L)
            ofFloat.start()
        }
        owner.updateNextButton()
        owner.hasError = false
        owner.scrollView.fullScroll(130)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        owner.updateNextButton()
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
}
