// Stand-in for the feedback widget library's FeedbackActivity, which can't be had here
// (no AndroidX artifact holds it).
package androidx.appcompat.widget.alpha.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A feedback screen built in code: the reasons passed in "reasonList" as check boxes, a text box,
 * and a send button that hands the feedback to an e-mail app (ACTION_SENDTO "mailto:", or
 * ACTION_SEND_MULTIPLE when there are pictures from "picUriList" or picked here). Extras: "isDark"
 * (dark theme), "reasonList" (the reason items, read through their text and selected properties),
 * "picUriList"; the "adapter" extra (an app class that styles and submits the page) is not used
 * here. Sending sets result {@link #RESULT_SENT}.
 */
public class FeedbackActivity extends Activity {
    /** The result code after the feedback went to an e-mail app. */
    public static final int RESULT_SENT = 602;
    private static final int PICK_IMAGE = 1002;
    private static final int PICK_VIDEO = 1004;

    /** Told when the screen hands off to a picker or closes; set by the caller before starting. */
    public static Listener p;
    /** The theme for the caller's thank-you dialog; 0 means the caller's own theme. */
    public static int q;

    private final List<CheckBox> reasonBoxes = new ArrayList<>();
    private final ArrayList<Uri> pictures = new ArrayList<>();
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        setTheme(intent.getBooleanExtra("isDark", false)
                ? android.R.style.Theme_DeviceDefault : android.R.style.Theme_DeviceDefault_Light);
        super.onCreate(savedInstanceState);
        Serializable picUris = intent.getSerializableExtra("picUriList");
        if (picUris instanceof List) {
            for (Object uri : (List<?>) picUris) {
                if (uri instanceof Uri) {
                    pictures.add((Uri) uri);
                }
            }
        }

        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("Feedback");
        title.setTextSize(20);
        column.addView(title);
        Serializable reasons = intent.getSerializableExtra("reasonList");
        if (reasons instanceof List) {
            for (Object reason : (List<?>) reasons) {
                CheckBox box = new CheckBox(this);
                Object text = property(reason, "getText");
                box.setText(text != null ? text.toString() : String.valueOf(reason));
                box.setChecked(Boolean.TRUE.equals(property(reason, "getSelected"))
                        || Boolean.TRUE.equals(property(reason, "isSelected")));
                reasonBoxes.add(box);
                column.addView(box);
            }
        }
        input = new EditText(this);
        input.setHint("Tell us more");
        input.setMinLines(4);
        input.setGravity(Gravity.TOP);
        column.addView(input);
        Button addPicture = new Button(this);
        addPicture.setText("Add a picture");
        addPicture.setOnClickListener(v -> {
            if (p != null) {
                p.clearFlag();
            }
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType("image/*");
            try {
                startActivityForResult(pick, PICK_IMAGE);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No picture picker", Toast.LENGTH_SHORT).show();
            }
        });
        column.addView(addPicture);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> send());
        column.addView(send);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    /** Whether a pick for {@code action} asks for a video (request code 1004) rather than a picture. */
    public boolean t(int action) {
        return action == 1;
    }

    /** Leaves the screen without sending; {@code trigger} says what closed it. */
    public void n(boolean sent, Object trigger) {
        m(this, sent, -1);
    }

    /** Closes {@code activity}; when {@code sent}, with result {@link #RESULT_SENT}. */
    public static void m(Activity activity, boolean sent, int position) {
        if (activity != null) {
            activity.setResult(sent ? RESULT_SENT : RESULT_CANCELED);
            activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        n(false, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == PICK_IMAGE || requestCode == PICK_VIDEO) && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            pictures.add(data.getData());
        }
    }

    private void send() {
        StringBuilder body = new StringBuilder();
        for (CheckBox box : reasonBoxes) {
            if (box.isChecked()) {
                body.append("- ").append(box.getText()).append('\n');
            }
        }
        String text = input.getText().toString().trim();
        if (body.length() == 0 && TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Please write your feedback", Toast.LENGTH_SHORT).show();
            return;
        }
        body.append('\n').append(text);
        String subject = "Feedback: " + getApplicationInfo().loadLabel(getPackageManager());
        Intent mail;
        if (pictures.isEmpty()) {
            mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        } else {
            mail = new Intent(Intent.ACTION_SEND_MULTIPLE);
            mail.setType("message/rfc822");
            mail.putParcelableArrayListExtra(Intent.EXTRA_STREAM, pictures);
            mail.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        mail.putExtra(Intent.EXTRA_SUBJECT, subject);
        mail.putExtra(Intent.EXTRA_TEXT, body.toString());
        try {
            startActivity(Intent.createChooser(mail, "Send feedback"));
            m(this, true, -1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No e-mail app", Toast.LENGTH_SHORT).show();
        }
    }

    /** Reads a no-argument getter of a reason item, or null. */
    private static Object property(Object item, String getter) {
        try {
            Method method = item.getClass().getMethod(getter);
            return method.invoke(item);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The caller's feedback listener. */
    public interface Listener {
        void clearFlag();
    }
}
