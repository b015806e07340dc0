package app.diary.listeners;

import android.view.View;

import app.binding.AudioInfoBinding;
import app.editor.TextEditDialog;
import click.ClickListener;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.HashMap;

import org.json.JSONObject;
import text.StringDecoder;

public final class AudioTitleClickListener extends ClickListener {
    public final DiaryActivity activity;
    public final JSONObject json;
    public final HashMap map;
    public final AudioInfoBinding holder;

    public AudioTitleClickListener(DiaryActivity activity, JSONObject json, HashMap hashMap, AudioInfoBinding audioInfoBinding) {
        this.activity = activity;
        this.json = json;
        this.map = hashMap;
        this.holder = audioInfoBinding;
    }

    @Override
    public void onSingleClick(View view) {
        String key = StringDecoder.decode("", "");
        JSONObject jSONObject = this.json;
        String optString = jSONObject.optString(key);
        TextEditDialog.showEditDialog(this.activity, optString, new TranscriptUpdateCallback(this, optString, jSONObject, this.map, this.holder));
    }
}
