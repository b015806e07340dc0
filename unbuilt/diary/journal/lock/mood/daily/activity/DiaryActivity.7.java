package diary.journal.lock.mood.daily.activity;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.view.DeleteListenerEditText;
import listener.BulletEditorListener;
import listener.BulletFocusListener;
import listener.BulletKeyListener;
import listener.BulletRowTouchListener;
import listener.BulletTouchListener;
import listener.CursorEditorListener;
import listener.CursorFocusListener;
import listener.CursorTouchListener;
import listener.ImageClickListener;
import listener.ImageDeleteListener;
import listener.ImageKeyListener;
import listener.ResumeRunnable;
import listener.SecondCursorEditorListener;
import listener.SecondCursorFocusListener;
import listener.SecondCursorTouchListener;
import listener.SecondImageClickListener;
import listener.SecondImageDeleteListener;
import listener.SecondImageKeyListener;
import listener.StorageGrantedRunnable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import dialog.PermissionDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import util.MediaFiles;
import util.Prefs;
import util.ToastHandlerProxy;
import base.BaseActivity;
import model.DiaryEntry;
import strings.StringLookup;
import content.PermissionChecker;
import compat.PermissionHelper;
import config.AppConfig;
import lock.AppLockSettings;

public class DiaryActivity extends BaseActivity {

    public EditText focusedEditText;
    public DiaryEntry diaryEntry;
    public ViewPager2 viewPager;
    public ImageView headerIcon;
    public TextView titleText;
    public ImageView leftIcon;
    public View rootView;
    public ImageView rightIcon;
    public ArrayList<HashMap<String, Object>> items;
    public boolean editing = false;
    public boolean dirty = false;
    public boolean moodChanged = false;
    public boolean awaitingResult=false;

