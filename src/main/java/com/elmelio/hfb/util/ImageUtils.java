/*
 * Renders views into bitmaps, writes them to image files, and encodes or decodes QR codes with
 * ZXing. ScrollView captures size the bitmap to the summed height of the children, fill it white,
 * then draw the view once. WebView captures size the bitmap to the content height times the zoom
 * scale and draw it in viewport-high slices, working from the bottom up. Results go either to
 * saveBitmapToFile as PNG, which reports success, or to saveBitmapToGallery as JPEG, which reports
 * nothing. Both savers then broadcast a media-scanner intent so gallery apps pick up the file.
 */
package com.elmelio.hfb.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jess.arms.integration.AppManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 帮助类:处理图片生成
 */
public class ImageUtils {

  /**
   * The height includes content scrolled out of sight. Bitmap.createBitmap needs a positive width
   * and height, so a view with no children or no layout fails here.
   */
  public static Bitmap captureScrollView(ScrollView scrollView) {
    int height = 0;
    for (int i = 0; i < scrollView.getChildCount(); i++) {
      height += scrollView.getChildAt(i).getHeight();
    }
    // 创建一个和ScrollView一样大小的位图
    Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // The white fill comes first so transparent parts of the view come out white rather than
    // transparent in the ARGB bitmap.
    canvas.drawColor(Color.parseColor("#FFFFFF"));
    // 绘制图像
    scrollView.draw(canvas);
    return bitmap;
  }

