/*
 * Draws the qibla compass: a background scaled to the view, a fixed north mark at the top, and
 * then, rotated against the device heading, a compass dial and an arrow turned to the bearing of
 * Mecca. Compass sets azimuth and the current latitude and longitude from outside and calls
 * invalidate, and qibla_direction turns the stored coordinates into a bearing on every draw. All
 * three constructors load the same four bitmaps and create the same two matrices.
 */
package com.galtetix.koraankids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class Compass_View extends View {
    /**
     * Device heading in degrees, written by Compass on each sensor event.
     */
    public double azimuth;
    Bitmap compass_gps_qibla_arrow ;
    Bitmap nsweBitmap, application_background, north_mark_bitmap;
    /**
     * Reused on every draw; setRotate replaces any earlier rotation.
     */
    Matrix rotate_gps_qibla_arrow, rotateLeft;
    /**
     * Both start at 0 until Compass supplies a position.
     */
    public double current_latitude, current_longitude;
    /**
     * Target point of the bearing, in degrees of latitude and longitude.
     */
    final double mecca_latitude = 21.45, mecca_longitude = 39.75;
    Paint paint;

    public Compass_View(Context context) {
        super(context);
        paint = new Paint();
        compass_gps_qibla_arrow = BitmapFactory.decodeResource(getResources(), R.drawable.compass_gps_qibla_arrow_two_sided_arrow);
        nsweBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_magnetic_north_arrow);
        application_background = BitmapFactory.decodeResource(getResources(), R.drawable.quran);
        north_mark_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.north_mark);
        rotate_gps_qibla_arrow = new Matrix();
        rotateLeft= new Matrix();
    }

    public Compass_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        compass_gps_qibla_arrow = BitmapFactory.decodeResource(getResources(), R.drawable.compass_gps_qibla_arrow_two_sided_arrow);
        nsweBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_magnetic_north_arrow);
        application_background = BitmapFactory.decodeResource(getResources(), R.drawable.quran);
        north_mark_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.north_mark);
        rotate_gps_qibla_arrow = new Matrix();
        rotateLeft= new Matrix();
    }

    public Compass_View(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        compass_gps_qibla_arrow = BitmapFactory.decodeResource(getResources(), R.drawable.compass_gps_qibla_arrow_two_sided_arrow);
        nsweBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_magnetic_north_arrow);
        application_background = BitmapFactory.decodeResource(getResources(), R.drawable.quran);
        north_mark_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.north_mark);
        rotate_gps_qibla_arrow = new Matrix();
        rotateLeft= new Matrix();
    }

    /**
     * Initial great-circle bearing from the current position to the target, in degrees clockwise
     * from true north and between -180 and 180, computed as atan2 of sin(Δlon) over
     * cos(lat1)·tan(lat2) − sin(lat1)·cos(Δlon).
     */
    double qibla_direction() {
        double current_latitude_radians = Math.toRadians(current_latitude);
        double current_longitude_radians = Math.toRadians(current_longitude);
        double mecca_latitude_radians = Math.toRadians(mecca_latitude);
        double mecca_longitude_radians = Math.toRadians(mecca_longitude);
        double numerator = Math.sin(mecca_longitude_radians - current_longitude_radians);
        double denominator = Math.cos(current_latitude_radians) * Math.tan(mecca_latitude_radians) - Math.sin(current_latitude_radians) * Math.cos(mecca_longitude_radians - current_longitude_radians);
        // Example at latitude 0, longitude 39.75: the numerator is sin 0 = 0 and the denominator
        // is tan 21.45° ≈ 0.39, so atan2 gives 0, due north; at 0,0 it gives atan2(0.64, 0.39) ≈
        // 58.4°.
        double degrees = Math.atan2(numerator, denominator);
        Log.d("rad degrees", "" + degrees);
        degrees=Math.toDegrees(degrees);
        Log.d("my degrees", "" + degrees);
        return degrees;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The scaled copy replaces the field, so each draw rescales the previous result to the
        // current view size.
        application_background = Bitmap.createScaledBitmap(application_background, getWidth(), getHeight(), true);
        canvas.drawBitmap(application_background, 0, 0, paint);
        // Drawn before the canvas rotation, so the north mark stays centred at the top, 50 pixels
        // down, whatever the heading.
        canvas.drawBitmap(north_mark_bitmap, (getWidth()-north_mark_bitmap.getWidth())/2, 50, paint);
        try {
            float degrees= (float) qibla_direction();
            // The arrow bitmap is turned by the qibla bearing relative to the dial's north.
            rotate_gps_qibla_arrow.setRotate(degrees);
            // Rotating the canvas by minus the heading around its centre turns the dial and arrow
            // against the device's turn; for example, at azimuth 90 both are turned 90°
            // anticlockwise.
            canvas.rotate((float) (-azimuth), getWidth() / 2, getHeight() / 2);
            // For angles that are not multiples of 90° the rotated copy has larger bounds than the
            // source, which is why it is centred using its own width and height.
            Bitmap compass_gps_qibla_arrow_after_rotation= Bitmap.createBitmap(compass_gps_qibla_arrow, 0, 0, compass_gps_qibla_arrow.getWidth(), compass_gps_qibla_arrow.getHeight(), rotate_gps_qibla_arrow, true);
            canvas.drawBitmap(
                    nsweBitmap, getWidth() / 2 - nsweBitmap.getWidth() / 2,
                    getHeight() / 2 - nsweBitmap.getHeight() / 2, paint);
            canvas.drawBitmap(compass_gps_qibla_arrow_after_rotation, getWidth() / 2 - compass_gps_qibla_arrow_after_rotation.getWidth() / 2, getHeight() / 2 - compass_gps_qibla_arrow_after_rotation.getHeight() / 2, paint);
            Log.d("inside ondraw",current_longitude+","+current_latitude);
            Log.d("degrees", ""+degrees);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
