package app.richtext;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import app.span.EntrySpan;

/**
 * The text styles of an entry's text block: bold and italic, underline, strike-through, the
 * highlighter mark (MarkerSpan) and list items (EntrySpan). The editor keeps a block's styles as a
 * JSON object (its "style" value) beside the plain text; this class writes that object from the
 * spans of an edit field, puts spans back from it for the editor, the list, the preview and the PDF,
 * and changes the styles of the selected text.
 */
public final class ItemUpdater {

    /** The block value the styles are kept under (DiaryActivity.KEY_STYLE). */
    public static final String KEY_STYLE = "style";

    private static final String SPANS = "spans";
    private static final String KIND = "kind";
    private static final String START = "start";
    private static final String END = "end";
    private static final String VALUE = "value";

    private static final String BOLD = "bold";
    private static final String ITALIC = "italic";
    private static final String BOLD_ITALIC = "bold_italic";
    private static final String UNDERLINE = "underline";
    private static final String STRIKE = "strike";
    private static final String MARK = "mark";
    private static final String LIST = "list";

    /** detectStyle's bits besides Typeface.BOLD (1) and Typeface.ITALIC (2). */
    public static final int STYLE_UNDERLINE = 4;
    public static final int STYLE_STRIKE = 8;

    private ItemUpdater() {
    }

    // ---- spans → JSON ----