  public static boolean saveScrollViewAsImage(ScrollView scrollView, String filename) {
    // 获取ScrollView内容的高度
    int height = 0;
    for (int i = 0; i < scrollView.getChildCount(); i++) {
      height += scrollView.getChildAt(i).getHeight();
    }
    Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.parseColor("#FFFFFF"));
    scrollView.draw(canvas);
    // Returns true only when saveBitmapToFile wrote the PNG without an IOException.
    return saveBitmapToFile(bitmap, filename);
  }
  public static boolean saveWebViewAsImage(WebView webView, String filename) {
    // 获取WebView内容的高度
    int webViewHeight = (int) (webView.getContentHeight() * webView.getScale());
    int webViewWidth = webView.getWidth();
    int h = webView.getHeight();
    Bitmap bitmap = Bitmap.createBitmap(webViewWidth, webViewHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // Each pass steps up one viewport height h and clamps at 0. For H=2500 and h=1000, slices
    // start at 1500, 500 and then 0, giving three draws.
    while (webViewHeight > 0) {
      if (webViewHeight < h) {
        webViewHeight = 0;
      } else {
        webViewHeight -= h;
      }

      // save/restore keeps each slice's clip from narrowing the clip of the next slice.
      canvas.save();
      canvas.clipRect(0, webViewHeight, webViewWidth, webViewHeight + h);
      webView.scrollTo(0, webViewHeight);
      webView.draw(canvas);
      canvas.restore();
    }
    return saveBitmapToFile(bitmap, filename);
  }

  /**
   * 图片保存到文件
   */
  public static boolean saveBitmapToFile(Bitmap bitmap, String filename) {
    // The filename is appended as given, and the content is always PNG whatever its extension.
    String filePath = FileUtils.getImageTempDirectory() + filename;
    File file = new File(filePath);
    try {
      // An existing file is not deleted; FileOutputStream truncates and overwrites it.
      if (!file.exists()) {
        file.createNewFile();
      }
      FileOutputStream out = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.flush();
      out.close();
      // The scan broadcast uses the application from AppManager, so no Context parameter is
      // needed.
      AppManager.getAppManager().getApplication()
          .sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
      return true;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * WebView内容保存相册
   */
  public static void saveWebViewToGallery(Context context, WebView webView, String name) {
    // Uses the same bottom-up slicing as saveWebViewAsImage, but saves through
    // saveBitmapToGallery, so errors give no return value.
    int H = (int) (webView.getContentHeight() * webView.getScale());
    int W = webView.getWidth();
    int h = webView.getHeight();
    Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    while (H > 0) {
      if (H < h) {
        H = 0;
      } else {
        H -= h;
      }

      canvas.save();
      canvas.clipRect(0, H, W, H + h);
      webView.scrollTo(0, H);
      webView.draw(canvas);
      canvas.restore();
    }
    saveBitmapToGallery(bitmap, context, name);
  }

  public static void saveScrollViewToGallery(Context context, ScrollView scrollView, String name) {
    // A null view returns without saving anything.
    if (null == scrollView) {
      return;
    }
    // 获取ScrollView内容的高度
    int height = 0;
    for (int i = 0; i < scrollView.getChildCount(); i++) {
      height += scrollView.getChildAt(i).getHeight();
    }
    Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.parseColor("#FFFFFF"));
    scrollView.draw(canvas);
    saveBitmapToGallery(bitmap, context, name);
  }

  public static void saveImageViewToGallery(Context context, ImageView imageView, String name) {
    // Captures only the view's current on-screen size, so the view must already be laid out with a
    // non-zero size.
    Bitmap bitmap =
        Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
    imageView.draw(new Canvas(bitmap));
    saveBitmapToGallery(bitmap, context, name);
  }

  public static void saveBitmapToGallery(Bitmap bitmap, Context context, String name) {
    // ".jpg" is appended to the name, and quality 50 trades detail for file size. The context
    // serves only to send the scan broadcast.
    File file = new File(FileUtils.getImageTempDirectory(), name + ".jpg");
    try {
      if (!file.exists()) {
        file.createNewFile();
      }
      FileOutputStream out = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
      out.flush();
      out.close();
      Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
      context.sendBroadcast(intent);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public static Bitmap createQrCode(String url, int width, int height, Bitmap logo) {
    try {
      // ZXing's QRCodeWriter rejects empty contents, so a null or empty url is encoded as a single
      // space.
      url = TextUtils.isEmpty(url) ? " " : url;
      Map<EncodeHintType, Object> hints = new HashMap<>();
      hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
      // Level Q recovers roughly a quarter of damaged codewords, which leaves room for a logo
      // covering the centre. MARGIN 0 drops the quiet zone so the code fills the requested size.
      hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
      hints.put(EncodeHintType.MARGIN, 0);

      com.google.zxing.common.BitMatrix bitMatrix =
          new com.google.zxing.qrcode.QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
      // Row-major layout: pixel (x, y) sits at y*width+x. With width 200, pixel (3, 2) is index
      // 403.
      int[] colors = new int[width * height];
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          if (bitMatrix.get(x, y))
            colors[y * width + x] = Color.BLACK;
          else
            colors[y * width + x] = Color.WHITE;
        }
      }
      Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      qrBitmap.setPixels(colors, 0, width, 0, 0, width, height);
      if (logo != null) {
        qrBitmap = overlayLogo(qrBitmap, logo);
      }
      return qrBitmap;
    } catch (WriterException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Returns null for a null or zero-size QR bitmap, and the QR bitmap unchanged for a null or
   * zero-size logo.
   */
  private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logo) {
    if (qrBitmap == null) {
      return null;
    }
    if (logo == null) {
      return qrBitmap;
    }
    int qrWidth = qrBitmap.getWidth();
    int qrHeight = qrBitmap.getHeight();
    int logoWidth = logo.getWidth();
    int logoHeight = logo.getHeight();
    if (qrWidth == 0 || qrHeight == 0) {
      return null;
    }
    if (logoWidth == 0 || logoHeight == 0) {
      return qrBitmap;
    }
    //logo大小为二维码5分之1
    float scaleFactor = qrWidth * 1.0f / 5 / logoWidth;
    Bitmap result = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
    try {
      Canvas canvas = new Canvas(result);
      canvas.drawBitmap(qrBitmap, 0, 0, null);
      // The logo is placed centred in unscaled coordinates, and the canvas is scaled about the
      // centre. With QR 500 and logo 200 at 0.5, the logo's edges 150 and 350 map to 200 and 300.
      canvas.scale(scaleFactor, scaleFactor, qrWidth / 2, qrHeight / 2);
      canvas.drawBitmap(logo, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);
      canvas.save();
      canvas.restore();
    } catch (Exception e) {
      result = null;
      e.getStackTrace();
    }
    return result;
  }

  public static String decodeQrCode(String path){
    Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
    hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    // TRY_HARDER makes the reader spend more time searching the image for a code.
    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    try {
      BitmapLuminanceSource luminanceSource = new BitmapLuminanceSource(path);
      com.google.zxing.BinaryBitmap bitmap =
          new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(luminanceSource));
      String text = new com.google.zxing.qrcode.QRCodeReader().decode(bitmap, hints).getText();
      return text;
    } catch (Exception e){
      e.printStackTrace();
    }
    return "";
  }
}
