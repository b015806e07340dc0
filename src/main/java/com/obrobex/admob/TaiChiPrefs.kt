package com.obrobex.admob

import android.content.Context
import android.content.SharedPreferences

object TaiChiPrefs {

    @JvmField
    var prefs: SharedPreferences? = null
    @JvmField
    var editor: SharedPreferences.Editor? = null

    @JvmStatic
    fun saveTaichiTroas(context: Context, value: Float){
        if(editor==null){
            if(prefs==null){
                prefs=context.getSharedPreferences("sp_tai_chi", Context.MODE_PRIVATE)
            }
            editor= prefs!!.edit()
        }

        editor!!
            .putFloat("taichiTroasCache",value)
            .apply()

    }

}