    /** The styles of the text as the block keeps them. */
    public static JSONObject serializeSpans(Context context, Spanned text, boolean isTitle, int fontSize, int gravity, int color) {
        JSONObject css = new JSONObject();
        JSONArray spans = new JSONArray();
        try {
            if (text != null) {
                for (Object span : text.getSpans(0, text.length(), Object.class)) {
                    String kind = null;
                    int value = 0;
                    if (span instanceof StyleSpan) {
                        int style = ((StyleSpan) span).getStyle();
                        kind = style == Typeface.BOLD ? BOLD : style == Typeface.ITALIC ? ITALIC
                                : style == Typeface.BOLD_ITALIC ? BOLD_ITALIC : null;
                    } else if (span instanceof UnderlineSpan) {
                        kind = UNDERLINE;
                    } else if (span instanceof StrikethroughSpan) {
                        kind = STRIKE;
                    } else if (span instanceof MarkerSpan) {
                        kind = MARK;
                    } else if (span instanceof EntrySpan) {
                        kind = LIST;
                        value = ((EntrySpan) span).style.index;
                    }
                    int start = text.getSpanStart(span);
                    int end = text.getSpanEnd(span);
                    // IME composing underlines are not the writer's: only spans the editor set are kept
                    if (kind == null || start < 0 || end <= start
                            || (kind.equals(UNDERLINE) && (text.getSpanFlags(span) & Spanned.SPAN_COMPOSING) != 0)) {
                        continue;
                    }
                    JSONObject item = new JSONObject();
                    item.put(KIND, kind);
                    item.put(START, start);
                    item.put(END, end);
                    if (kind.equals(LIST)) {
                        item.put(VALUE, value);
                    }
                    spans.put(item);
                }
            }
            css.put(SPANS, spans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return css;
    }

    public static JSONObject buildContent(Context context, Spanned text, boolean isTitle, int fontSize, int gravity, int color) {
        return serializeSpans(context, text, isTitle, fontSize, gravity, color);
    }

    public static JSONObject build(Context context, EditText editText, boolean isTitle, int fontSize, int gravity, int color) {
        return serializeSpans(context, editText.getText(), isTitle, fontSize, gravity, color);
    }

    // ---- JSON → spans ----

    /**
     * The text with the block's styles on it. css may be a JSONObject or its string form; null or
     * unreadable gives the plain text. rtl draws list icons on the right.
     */
    public static SpannableStringBuilder buildStyledText(Context context, String text, Object css, boolean editable,
                                                         boolean isTitle, int fontSize, int gravity, int color,
                                                         boolean withMarks, boolean forPrint, boolean rtl) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        JSONArray spans = readSpans(css);
        if (spans == null) {
            return builder;
        }
        int length = builder.length();
        for (int i = 0; i < spans.length(); i++) {
            JSONObject item = spans.optJSONObject(i);
            if (item == null) {
                continue;
            }
            int start = Math.max(0, item.optInt(START));
            int end = Math.min(length, item.optInt(END));
            if (end <= start) {
                continue;
            }
            Object span = createSpan(context, item.optString(KIND), item.optInt(VALUE), fontSize, gravity, color, rtl);
            if (span != null) {
                int flags = span instanceof MarkerSpan || span instanceof EntrySpan
                        ? Spanned.SPAN_EXCLUSIVE_EXCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
                builder.setSpan(span, start, end, flags);
            }
        }
        return builder;
    }

    public static SpannableStringBuilder buildSpanned(Context context, String text, Object css, boolean editable,
                                                      boolean isTitle, int fontSize, int gravity, int color,
                                                      boolean withMarks, boolean forPrint, boolean rtl) {
        return buildStyledText(context, text, css, editable, isTitle, fontSize, gravity, color, withMarks, forPrint, rtl);
    }

    public static SpannableStringBuilder buildSpannable(Context context, String text, Object css, boolean editable,
                                                        boolean isTitle, int fontSize, int gravity, int color,
                                                        boolean withMarks, boolean forPrint, boolean rtl) {
        return buildStyledText(context, text, css, editable, isTitle, fontSize, gravity, color, withMarks, forPrint, rtl);
    }

    private static JSONArray readSpans(Object css) {
        try {
            JSONObject object;
            if (css instanceof JSONObject) {
                object = (JSONObject) css;
            } else if (css instanceof String && !TextUtils.isEmpty((String) css)) {
                object = new JSONObject((String) css);
            } else {
                return null;
            }
            return object.optJSONArray(SPANS);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object createSpan(Context context, String kind, int value, int fontSize, int gravity, int color, boolean rtl) {
        switch (kind) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case BOLD_ITALIC:
                return new StyleSpan(Typeface.BOLD_ITALIC);
            case UNDERLINE:
                return new UnderlineSpan();
            case STRIKE:
                return new StrikethroughSpan();
            case MARK:
                return new MarkerSpan();
            case LIST:
                EntrySpan.SpanStyle style = EntrySpan.SpanStyle.of(value);
                return style == EntrySpan.SpanStyle.DEFAULT ? null
                        : new EntrySpan(context, style, fontSize, gravity, color, rtl);
            default:
                return null;
        }
    }

    // ---- reading the styles at the cursor ----

    /** The list item at this position of the field, or null. */
    public static EntrySpan findSpanAt(EditText editText, int position) {
        Editable text = editText.getText();
        if (text == null || position < 0 || position > text.length()) {
            return null;
        }
        for (EntrySpan span : text.getSpans(position, position, EntrySpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (start <= position && position <= end) {
                return span;
            }
        }
        return null;
    }

    /**
     * The styles that cover the whole selection (or the character before the cursor): Typeface.BOLD
     * and Typeface.ITALIC bits, STYLE_UNDERLINE and STYLE_STRIKE.
     */
    public static int detectStyle(Context context, EditText editText, boolean isTitle, int fontSize) {
        if (editText == null || editText.getText() == null) {
            return 0;
        }
        Editable text = editText.getText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start == end) {
            if (start == 0) {
                return 0;
            }
            start = start - 1;
        }
        int result = 0;
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (text.getSpanStart(span) > start || text.getSpanEnd(span) < end) {
                continue;
            }
            if (span instanceof StyleSpan) {
                result |= ((StyleSpan) span).getStyle();
            } else if (span instanceof StrikethroughSpan) {
                result |= STYLE_STRIKE;
            } else if (span instanceof UnderlineSpan && (text.getSpanFlags(span) & Spanned.SPAN_COMPOSING) == 0) {
                result |= STYLE_UNDERLINE;
            }
        }
        return result;
    }

    // ---- changing the styles of the selection ----

    /** The selection, or the paragraph the cursor is in when nothing is selected. */
    private static int[] range(Editable text, int selectionStart, int selectionEnd) {
        int start = Math.max(0, Math.min(selectionStart, selectionEnd));
        int end = Math.min(text.length(), Math.max(selectionStart, selectionEnd));
        if (start == end) {
            start = paragraphStart(text, start);
            end = paragraphEnd(text, end);
        }
        return new int[]{start, end};
    }

    private static int paragraphStart(CharSequence text, int position) {
        int start = Math.min(position, text.length());
        while (start > 0 && text.charAt(start - 1) != '\n') {
            start--;
        }
        return start;
    }

    private static int paragraphEnd(CharSequence text, int position) {
        int end = Math.max(0, position);
        while (end < text.length() && text.charAt(end) != '\n') {
            end++;
        }
        return end;
    }

    /** Takes a Typeface style off [start, end), keeping it on the parts of spans outside. */
    private static void removeStyle(Editable text, int style, int start, int end) {
        for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            int spanStyle = span.getStyle();
            if ((spanStyle & style) == 0 || spanEnd <= start || spanStart >= end) {
                continue;
            }
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(new StyleSpan(spanStyle), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(new StyleSpan(spanStyle), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            int rest = spanStyle & ~style;
            if (rest != 0) {
                text.setSpan(new StyleSpan(rest), Math.max(start, spanStart), Math.min(end, spanEnd), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    /** Whether the whole of [start, end) has the Typeface style. */
    private static boolean hasStyle(Editable text, int style, int start, int end) {
        if (end <= start) {
            return false;
        }
        boolean[] covered = new boolean[end - start];
        for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
            if ((span.getStyle() & style) == 0) {
                continue;
            }
            for (int i = Math.max(start, text.getSpanStart(span)); i < Math.min(end, text.getSpanEnd(span)); i++) {
                covered[i - start] = true;
            }
        }
        for (boolean c : covered) {
            if (!c) {
                return false;
            }
        }
        return true;
    }

    /**
     * Turns a Typeface style (Typeface.BOLD or Typeface.ITALIC) on or off for the selection (or the
     * cursor's paragraph) and keeps the block's styles. True when the style is on afterwards.
     */
    public static boolean applyStyle(Context context, Map<String, Object> itemData, EditText editText, int style,
                                     boolean isTitle, int fontSize, int gravity, int color) {
        if (editText == null || editText.getText() == null) {
            return false;
        }
        Editable text = editText.getText();
        int[] range = range(text, editText.getSelectionStart(), editText.getSelectionEnd());
        if (range[1] <= range[0]) {
            return false;
        }
        boolean on = !hasStyle(text, style, range[0], range[1]);
        removeStyle(text, style, range[0], range[1]);
        if (on) {
            text.setSpan(new StyleSpan(style), range[0], range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (itemData != null) {
            itemData.put(KEY_STYLE, serializeSpans(context, text, isTitle, fontSize, gravity, color));
        }
        return on;
    }

    /**
     * The style button: the selection (or the cursor's paragraph) turns bold when the current style
     * (textStyle, as detectStyle reads it) is not bold, and plain bold goes when it is.
     */
    public static void applyStyle(Context context, Map<String, Object> itemData, EditText editText, boolean isTitle,
                                  int textStyle, int fontSize, int gravity, int color, boolean toggle) {
        if (editText == null || editText.getText() == null) {
            return;
        }
        Editable text = editText.getText();
        int[] range = range(text, editText.getSelectionStart(), editText.getSelectionEnd());
        if (range[1] <= range[0]) {
            return;
        }
        boolean bold = (textStyle & Typeface.BOLD) != 0;
        removeStyle(text, Typeface.BOLD, range[0], range[1]);
        if (!toggle || !bold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), range[0], range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (itemData != null) {
            itemData.put(KEY_STYLE, serializeSpans(context, text, isTitle, fontSize, gravity, color));
        }
    }

    /**
     * Makes the paragraph at the position (or every paragraph of the selection when replace is set)
     * a list item of the style; DEFAULT ends the list there.
     */
    public static void applyStyle(Context context, Map<String, Object> itemData, EditText editText,
                                  EntrySpan.SpanStyle style, int fontSize, int gravity, int color,
                                  int position, boolean replace) {
        if (editText == null || editText.getText() == null) {
            return;
        }
        Editable text = editText.getText();
        int from = Math.max(0, Math.min(position, text.length()));
        int to = from;
        if (replace) {
            from = Math.max(0, Math.min(from, Math.min(editText.getSelectionStart(), editText.getSelectionEnd())));
            to = Math.min(text.length(), Math.max(to, Math.max(editText.getSelectionStart(), editText.getSelectionEnd())));
        }
        int start = paragraphStart(text, from);
        int end = paragraphEnd(text, to);
        int lineStart = start;
        while (lineStart <= end) {
            int lineEnd = paragraphEnd(text, lineStart);
            for (EntrySpan old : text.getSpans(lineStart, lineEnd, EntrySpan.class)) {
                int oldStart = text.getSpanStart(old);
                if (oldStart >= lineStart && oldStart <= lineEnd) {
                    text.removeSpan(old);
                }
            }
            if (style != null && style != EntrySpan.SpanStyle.DEFAULT) {
                // an empty line still gets its icon: the span covers the line break after it, or (the
                // last line, as after an Enter that continues a list) takes in what is typed there
                int spanEnd = lineEnd > lineStart ? lineEnd : Math.min(text.length(), lineEnd + 1);
                text.setSpan(new EntrySpan(context, style, fontSize, gravity, color, false), lineStart, spanEnd,
                        spanEnd > lineStart ? Spanned.SPAN_EXCLUSIVE_EXCLUSIVE : Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (lineEnd >= text.length()) {
                break;
            }
            lineStart = lineEnd + 1;
        }
        if (itemData != null) {
            itemData.put(KEY_STYLE, serializeSpans(context, text, false, fontSize, gravity, color));
        }
    }
}
