package app.export.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.analytics.AppUtils;
import app.backdrop.model.BaseItem;
import app.cloud.AppPrefs;
import app.frame.FrameHelper;
import app.frame.JsonState;
import app.diary.listeners.FileUtils;
import app.home.DelayedHighlight;
import app.reminder.BackupFile;
import app.reminder.DiaryEntry;
import app.settings.ThemeStyle;
import app.util5.BackdropLoader;
import app.util5.ColorTints;
import app.util5.FontHelper;
import app.util5.MoodIcons;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.export.ExportActivity.ProgressListener;

import app.richtext.ItemUpdater;
import android.media.ExifInterface;
import locale.LocaleHelper;
import task.WriteRunnable;
import text.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DiaryPdfPrinter {

    public static DiaryEntry currentEntry;
    public static ThemeStyle theme;

    public static final class PageWriter {
        public final Context ctx;
        public final PrintedPdfDocument doc;
        public PdfDocument.Page page;
        public Canvas canvas;
        public int pageNumber = -1;
        public int y = 0;

        public final Rect content = new Rect();

        public PageWriter(Context context, PrintedPdfDocument document) {
            ctx = context;
            doc = document;
        }

        public final void startPage(PrintAttributes attributes, PageWriter pw) {
            pageNumber = pageNumber == -1 ? 1 : ++pageNumber;

            PrintAttributes.MediaSize size = attributes.getMediaSize();
            if (size != null) {
                pageWidth = size.getWidthMils() * 72 / 1000;
                pageHeight = size.getHeightMils() * 72 / 1000;

                PdfDocument.PageInfo info = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create();
                page = doc.startPage(info);

                Rect pg = page.getInfo().getContentRect();
                int margin = 48;
                int topMargin = 38;
                int bottomMargin = 38;
                content.set(pg.left + margin, pg.top + topMargin, pg.right - margin, pg.bottom - bottomMargin);
                canvas = page.getCanvas();
                y = content.top;

                try {
                    BaseItem item = currentEntry.background;
                    if (item == null) {
                        Paint paint = new Paint();
                        paint.setColor(Color.parseColor(theme.getCustomTitle()));
                        pw.canvas.drawRect(0, 0, pageWidth, pageHeight, paint);
                    } else {
                        Bitmap front = null;
                        Bitmap center = null;
                        Bitmap back = null;
                        HashMap<String, Bitmap> bmpMap = BackdropLoader.loadBitmaps(ctx, item);
                        if (bmpMap != null) {
                            center = bmpMap.get(StringDecoder.decode("", ""));
                            back = bmpMap.get(StringDecoder.decode("", ""));
                            front = bmpMap.get(StringDecoder.decode("", ""));
                        }

                        if (center != null) {
                            // Crop the background to the A4 aspect ratio (1 : sqrt 2)
                            double ratio = 1.0f/Math.sqrt(2.0);
                            int bw = center.getWidth();
                            int bh = center.getHeight();

                            int targetWidth;
                            int targetHeight;

                            float imageRatio = (float) bw / bh;
                            if (imageRatio > ratio) {
                                targetHeight = center.getHeight();
                                targetWidth = (int) (targetHeight * ratio);
                            } else {
                                targetWidth = center.getWidth();
                                targetHeight = (int) (targetWidth / ratio);
                            }

                            Bitmap resized = Bitmap.createBitmap(center,
                                    (center.getWidth() - targetWidth) / 2,
                                    (center.getHeight() - targetHeight) / 2,
                                    targetWidth, targetHeight);
                            Rect destRect = new Rect(0, 0, pageWidth, pageHeight);
                            pw.canvas.drawBitmap(resized, null, destRect, null);

                            if (currentEntry.background.locked) {
                                if (back != null) {
                                    int newH = (int) (pageWidth * 1f / back.getWidth() * back.getHeight());
                                    Rect destR = new Rect(0, pageHeight - newH, pageWidth, pageHeight);
                                    pw.canvas.drawBitmap(back, null, destR, null);
                                }

                                if (front != null) {
                                    int newH = (int) (pageWidth * 1f / front.getWidth() * front.getHeight());
                                    Rect destR = new Rect(0, 0, pageWidth, newH);
                                    pw.canvas.drawBitmap(front, null, destR, null);
                                }
                            }
                            if (!resized.isRecycled()) resized.recycle();
                            if (!center.isRecycled()) center.recycle();
                            if (back != null && !back.isRecycled()) back.recycle();
                            if (front != null && !front.isRecycled()) front.recycle();
                        }
                    }

                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        }

        public final void finishPage() {
            if (page != null) {
                doc.finishPage(page);
                page = null;
            }
        }

        public final Typeface getTypeface(boolean bold) {
            int id = currentEntry.fontStyleId;
            if (bold) {
                return FontHelper.loadTitleFont(id, ctx).typeface;
            } else {
                return FontHelper.loadFont(id, ctx).typeface;
            }
        }
    }

    public static int pageWidth = 0;
    public static int pageHeight = 0;

    public static final TextPaint regularPaint = new TextPaint();
    public static final TextPaint boldPaint = new TextPaint();
    public static final TextPaint lightPaint = new TextPaint();
    public static PrintAttributes printAttributes;
    public static final PrintAttributes defaultAttributes = new PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .setDuplexMode(PrintAttributes.DUPLEX_MODE_NONE)
            .build();

    static {
        StringDecoder.decode("", "");
    }

    public static void drawText(String text, PageWriter pw) {
        if (!TextUtils.isEmpty(text)) {
            Rect r = pw.content;
            int availableWidth = r.width();

            StaticLayout layout = createStaticLayout(text, availableWidth);

            int blockHeight = layout.getHeight();

            int y = pw.y;
            int bottom = r.bottom;
            if (y + blockHeight > bottom) {
                pw.finishPage();
                pw.startPage(printAttributes, pw);
            }

            pw.canvas.save();
            pw.canvas.translate(r.left, pw.y);
            layout.draw(pw.canvas);
            pw.canvas.restore();

            pw.y += blockHeight + 10;
        }
    }
    public static void drawRichText(Context context, String content, JSONObject styles, PageWriter pw, boolean title, boolean isRTL) {
        if (!TextUtils.isEmpty(content)) {
            int fontSize = currentEntry.fontSize;

            int gravity = currentEntry.gravity;
            int colorId = currentEntry.colorId;
            int color2;
            if (colorId >= 0) {
                color2 = FontHelper.getColor(colorId);
            } else {
                color2 = ColorTints.resolveTextColor(context, currentEntry.isVisibleFor(context, theme));
            }
            SpannableStringBuilder sb = ItemUpdater.buildSpannable(context, content, styles, true, title, fontSize, gravity, color2, false, true, isRTL);

            Layout.Alignment alignment;
            switch (gravity) {
                case 1:
                    alignment = Layout.Alignment.ALIGN_CENTER;
                    break;
                case 2:
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
                default:
                    alignment = Layout.Alignment.ALIGN_NORMAL;
                    break;
            }
            TextPaint paint;
            if (title) {
                paint = boldPaint;
            } else {
                paint = lightPaint;
            }
            Rect r = pw.content;
            int width = r.width();

            StaticLayout layout = StaticLayout.Builder.obtain(sb, 0, sb.length(), paint, width)
                    .setAlignment(alignment).setLineSpacing(0.0f, 1.5f).setIncludePad(true).build();

            int totalLines = layout.getLineCount();
            Locale locale = LocaleHelper.from(context).locale;
            int paddingTop = 0;
            if (FontHelper.isLocaleSpecialFont(currentEntry.fontStyleId, locale)) {
                paddingTop = 11;
            }
            int paddingBottom = 0;
            if (FontHelper.isLocaleSpecialFont(currentEntry.fontStyleId, locale)) {
                paddingBottom = 2;
            }

            // Draw as many lines as fit on the current page, then continue on a new one
            for (int i = 0; i < totalLines; ) {
                int lineCount = layout.getLineCount();
                int startLine = i;
                int slotHeight = pw.content.bottom - pw.y;
                int h = 0;
                int l = 0;

                for (int j = startLine; j < lineCount; j++) {
                    int lineH = layout.getLineBottom(j) - layout.getLineTop(j);

                    if (h + lineH <= slotHeight) {
                        h += lineH;
                        l++;
                    } else {
                        break;
                    }
                }

                if (l == 0) {
                    pw.finishPage();
                    pw.startPage(printAttributes, pw);
                } else {
                    int end = i + l;
                    int top = layout.getLineTop(i);
                    int bottom = layout.getLineBottom(end - 1);
                    int blockH = bottom - top;
                    blockH -= paddingBottom;

                    pw.canvas.save();
                    pw.canvas.clipRect(pw.content.left, pw.y - paddingTop, pw.content.right, pw.y + blockH);

                    pw.canvas.translate(pw.content.left, pw.y - top);
                    layout.draw(pw.canvas);
                    pw.canvas.restore();

                    pw.y += blockH + 10;


                    if (end < totalLines) {
                        pw.finishPage();
                        pw.startPage(printAttributes, pw);
                    }
                    i = end;
                }
            }

        }
    }

    public static ArrayList<HashMap<String, Object>> parseBlocks() {
        ArrayList<HashMap<String, Object>> blocks = new ArrayList<>();
        try {
            String raw = currentEntry.getContent();
            JSONArray arr = new JSONArray(raw);

            // Consecutive image blocks are merged into one block of type 3
            HashMap<String, Object> currentImageBlock = null;

            for (int i = 0; i < arr.length(); i++) {
                JSONObject block = arr.getJSONObject(i);
                int type = block.optInt(StringDecoder.decode("", ""));
                String value = block.optString(StringDecoder.decode("", ""));

                if (type == 1) {
                    JSONObject imgObj = new JSONObject(value);

                    if (currentImageBlock == null) {
                        currentImageBlock = new HashMap<>();
                        JSONArray imgArr = new JSONArray();
                        imgArr.put(imgObj);

                        currentImageBlock.put(StringDecoder.decode("", ""), 3);
                        currentImageBlock.put(StringDecoder.decode("", ""), imgArr.toString());
                        currentImageBlock.put(StringDecoder.decode("", ""),
                                block.has(StringDecoder.decode("", ""))
                                ? block.optJSONObject(StringDecoder.decode("", "")) : new JSONObject());
                    } else {
                        JSONArray imgArr = new JSONArray(currentImageBlock.get(StringDecoder.decode("", "")).toString());
                        imgArr.put(imgObj);
                        currentImageBlock.put(StringDecoder.decode("", ""), imgArr.toString());
                    }

                    if (i == arr.length() - 1) {
                        blocks.add(currentImageBlock);
                    }
                    continue;
                }

                if (type == 2) {
                    JSONArray newImgs = new JSONArray(value);
                    if (currentImageBlock == null) {
                        currentImageBlock = new HashMap<>();
                        currentImageBlock.put(StringDecoder.decode("", ""), 3);
                        currentImageBlock.put(StringDecoder.decode("", ""), newImgs.toString());
                        currentImageBlock.put(StringDecoder.decode("", ""),
                                block.has(StringDecoder.decode("", ""))
                                ? block.optJSONObject(StringDecoder.decode("", "")) : new JSONObject());
                    } else {
                        JSONArray oldImgs = new JSONArray(currentImageBlock.get(StringDecoder.decode("", "")).toString());
                        for (int k = 0; k < newImgs.length(); k++) {
                            oldImgs.put(newImgs.getJSONObject(k));
                        }
                        currentImageBlock.put(StringDecoder.decode("", ""), oldImgs.toString());
                    }

                    if (i == arr.length() - 1) {
                        blocks.add(currentImageBlock);
                    }
                    continue;
                }

                if (currentImageBlock != null) {
                    blocks.add(currentImageBlock);
                    currentImageBlock = null;
                }

                HashMap<String, Object> blockMap = new HashMap<>();
                blockMap.put(StringDecoder.decode("", ""), type);
                blockMap.put(StringDecoder.decode("", ""), value);
                blockMap.put(StringDecoder.decode("", ""),
                        block.has(StringDecoder.decode("", ""))
                        ? block.optJSONObject(StringDecoder.decode("", "")) : new JSONObject());
                blocks.add(blockMap);
            }

        } catch (Exception err) {
            err.printStackTrace();
        }

        return blocks;
    }

    public static ArrayList<File> renderEntries(Context context, PageWriter pw, ArrayList entries, PrintedPdfDocument doc, CancellationSignal cancelSig, ProgressListener listener) {
        try {
            ArrayList<File> files = new ArrayList<>();
            boolean isRTL = LocaleHelper.isRtl(context);
            int counter = 0;

            for (int i = 0; i < entries.size(); i++) {
                if (cancelSig != null && cancelSig.isCanceled()) {
                    throw new RuntimeException(StringDecoder.decode("", ""));
                }

                PageWriter pageW = pw;
                currentEntry = (DiaryEntry) entries.get(i);

                pageW.startPage(printAttributes, pageW);

                int textColor;
                if (currentEntry.colorId >= 0) {
                    textColor = FontHelper.getColor(currentEntry.colorId);
                } else {
                    textColor = ColorTints.resolveTextColor(pageW.ctx, currentEntry.isVisibleFor(pageW.ctx, theme));
                }


                regularPaint.setAntiAlias(true);
                regularPaint.setTextSize(pageW.ctx.getResources().getDimensionPixelSize(R.dimen.backdrop_item_icon_font_size));
                regularPaint.setColor(textColor);
                regularPaint.setTypeface(pageW.getTypeface(false));
                boldPaint.setAntiAlias(true);
                boldPaint.setTextSize(DiaryEntry.markerSizeToPixels(currentEntry.fontSize, pageW.ctx));
                boldPaint.setColor(textColor);
                boldPaint.setTypeface(pageW.getTypeface(true));
                lightPaint.setAntiAlias(true);
                lightPaint.setTextSize(DiaryEntry.iconSizeToPixels(currentEntry.fontSize, pageW.ctx));
                lightPaint.setColor(textColor);
                lightPaint.setTypeface(pageW.getTypeface(false));
                int emojiInt = currentEntry.mood;
                int moodPackId = AppPrefs.getMoodStyleId(context);

                Rect r = pageW.content;

                int emojiSize = 33;
                int iconLeft = isRTL ? r.left : r.right - emojiSize;
                int iconRight = isRTL ? r.left + emojiSize : r.right;

                Bitmap emojiBitmap = MoodIcons.loadMoodBitmap(context,moodPackId,emojiInt);
                if (emojiBitmap != null) {
                    Rect destRect = new Rect(iconLeft, 33, iconRight, 66);
                    pageW.canvas.drawBitmap(emojiBitmap, null, destRect, null);

                    if (!emojiBitmap.isRecycled()) emojiBitmap.recycle();
                }

                long date = currentEntry.date;
                int dateType = AppPrefs.getDiaryDateType(context);
                String formattedDate;
                if (dateType == 0) {
                    formattedDate = AppUtils.formatDateTimeOnly(context, date);
                } else if (dateType == 1) {
                    formattedDate = AppUtils.formatDateWithWeekday(context, date);
                } else {
                    formattedDate = AppUtils.formatFullDateTime(context, date);
                }
                drawText(formattedDate, pageW);

                String titleStr = currentEntry.getTitle();
                JSONObject tOb = new JSONObject(titleStr);
                try {
                    String titleText = tOb.optString(StringDecoder.decode("", ""));
                    JSONObject titleStyles = tOb.optJSONObject(StringDecoder.decode("", ""));
                    drawRichText(context, titleText, titleStyles, pageW, true, isRTL);

                } catch (Exception err) {
                    err.printStackTrace();
                }
                try {
                    ArrayList<HashMap<String, Object>> children = parseBlocks();

                    for (HashMap<String, Object> block : children) {
                        if (cancelSig != null && cancelSig.isCanceled()) {
                            throw new RuntimeException(StringDecoder.decode("", ""));
                        }

                        Integer typeObj = (Integer) block.get(StringDecoder.decode("", ""));
                        int type = typeObj != null ? typeObj : 0;

                        if (type != 0) {
                            if (type == 3) {
                                drawImageBlock(context, block, pageW, cancelSig);
                            }
                            continue;
                        }

                        String content = (String) block.get(StringDecoder.decode("", ""));
                        JSONObject s2 = (JSONObject) block.get(StringDecoder.decode("", ""));
                        drawRichText(context, content, s2, pageW, false, isRTL);
                    }

                } catch (Exception err) {
                    err.printStackTrace();
                }

                DiaryEntry entry = currentEntry;
                try {
                    StringBuilder hashBuild = new StringBuilder();

                    char seperator;
                    if (isRTL) {
                        seperator = '\u200F';
                    } else {
                        seperator = '\u200E';
                    }

                    for (int z = 0; z < entry.getTags().size(); z++) {
                        if (z == entry.getTags().size() - 1) {
                            hashBuild.append(seperator);
                            hashBuild.append(StringDecoder.decode("", ""));
                            String tag = (String) entry.getTags().get(z);
                            hashBuild.append(tag);
                        } else {
                            hashBuild.append(seperator);
                            hashBuild.append(StringDecoder.decode("", ""));
                            String tag = (String) entry.getTags().get(z);
                            hashBuild.append(tag);
                            hashBuild.append(StringDecoder.decode("", ""));
                        }
                    }
                    drawText(hashBuild.toString(), pageW);
                } catch (Exception err) {
                    err.printStackTrace();
                }

                boolean edited = AppPrefs.isShowTimestampOpen(context);

                if (edited) {
                    long updatedTime = currentEntry.updateDate;
                    String resText = context.getString(R.string.time_edited) + " " + AppUtils.formatDateTimeLocalized(context, updatedTime);
                    drawText(resText, pageW);
                }

                pageW.finishPage();
                counter++;

                if (listener != null) {
                    Message msg = new Message();
                    msg.arg1 = i + 1;
                    msg.what = 1;
                    listener.sendMessage(msg);
                }

                // Every 10 entries (or at the end when exporting) the document is written to its own file
                if (counter == 10 || (listener != null && i == entries.size() - 1)) {
                    DiaryEntry first = (DiaryEntry) entries.get(i);
                    DiaryEntry last = (DiaryEntry) entries.get(i - counter + 1);
                    long fromDate = first.date;
                    long toDate = last.date;

                    String fileName = buildFileName(fromDate, toDate);
                    String cacheDir = FileUtils.getCacheDirectoryPath(context);
                    File file = new File(cacheDir, fileName);
                    doc.writeTo(new FileOutputStream(file));
                    doc.close();
                    files.add(file);

                    PrintedPdfDocument newDoc2 = new PrintedPdfDocument(context, printAttributes);
                    PageWriter newPw = new PageWriter(context, newDoc2);
                    pw = newPw;
                    doc = newDoc2;
                    counter = 0;
                }
            }
            return files;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the JSON and file calls without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void print2(Context context,Context context2, ArrayList entries, String name) {
        printAttributes = defaultAttributes;
        PrintedPdfDocument doc = new PrintedPdfDocument(context2, printAttributes);
        PageWriter writer = new PageWriter(context2, doc);

        PrintDocumentAdapter adapter = new PrintAdapter(context2, writer, entries, doc, name);

        PrintManager pm = (PrintManager) context.getSystemService(StringDecoder.decode("", ""));

        pm.print(name, adapter, printAttributes);
    }

    public static final class PrintAdapter extends PrintDocumentAdapter {
        public final Context context;
        public PageWriter pageWriter;
        public final String name;
        public final ArrayList entries;
        public PrintedPdfDocument document;

        public PrintAdapter(Context context, PageWriter pageWriter, ArrayList entries, PrintedPdfDocument document, String name) {
            this.context = context;
            this.pageWriter = pageWriter;
            this.name = name;
            this.entries = entries;
            this.document = document;
        }

        @Override
        public final void onLayout(PrintAttributes oldAttributes,
                             PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal,
                             LayoutResultCallback callback,
                             Bundle extras) {

            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                if (pageWriter != null) pageWriter.finishPage();
                document.close();
                return;
            }

            if (!newAttributes.equals(oldAttributes)) {
                printAttributes = newAttributes;

                document = new PrintedPdfDocument(context, printAttributes);
                pageWriter = new PageWriter(context, document);

                Runnable job5 = new WriteRunnable(this, cancellationSignal, callback, 5);

                Thread thread = new Thread(job5);
                thread.start();
            } else {
                PrintDocumentInfo info = new PrintDocumentInfo.Builder(name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(pageWriter.pageNumber).build();
                callback.onLayoutFinished(info, true);
            }
        }

        @Override
        public final void onWrite(PageRange[] pages,
                            ParcelFileDescriptor destination,
                            CancellationSignal cancel,
                            PrintDocumentAdapter.WriteResultCallback callback) {
            Runnable job = new WriteRunnable(this, cancel, callback, destination, 1);

            Thread thread = new Thread(job);
            thread.start();

        }

        @Override
        public final void onFinish() {
            super.onFinish();
            if (document != null) {
                if (pageWriter != null) {
                    pageWriter.finishPage();
                }
                document.close();
                document = null;
            }
        }
    }

    public static String buildFileName(long from, long to) {
        if (from != 0 && to != 0) {
            return StringDecoder.decode("", "")
                    + AppUtils.toDateKey(from)
                    + StringDecoder.decode("", "")
                    + AppUtils.toDateKey(to)
                    + StringDecoder.decode("", "")
                    + System.currentTimeMillis()
                    + StringDecoder.decode("", "");
        } else {
            return StringDecoder.decode("", "")
                    + AppUtils.toDateKey(currentEntry.date)
                    + StringDecoder.decode("", "")
                    + System.currentTimeMillis()
                    + StringDecoder.decode("", "");
        }
    }

    public static int scaledWidth(BackupFile item) {
        int width = item.offset;
        int height = item.index;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        String str = item.name;
        BitmapFactory.decodeFile(str, opt);
        int w2 = opt.outWidth;
        int h = opt.outHeight;
        int orient = readExifOrientation(str);
        // EXIF orientations 5-8 swap width and height
        boolean rotated = orient == 5 || orient == 6 || orient == 7 || orient == 8;

        if (rotated) {
            if (w2 != 0) {
                return height * h / w2;
            }
        } else {
            if (h != 0) {
                return height * w2 / h;
            }
        }
        return width;
    }
    public static void drawImageBlock(Context context, HashMap<String, Object> block, PageWriter pw, CancellationSignal cancelSig) {
        Rect rect = pw.content;

        JSONArray imgs;
        try {
            String js = (String) block.get(StringDecoder.decode("", ""));

            imgs = new JSONArray(js);
            // Each row: [image count, total width, max height]
            ArrayList<List<Integer>> rows = new ArrayList<>();

            int currentWidth = 0;
            int currentHeight = 0;
            int itemsInRow = 0;


            for (int i3 = 0; i3 < imgs.length(); i3++) {
                JSONObject imgObj = imgs.getJSONObject(i3);
                BackupFile bf2 = FrameHelper.createPhotoBean(context, imgObj, currentEntry);
                int borderOffset = 0;
                if (!Objects.equals(bf2.styleKey, "")) {
                    JSONObject style = new JSONObject(bf2.styleKey);
                    int p2 = style.getInt(StringDecoder.decode("", ""));
                    if (p2 == 2 || p2 == 4) {
                        borderOffset = (int) (bf2.offset * 0.15f);
                    }
                }


                int desiredWidth = scaledWidth(bf2);

                if (currentWidth == 0) {
                    currentHeight = Math.max(currentHeight, bf2.index + borderOffset);
                    currentWidth = desiredWidth;
                    itemsInRow++;
                } else {
                    int totalWidth = currentWidth + 10 + desiredWidth;
                    if (totalWidth < pageWidth - 48 * 2) {
                        currentWidth = totalWidth;
                        currentHeight = Math.max(currentHeight, bf2.index + borderOffset);
                        itemsInRow++;
                    } else {
                        List<Integer> rowData = new ArrayList<>();
                        rowData.add(itemsInRow);
                        rowData.add(currentWidth);
                        rowData.add(currentHeight);
                        rows.add(rowData);

                        currentWidth = desiredWidth;
                        currentHeight = bf2.index + borderOffset;
                        itemsInRow = 1;
                    }
                }
            }
            List<Integer> lastRow = new ArrayList<>();
            lastRow.add(itemsInRow);
            lastRow.add(currentWidth);
            lastRow.add(currentHeight);
            rows.add(lastRow);

            int imageIndex = 0;
            for (List<Integer> currentRow : rows) {
                if (pw.y + ((Integer) currentRow.get(2)) > rect.bottom) {
                    pw.finishPage();
                    pw.startPage(printAttributes, pw);
                }
                int rowWidth = (Integer) currentRow.get(1);
                int containerWidth = rect.width();
                int leftPadding = rect.left;
                boolean isRtl = LocaleHelper.isRtl(context);
                if (currentEntry.gravity != 1) {
                    int i7 = currentEntry.gravity;
                    if (i7 != 2 ? isRtl : !isRtl) {
                        leftPadding = (leftPadding + containerWidth) - rowWidth;
                    }
                } else {
                    leftPadding = ((containerWidth - rowWidth) / 2) + leftPadding;
                }
                int currentX = leftPadding;
                for (int i10 = 0; i10 < ((Integer) currentRow.get(0)).intValue() && imageIndex < imgs.length(); i10++) {
                    if (cancelSig != null && cancelSig.isCanceled()) {
                        throw new RuntimeException(StringDecoder.decode("", ""));
                    }
                    JSONObject imgObj2 = imgs.getJSONObject(imageIndex);
                    BackupFile bf3 = FrameHelper.createPhotoBean(context, imgObj2, currentEntry);

                    String pth2 = bf3.name;
                    int itemWidth = scaledWidth(bf3);
                    int itemHeight = bf3.index;
                    BitmapFactory.Options opts2 = new BitmapFactory.Options();
                    BitmapFactory.decodeFile(pth2, opts2);
                    int originalHeight = opts2.outHeight;
                    opts2.inJustDecodeBounds = false;
                    opts2.inPreferredConfig = Bitmap.Config.RGB_565;

                    if (itemHeight != 0) {
                        int divisor = originalHeight / itemHeight;
                        if (divisor > 20) {
                            opts2.inSampleSize = 4;
                        } else if (divisor > 10) {
                            opts2.inSampleSize = 2;
                        }
                    }
                    int orient2 = readExifOrientation(pth2);
                    Bitmap orig = rotateBitmap(pth2, opts2, orient2);
                    if (orig == null) {
                        currentX += itemWidth + 10;
                        imageIndex++;
                        continue;
                    }
                    Rect dst = new Rect(currentX, pw.y, currentX + itemWidth, pw.y + itemHeight);
                    JsonState style2 = bf3.getStyle();
                    if (itemWidth != bf3.offset) {
                        if (style2.order == 5 || style2.order == 6) {
                            pw.canvas.drawBitmap(orig, (Rect) null, dst, (Paint) null);
                        } else {
                            float rectRatio = (float) orig.getWidth() / orig.getHeight();
                            FrameRenderer.drawFrame(context, pw.canvas, orig, style2, dst, rectRatio, regularPaint);
                        }
                    } else {
                        float rectRatio2 = (float) orig.getWidth() / orig.getHeight();
                        FrameRenderer.drawFrame(context, pw.canvas, orig, style2, dst, rectRatio2, regularPaint);
                    }

                    currentX += itemWidth + 10;
                    imageIndex++;
                    if (!orig.isRecycled()) {
                        orig.recycle();
                    }
                }
                pw.y += ((Integer) currentRow.get(2)).intValue() + 10;
            }


        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    public static int readExifOrientation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int value = exif.getAttributeInt(StringDecoder.decode("", ""), 1);
            return value;
        } catch (Exception exc) {
            return 1;
        }
    }

    public static Bitmap rotateBitmap(String path, BitmapFactory.Options opts, int orientation) {
        Bitmap bmp = BitmapFactory.decodeFile(path, opts);
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 2:
                matrix.preScale(-1.0f, 1.0f);
                break;
            case 3:
                matrix.postRotate(180.0f);
                break;
            case 4:
                matrix.preScale(1.0f, -1.0f);
                break;
            case 5:
                matrix.postRotate(90.0f);
                matrix.preScale(-1.0f, 1.0f);
                break;
            case 6:
                matrix.postRotate(90.0f);
                break;
            case 7:
                matrix.postRotate(270.0f);
                matrix.preScale(-1.0f, 1.0f);
                break;
            case 8:
                matrix.postRotate(270.0f);
                break;
                default:
                    return bmp;
        }
        Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    private static StaticLayout createStaticLayout(CharSequence text,
                                                   int container) {
        Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
        StaticLayout layout = StaticLayout.Builder
                .obtain(text, 0, text.length(), regularPaint, container)
                .setAlignment(align)
                .setLineSpacing(0f, 1.2f)
                .setIncludePad(false)
                .build();
        return layout;
    }
}