      @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; ++i) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            if (permission.equals(StringLookup.decode("", ""))
                    && requestCode==2001) {
                awaitingResult=false;
                if(grantResult==PackageManager.PERMISSION_GRANTED){
                    handler.postDelayed(new StorageGrantedRunnable(this),100L);
                }else {
                    PermissionDialog permissionDialog;
                    if(!Prefs.get(this).getBoolean(StringLookup.decode("", ""),true)
                            && !shouldShowRequestPermissionRationale(StringLookup.decode("", ""))){
                        permissionDialog=new PermissionDialog(this, getString(R.string.storage_permission_des), false, new PermissionDialog.Callback() {
                            @Override
                            public void onOpenSettings() {}

                            @Override
                            public void onGranted() { editing=true; }

                            @Override
                            public void onDismiss() {
                                EditText editText = focusedEditText;
                                if(editText!=null){
                                    editText.requestFocus();
                                    handler.sendEmptyMessageDelayed(5,350L);
                                }
                            }
                        });
                    } else {
                        permissionDialog=new PermissionDialog(this, getString(R.string.storage_permission_des), true, new PermissionDialog.Callback() {
                            @Override
                            public void onOpenSettings() {
                                Prefs.showSettingsGuide(DiaryActivity.this, new PermissionDialog.Callback() {
                                    @Override
                                    public void onOpenSettings() {
                                        PermissionHelper.request(DiaryActivity.this,new String[]{
                                                StringLookup.decode("", ""),
                                                StringLookup.decode("", "")},2001);
                                    }

                                    @Override
                                    public void onGranted() { editing=true; }

                                    @Override
                                    public void onDismiss() {
                                        EditText editText = focusedEditText;
                                        if(editText!=null){
                                            editText.requestFocus();
                                            handler.sendEmptyMessageDelayed(5,350L);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onGranted() { editing=true; }

                            @Override
                            public void onDismiss() {
                                EditText editText = focusedEditText;
                                if(editText!=null){
                                    editText.requestFocus();
                                    handler.sendEmptyMessageDelayed(5,350L);
                                }
                            }
                        });
                    }
                    permissionDialog.show();
                }
            }
         }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (awaitingResult && !AppLockSettings.get(this).lockShowing) {
            awaitingResult = false;
            handler.sendEmptyMessageDelayed(5, 350L);
        }
        if (editing) {
            editing = false;
            if (PermissionChecker.check(this, StringLookup.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
                handler.postDelayed(new ResumeRunnable(this), 100L);
            }
        }
    }

     public final View createImageRow(int index){

        try {
            HashMap<String, Object> stringObjectHashMap = items.get(index);
            String content=(String)stringObjectHashMap.get(StringLookup.decode("", ""));
            JSONArray jsonArray=new JSONArray(content);
            int length=jsonArray.length();
            String img1 = "";
            String img2 = "";
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (i == 0) {
                    img1 = jsonObject.optString(StringLookup.decode("", ""), "");
                    if(TextUtils.isEmpty(img1)){
                        String name = jsonObject.optString(StringLookup.decode("", ""), "");
                        img1= MediaFiles.copy(this,diaryEntry,name).getAbsolutePath();
                    }
                } else if (i == 1) {
                    img2 = jsonObject.optString(StringLookup.decode("", ""), "");
                    if(TextUtils.isEmpty(img2)){
                        String name = jsonObject.optString(StringLookup.decode("", ""), "");
                        img2= MediaFiles.copy(this,diaryEntry,name).getAbsolutePath();
                    }
                }
            }
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_diary_content_img_v, null);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
            int w;
            LinearLayout root=itemView.findViewById(R.id.ll_root);
            if(length==1){
                int layoutMode = diaryEntry.layoutMode;
                if(layoutMode==1 ||layoutMode==2){
                    root.setGravity(Gravity.END);
                }else root.setGravity(Gravity.START);
                w=(getResources().getDisplayMetrics().widthPixels-(getResources().getDimensionPixelSize(R.dimen.dp_79)))/2;
            }else {
                root.setGravity(Gravity.CENTER_HORIZONTAL);
                w=(getResources().getDisplayMetrics().widthPixels-(getResources().getDimensionPixelSize(R.dimen.dp_79)))/2;
            }
            View rl_img1 = itemView.findViewById(R.id.rl_img1);
            ViewGroup.LayoutParams layoutParams = rl_img1.getLayoutParams();
            LinearLayout.LayoutParams innerLayoutParams=(LinearLayout.LayoutParams)layoutParams;
            innerLayoutParams.width=w;
            rl_img1.setLayoutParams(innerLayoutParams);
            ImageView iv_image1=itemView.findViewById(R.id.iv_image1);
            TextView tv_tag1=itemView.findViewById(R.id.tv_tag1);
            if(!AppConfig.get().showTagLabels)tv_tag1.setVisibility(View.GONE);
            ImageView iv_delete1=itemView.findViewById(R.id.iv_delete1);
            DeleteListenerEditText cursor_1=itemView.findViewById(R.id.dlet_cursor1);
            ViewGroup.LayoutParams layoutParams1 = cursor_1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2=(LinearLayout.LayoutParams)layoutParams1;
            cursor_1.setTag(index+StringLookup.decode("", ""));
            Glide.with(this).load(img1).into(iv_image1);
            iv_image1.setTag(img1);
            tv_tag1.setText(img1);
            ImageView finalIv_image = iv_image1;
            iv_image1.setOnClickListener(new ImageClickListener(this,length,index,jsonArray, finalIv_image));
            iv_delete1.setOnClickListener(new ImageDeleteListener(this,length,index,jsonArray,finalIv_image));

            cursor_1.setOnKeyListener(new ImageKeyListener(this,length,index,jsonArray,finalIv_image));
             cursor_1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    moodChanged = true;
                    if(!TextUtils.isEmpty(s)){
                        cursor_1.setText("");
                        if(length==1){
                            appendText(index,s.toString());
                        }else {
                            splitLine(index,s.toString());
                        }
                    }
                }
            });
            cursor_1.setOnFocusChangeListener(new CursorFocusListener(this,cursor_1));
            cursor_1.setOnTouchListener(new CursorTouchListener(this));
            styleTextView(cursor_1,2);
            View rl_img2 = itemView.findViewById(R.id.rl_img2);
            ViewGroup.LayoutParams layoutParams2s = rl_img2.getLayoutParams();
            LinearLayout.LayoutParams innerLayoutParams2=(LinearLayout.LayoutParams)layoutParams2s;
            innerLayoutParams2.width=w;
            rl_img2.setLayoutParams(innerLayoutParams2);
            DeleteListenerEditText cursor2=itemView.findViewById(R.id.dlet_cursor2);
             cursor2.setTag(index+StringLookup.decode("", ""));
            cursor2.setVisibility(View.GONE);
            cursor_1.setOnEditorActionListener(new CursorEditorListener(this,length,index));
            if(length==2){
                int w2=getResources().getDimensionPixelSize(R.dimen.dp_20);
                layoutParams2.width=w2;
                rl_img2.setVisibility(View.VISIBLE);
                ImageView iv_image2=itemView.findViewById(R.id.iv_image2);
                TextView tv_tag2=itemView.findViewById(R.id.tv_tag2);
                if(!AppConfig.get().showTagLabels)tv_tag2.setVisibility(View.GONE);
                ImageView iv_delete2=itemView.findViewById(R.id.iv_delete2);
                Glide.with(this).load(img2).into(iv_image2);
                iv_image2.setTag(img2);
                tv_tag2.setText(img2);
                iv_image2.setOnClickListener(new SecondImageClickListener(this,index,jsonArray, iv_image2));
                iv_delete2.setOnClickListener(new SecondImageDeleteListener(this,index,jsonArray,iv_image2));
                cursor2.setVisibility(View.VISIBLE);
                cursor2.setOnKeyListener(new SecondImageKeyListener(this,index,jsonArray,iv_image2));
                cursor2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        moodChanged = true;
                        if(!TextUtils.isEmpty(s)){
                            cursor2.setText("");
                            appendText(index,s.toString());
                        }
                    }
                });
                cursor2.setOnFocusChangeListener(new SecondCursorFocusListener(this,cursor2));
                cursor2.setOnTouchListener(new SecondCursorTouchListener(this));
                cursor2.setOnEditorActionListener(new SecondCursorEditorListener(this,index));
                styleTextView(cursor2,2);
            }else {
                int layoutMode = diaryEntry.layoutMode;
                int width;
                if(layoutMode==1){
                    width=(getResources().getDisplayMetrics().widthPixels-(getResources().getDimensionPixelSize(R.dimen.dp_59))-w)/2+(getResources().getDimensionPixelSize(R.dimen.dp_24));
                }else if(layoutMode==2){
                    width=getResources().getDimensionPixelSize(R.dimen.dp_24);
                }else {
                    width=w+(int)(getResources().getDimensionPixelSize(R.dimen.dp_44));
                }
                layoutParams2.width=width;
                rl_img2.setVisibility(View.GONE);
            }
            cursor_1.setLayoutParams(layoutParams2);
            return itemView;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public final View createBulletRow(LinearLayout pLayout,int index, int indx, JSONArray jsonArray, int c){
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_list_bullet, null);
        try {
            RelativeLayout root=itemView.findViewById(R.id.rl_root);
            int layoutMode = diaryEntry.layoutMode;
            if(layoutMode==1){
                root.setGravity(Gravity.CENTER_HORIZONTAL);
            }else if(layoutMode==2){
                root.setGravity(Gravity.END);
            }else root.setGravity(Gravity.START);
            EditText tempEditText = itemView.findViewById(R.id.et_temp);
            styleTextView(tempEditText,0);

            ImageView iv_bullet=itemView.findViewById(R.id.iv_bullet);
            String content=(String)items.get(index).get(StringLookup.decode("", ""));
            JSONObject contentJson=new JSONObject(content);
            int contentType=contentJson.optInt(StringLookup.decode("", ""));
            iv_bullet.setImageResource(DiaryEntry.bulletIconFor(contentType));
            iv_bullet.setColorFilter(c);
            TextView sharpBullet = itemView.findViewById(R.id.tv_bullet);
            if(contentType==2){
                iv_bullet.setVisibility(View.INVISIBLE);
                sharpBullet.setVisibility(View.VISIBLE);
                sharpBullet.setText((indx+1)+StringLookup.decode("", ""));
            }else {
                iv_bullet.setVisibility(View.VISIBLE);
                sharpBullet.setVisibility(View.INVISIBLE);
                sharpBullet.setText(StringLookup.decode("", ""));
            }
            styleTextView(sharpBullet,0);

            TextView tempTextView = itemView.findViewById(R.id.tv_temp);
            tempTextView.setText(jsonArray.optString(indx));
            styleTextView(tempTextView,3);

            DeleteListenerEditText editText = itemView.findViewById(R.id.dlet_text);
            editText.setTag(index+StringLookup.decode("", "")+indx);
            editText.setText(jsonArray.optString(indx));
            editText.setOnKeyListener(new BulletKeyListener(this,editText,index,indx));
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override public void afterTextChanged(Editable s) {
                    int totalChars = DiaryActivity.countCharsExcluding(DiaryActivity.this, index, indx);
                    int newLength = s.length();
                    if (totalChars + newLength> 50000) {
                        Toast toast = Toast.makeText(DiaryActivity.this, getString(R.string.exceed_character_limit), Toast.LENGTH_SHORT);
                        Field toastField;
                        try {
                            // Wrap the handler inside the toast with a proxy before showing it
                            toastField = Toast.class.getDeclaredField(StringLookup.decode("", ""));
                            toastField.setAccessible(true);
                            Object toastInner = toastField.get(toast);
                            if (toastInner != null) {
                                Field handlerField = toastInner.getClass().getDeclaredField(StringLookup.decode("", ""));
                                handlerField.setAccessible(true);
                                handlerField.set(toastInner, new ToastHandlerProxy((Handler) handlerField.get(toastInner)));
                            }
                        } catch (NoSuchFieldException | IllegalAccessException locked) {
                        }
                        toast.show();
                        s.delete(50000 - totalChars, s.length());
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }else {
                         try {
                            moodChanged = true;
                            jsonArray.put(indx,s.toString());
                            JSONObject newContent=new JSONObject(((String)items.get(index).get(StringLookup.decode("", ""))));
                            newContent.remove(StringLookup.decode("", ""));
                            newContent.put(StringLookup.decode("", ""),jsonArray);
                            items.get(index).put(StringLookup.decode("", ""),newContent.toString());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    tempTextView.setText(editText.getText());
                }
            });
            editText.setOnFocusChangeListener(new BulletFocusListener(this,editText,0));
            editText.setOnTouchListener(new BulletTouchListener(this,0));
            editText.setHorizontallyScrolling(false);
            editText.setMaxLines(Integer.MAX_VALUE);
            editText.setOnEditorActionListener(new BulletEditorListener(this,editText,index, indx,jsonArray,pLayout));
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(locked)return;
                    hideKeyboard();
                    focusedEditText =editText;
                    editText.requestFocus();
                    focusedEditText.setSelection(focusedEditText.getText().length());
                    if(editText.getShowSoftInputOnFocus()){
                        handler.sendEmptyMessage(5);
                    }
                }
            });
            root.setOnTouchListener(new BulletRowTouchListener(this));
            styleTextView(editText,0);
         }catch (Exception e){
            e.printStackTrace();
        }
        return itemView;
    }

}
