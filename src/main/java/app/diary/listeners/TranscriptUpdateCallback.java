package app.diary.listeners;

import app.binding.AudioInfoBinding;
import app.editor.TextEditDialog;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.audio.AudioInfoView;

import java.util.HashMap;

import org.json.JSONObject;
import text.StringDecoder;

public final class TranscriptUpdateCallback implements TextEditDialog.OnTextConfirmedListener {
    public final AudioTitleClickListener parent;
    public final String text;
    public final JSONObject json;
    public final HashMap map;
    public final AudioInfoBinding holder;

    public TranscriptUpdateCallback(AudioTitleClickListener parent, String str, JSONObject json, HashMap hashMap, AudioInfoBinding audioInfoBinding) {
        this.parent = parent;
        this.text = str;
        this.json = json;
        this.map = hashMap;
        this.holder = audioInfoBinding;
    }

    @Override
    public void onTextConfirmed(String str) {
        JSONObject jSONObject = this.json;
        HashMap hashMap = this.map;
        AudioInfoBinding audioInfoBinding = this.holder;
        AudioTitleClickListener parent = this.parent;
        parent.getClass();
        if (!this.text.equals(str)) {
            String str2 = DiaryActivity.LOG_TAG;
            parent.activity.recordEdit();
            try {
                jSONObject.put(StringDecoder.decode("", ""), str);
                hashMap.put(StringDecoder.decode("", ""), jSONObject.toString());
                ((AudioInfoView) audioInfoBinding.second).titleText.setText(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
