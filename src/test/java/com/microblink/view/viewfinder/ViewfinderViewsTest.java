/*
 * Draws viewfinder views into bitmaps and checks single pixels: the rectangle viewfinder dims
 * outside its scan rect and draws hooks, the quadrilateral mask dims outside its quad, and the
 * quad manager resizes its quad when the orientation changes. The draw helper measures and lays
 * out a view at an exact size before drawing, since a view that was never laid out has zero size
 * and paints nothing.
 */
package com.microblink.view.viewfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.geometry.Point;
import com.microblink.geometry.Quadrilateral;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.secured.QuadrilateralMaskOverlay;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.viewfinder.quadview.OrientationAwareQuadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewfinderViewsTest {
    /**
     * setup() takes the activity through create, start and resume before the views are built on
     * it.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    @Test
    public void rectangleViewfinderDimsAroundAClearRectWithHooks() {
        RectangleViewfinder viewfinder = new RectangleViewfinder(host);
        viewfinder.setScanRect(new Rect(50, 50, 150, 150));
        viewfinder.setHookColor(Color.RED);
        Bitmap picture = draw(viewfinder, 200, 200);
        // (10,10) lies outside the scan rect, which spans 50 to 150, so it gets the dim layer of
        // alpha 0x99; (100,100) is the rect's centre and stays fully clear.
        assertEquals(0x99, Color.alpha(picture.getPixel(10, 10)));
        assertEquals(0, Color.alpha(picture.getPixel(100, 100)));
        // A point 10 px right of the top-left corner and 1 px below the top edge, so it falls on
        // the top-left hook.
        assertEquals(Color.RED, picture.getPixel(60, 51));
    }

    @Test
    public void maskDimsOutsideTheQuad() {
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Corners as the camera sees them, which is the screen mirrored.
        new QuadrilateralMaskOverlay().drawMask(new Quadrilateral(new Point(80, 20), new Point(20, 20),
                new Point(80, 80), new Point(20, 80)), new Canvas(picture));
        // (5,50) is left of the quad, which spans 20 to 80 on both axes, so it is dimmed; (50,50)
        // is inside and stays clear.
        assertTrue(Color.alpha(picture.getPixel(5, 50)) > 0);
        assertEquals(0, Color.alpha(picture.getPixel(50, 50)));
    }

    @Test
    public void quadFollowsTheOrientation() {
        RecognizerRunnerView camera = new RecognizerRunnerView(host, null);
        camera.setRecognizerBundle(new RecognizerBundle());
        // Going by the checks below, the second number is the quad width used in landscape and the
        // third the one used in portrait.
        OrientationAwareQuadManager quads = new OrientationAwareQuadManager(1.0, 0.5, 0.9, camera);
        quads.onOrientationChange(Orientation.ORIENTATION_LANDSCAPE_LEFT);
        assertEquals(0.5, quads.movableQuadView.getQuadWidth(), 0.0);
        quads.onOrientationChange(Orientation.ORIENTATION_PORTRAIT);
        assertEquals(0.9, quads.movableQuadView.getQuadWidth(), 0.0);
    }
}
