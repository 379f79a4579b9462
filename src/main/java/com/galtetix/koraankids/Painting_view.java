package com.galtetix.koraankids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;

/**
 * Board of the colouring screen. It draws canvasBitmap scaled to fit the view and, on a touch,
 * fills the touched region of like colour with replacement_color. PaintingStarted is true while a
 * fill runs.
 */
public class Painting_view extends View {
	public Bitmap canvasBitmap;
	public int current_bitmap_index;
	public boolean PaintingStarted = false;
	public int replacement_color = Color.RED;
	private final Rect destination = new Rect();

	public Painting_view(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (canvasBitmap == null)
			return;
		fit();
		canvas.drawBitmap(canvasBitmap, null, destination, null);
	}

	/** Sets destination to canvasBitmap scaled to fit the view, from its top left corner. */
	private void fit() {
		float scale = Math.min((float) getWidth() / canvasBitmap.getWidth(), (float) getHeight() / canvasBitmap.getHeight());
		destination.set(0, 0, Math.round(canvasBitmap.getWidth() * scale), Math.round(canvasBitmap.getHeight() * scale));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN || canvasBitmap == null)
			return true;
		fit();
		if (destination.isEmpty())
			return true;
		int x = (int) (event.getX() * canvasBitmap.getWidth() / destination.width());
		int y = (int) (event.getY() * canvasBitmap.getHeight() / destination.height());
		if (x < 0 || y < 0 || x >= canvasBitmap.getWidth() || y >= canvasBitmap.getHeight())
			return true;
		PaintingStarted = true;
		if (!canvasBitmap.isMutable())
			canvasBitmap = canvasBitmap.copy(Bitmap.Config.ARGB_8888, true);
		flood_fill(canvasBitmap, x, y, replacement_color);
		PaintingStarted = false;
		invalidate();
		return true;
	}

	/** Replaces the colour at (x, y) with replacement in every pixel of like colour joined to it. */
	static void flood_fill(Bitmap bitmap, int x, int y, int replacement) {
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		int target = pixels[y * width + x];
		if (target == replacement)
			return;
		ArrayDeque<Integer> queue = new ArrayDeque<Integer>();
		queue.add(y * width + x);
		pixels[y * width + x] = replacement;
		while (!queue.isEmpty()) {
			int p = queue.poll(), px = p % width, py = p / width;
			int[] neighbours = { px > 0 ? p - 1 : -1, px < width - 1 ? p + 1 : -1, py > 0 ? p - width : -1, py < height - 1 ? p + width : -1 };
			for (int n : neighbours)
				if (n >= 0 && pixels[n] == target) {
					pixels[n] = replacement;
					queue.add(n);
				}
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	}
}
