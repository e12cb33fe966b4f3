package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.Bundle;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import java.io.InputStream;

/** Stand-in for the lib_zxing camera scanner: decodes a picture chosen with ACTION_GET_CONTENT (zxing). */
public class CaptureActivity extends Activity {

	public static final String RESULT_STRING = "result_string";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String text = null;
		if (resultCode == RESULT_OK && data != null) {
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				int width = bitmap.getWidth(), height = bitmap.getHeight();
				int[] pixels = new int[width * height];
				bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
				text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
						new RGBLuminanceSource(width, height, pixels)))).getText();
			} catch (Exception e) {
				text = null;
			}
		}
		setResult(text == null ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra(RESULT_STRING, text));
		finish();
	}
}
