/*
 * Draws a fixed ten-letter wordmark onto an Android Canvas, stretched to fill a rectangle the
 * caller gives. drawLogo allocates its Paint, Path and Matrix objects on the first call and keeps
 * them in fields, so each later call resets and rebuilds the same objects. Every letter outline is
 * written in a 2168 by 226 design space, which one translate and one scale map onto the target
 * rectangle before any path is traced. All glyphs are filled with one paint copied from a black
 * template paint. Each glyph is drawn inside its own save and restore, and all of them sit inside
 * one outer save and restore.
 */
package com.microblink.secured;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

/**
 * The class has no constructor logic; all of its state is created by drawLogo, so a new instance
 * holds only empty field slots until its first draw.
 */
public class LogoRenderer {

    /**
     * Several letters share this path: an open ring, a bowl with a hole and a leg, a closed ring
     * with a hole, and a shape with two holes, all filled together under the even-odd rule.
     */
    private Path ringGlyphPath;
    /**
     * The paint for every glyph fill; each call rebuilds it from textPaint and then gives it the
     * fill color.
     */
    private Paint fillPaint;
    /**
     * A template paint, set up on each call and only copied into fillPaint; nothing is drawn with
     * it directly.
     */
    private Paint textPaint;
    private Path nGlyphPath;
    private Path barGlyphPath;
    private Path secondGlyphPath;
    private Path firstGlyphPath;
    private Path kGlyphPath;
    private Path flagGlyphPath;
    /**
     * False until the first drawLogo call, which allocates every reusable object; later calls skip
     * that block and only reset what it created.
     */
    private boolean initialized;
    private Typeface typeface;
    private Matrix transformMatrix;
    private Matrix nGlyphMatrix;
    private Matrix lastGlyphMatrix;
    private Matrix barGlyphMatrix;
    private Matrix secondGlyphMatrix;
    private Matrix firstGlyphMatrix;
    private Matrix finalMatrix;
    /**
     * A copy of the canvas's full transform, taken on each call after the translate and scale; it
     * is the only matrix field not created in the first-call block.
     */
    private Matrix canvasMatrix;
    private Matrix flagGlyphMatrix;
    private Matrix ringGlyphMatrix;
    /**
     * Static, so every instance shares it, and every mapPoints call rewrites it in place; its
     * eight floats are read as four x,y pairs.
     */
    private static final float[] zeroPoints = new float[] { 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * Fits the logo into the rectangle whose top-left corner is (defaultX, defaultY) and whose
     * size is defaultWidth by defaultHeight, in the canvas's current units. Every save here has a
     * matching restore, so the canvas's save stack ends as it began. Width and height are not
     * checked: zero collapses the drawing to nothing, and a negative value mirrors it about the
     * rectangle's origin.
     */
    public void drawLogo(final Canvas canvas, final int defaultX, final int defaultY, final int defaultWidth, final int defaultHeight) {
        // First call only. Everything made here is reset before use further down, so no state from
        // an earlier drawing carries into the next one.
        if(initialized == false) {
            initialized = true;
            textPaint = new Paint();
            typeface = Typeface.create(Typeface.SANS_SERIF, 0);
            transformMatrix = new Matrix();
            fillPaint = new Paint();
            firstGlyphPath = new Path();
            firstGlyphMatrix = new Matrix();
            secondGlyphPath = new Path();
            secondGlyphMatrix = new Matrix();
            ringGlyphPath = new Path();
            ringGlyphMatrix = new Matrix();
            flagGlyphPath = new Path();
            flagGlyphMatrix = new Matrix();
            barGlyphPath = new Path();
            barGlyphMatrix = new Matrix();
            nGlyphPath = new Path();
            nGlyphMatrix = new Matrix();
            kGlyphPath = new Path();
            lastGlyphMatrix = new Matrix();
            finalMatrix = new Matrix();
        }

        // Outer save, paired with the last restore, so the translate and scale below do not affect
        // the caller's later drawing.
        canvas.save();
        // Translating before scaling keeps the offset in the caller's units; in the reverse order
        // the offset would be scaled too.
        canvas.translate(defaultX, defaultY);
        // Maps the 2168 by 226 design space onto the target box, with float literals forcing float
        // division. Example: a 1084 by 113 box gives 0.5 on both axes, so the M corner at design
        // point (224, 220) lands at (defaultX + 112, defaultY + 110). Unequal ratios stretch the
        // letters.
        canvas.scale(defaultWidth/2168.0f, defaultHeight/226.0f);

// define an initial paint and configure it
        textPaint.reset();
        // Of the settings that follow, only style, flags and color matter to the fills; drawPath
        // ignores the text size, typeface and text decoration settings.
        textPaint.setFlags(0x181);
        textPaint.setStyle(android.graphics.Paint.Style.FILL);
        textPaint.setTypeface(android.graphics.Typeface.DEFAULT);
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(16);
        // Replaces the default typeface set just above with the cached sans-serif one.
        textPaint.setTypeface(typeface);
        textPaint.setStrikeThruText(false);
        textPaint.setUnderlineText(false);
        transformMatrix.reset();
        canvas.concat(transformMatrix);
        // Taken after the translate and scale, so it holds the full mapping from design units to
        // device; the per-glyph matrix steps read this copy, not the live canvas.
        canvasMatrix = canvas.getMatrix();

        fillPaint.reset();
        // Copies every attribute of textPaint, fill style and flags included, so the two paints
        // differ only in color after the next line.
        fillPaint.set(textPaint);
        // An opaque ARGB color (alpha byte FF) used for every letter, replacing the template's
        // black.
        fillPaint.setColor(0xFF49B0E3);
        // Per-glyph save; the glyph's restore follows its draw, so canvas changes made in one
        // glyph's step stay inside that step.
        canvas.save();

// path for character M

        firstGlyphPath.reset();
        // M is one closed polygon spanning x 0 to 224 and y 5 to 220 in design units; it starts at
        // the top of the right stem, drops to the middle vertex near y 168 and returns along the
        // baseline.
        firstGlyphPath.moveTo(180.593f, 5f);
        firstGlyphPath.lineTo(112.9f, 167.77101f);
        firstGlyphPath.lineTo(111.69701f, 167.77101f);
        firstGlyphPath.lineTo(43.407f, 5f);
        firstGlyphPath.lineTo(0f, 5f);
        firstGlyphPath.lineTo(0f, 220f);
        firstGlyphPath.lineTo(29.14f, 220f);
        firstGlyphPath.lineTo(29.14f, 43.264004f);
        firstGlyphPath.lineTo(29.746002f, 43.264004f);
        firstGlyphPath.lineTo(102.284004f, 220f);
        firstGlyphPath.lineTo(121.70801f, 220f);
        firstGlyphPath.lineTo(194.246f, 43.264004f);
        firstGlyphPath.lineTo(194.852f, 43.264004f);
        firstGlyphPath.lineTo(194.852f, 220f);
        firstGlyphPath.lineTo(224f, 220f);
        firstGlyphPath.lineTo(224f, 5f);
        firstGlyphPath.close();
        // This contour does not overlap itself, so winding and even-odd fill it the same way.
        firstGlyphPath.setFillType(android.graphics.Path.FillType.WINDING);
        firstGlyphMatrix.reset();
        // invert returns false and leaves its argument unchanged when canvasMatrix is singular,
        // for example after a zero width; the reset just above then keeps it at identity.
        canvasMatrix.invert(firstGlyphMatrix);
        firstGlyphMatrix.preConcat(canvasMatrix);
        firstGlyphMatrix.mapPoints(zeroPoints, 0, zeroPoints, 0, 4);
        // The path is given in design units; the canvas scale set earlier converts it to the
        // caller's rectangle.
        canvas.drawPath(firstGlyphPath, fillPaint);
        canvas.restore();

        canvas.save();

// path for character I

        secondGlyphPath.reset();
        secondGlyphPath.moveTo(314f, 220f);
        secondGlyphPath.lineTo(343f, 220f);
        secondGlyphPath.lineTo(343f, 5f);
        secondGlyphPath.lineTo(314f, 5f);
        secondGlyphPath.close();
        secondGlyphPath.setFillType(android.graphics.Path.FillType.WINDING);
        secondGlyphMatrix.reset();
        canvasMatrix.invert(secondGlyphMatrix);
        secondGlyphMatrix.preConcat(canvasMatrix);
        secondGlyphMatrix.mapPoints(zeroPoints, 0, zeroPoints, 0, 4);
        canvas.drawPath(secondGlyphPath, fillPaint);
        canvas.restore();

        canvas.save();

// path for characters C, R, O and B

        ringGlyphPath.reset();
        // C is one closed contour. It follows the inner edge from the upper tip round to the lower
        // tip, crosses that tip outward to (607.6, 188.4), returns along the outer edge and closes
        // across the upper tip; the opening on the right is just the space between the two tips.
        ringGlyphPath.moveTo(578.7913f, 52.066483f);
        ringGlyphPath.cubicTo(572.71643f, 44.17474f, 565.0203f, 38.10039f, 555.71967f, 33.85162f);
        ringGlyphPath.cubicTo(546.41077f, 29.602848f, 536.7907f, 27.482557f, 526.876f, 27.482557f);
        ringGlyphPath.cubicTo(514.73425f, 27.482557f, 503.75513f, 29.750206f, 493.93863f, 34.310062f);
        ringGlyphPath.cubicTo(484.1221f, 38.861732f, 475.722f, 45.08344f, 468.74646f, 52.975178f);
        ringGlyphPath.cubicTo(461.75452f, 60.86692f, 456.34274f, 70.12581f, 452.49475f, 80.75182f);
        ringGlyphPath.cubicTo(448.64676f, 91.37784f, 446.73096f, 102.75701f, 446.73096f, 114.90571f);
        ringGlyphPath.cubicTo(446.73096f, 126.24395f, 448.5567f, 136.96002f, 452.2f, 147.07028f);
        ringGlyphPath.cubicTo(455.83517f, 157.20512f, 461.09955f, 166.1038f, 467.98505f, 173.79088f);
        ringGlyphPath.cubicTo(474.86234f, 181.48616f, 483.26245f, 187.55232f, 493.1772f, 192.00574f);
        ringGlyphPath.cubicTo(503.09198f, 196.45918f, 514.3249f, 198.67772f, 526.876f, 198.67772f);
        ringGlyphPath.cubicTo(539.22235f, 198.67772f, 550.0459f, 196.15627f, 559.3629f, 191.08887f);
        ringGlyphPath.cubicTo(568.6719f, 186.03783f, 576.5644f, 178.94835f, 583.0405f, 169.845f);
        ringGlyphPath.lineTo(607.62683f, 188.3546f);
        ringGlyphPath.cubicTo(606.00574f, 190.5895f, 603.18115f, 193.78221f, 599.1284f, 197.91637f);
        ringGlyphPath.cubicTo(595.07574f, 202.0669f, 589.7213f, 206.21742f, 583.0405f, 210.36797f);
        ringGlyphPath.cubicTo(576.35974f, 214.5185f, 568.3198f, 218.16147f, 558.9045f, 221.29688f);
        ringGlyphPath.cubicTo(549.4973f, 224.43228f, 538.61646f, 225.99591f, 526.2701f, 225.99591f);
        ringGlyphPath.cubicTo(509.27335f, 225.99591f, 493.93863f, 222.76225f, 480.2823f, 216.28677f);
        ringGlyphPath.cubicTo(466.61774f, 209.81947f, 454.9755f, 201.30556f, 445.36368f, 190.78596f);
        ringGlyphPath.cubicTo(435.7518f, 180.26637f, 428.41605f, 168.37964f, 423.35632f, 155.11758f);
        ringGlyphPath.cubicTo(418.2966f, 141.87189f, 415.76675f, 128.46248f, 415.76675f, 114.90571f);
        ringGlyphPath.cubicTo(415.76675f, 98.30358f, 418.50128f, 82.97854f, 423.96216f, 68.91421f);
        ringGlyphPath.cubicTo(429.43127f, 54.849876f, 437.0618f, 42.70118f, 446.8865f, 32.48448f);
        ringGlyphPath.cubicTo(456.69482f, 22.267786f, 468.48444f, 14.326923f, 482.24722f, 8.65371f);
        ringGlyphPath.cubicTo(496.01822f, 2.99687f, 511.18918f, 0.15617f, 527.7929f, 0.15617f);
        ringGlyphPath.cubicTo(541.94867f, 0.15617f, 555.867f, 2.890446f, 569.5315f, 8.350811f);
        ringGlyphPath.cubicTo(583.1879f, 13.819364f, 594.37164f, 22.218668f, 603.0829f, 33.54872f);
        ringGlyphPath.lineTo(578.7913f, 52.066483f);
        ringGlyphPath.close();
        // R counter: a D-shaped contour from x 704.9 to 789.3 that lies inside the outer R contour
        // below; under even-odd the overlap stays unfilled, which opens the bowl.
        ringGlyphPath.moveTo(704.8865f, 100.32973f);
        ringGlyphPath.lineTo(743.1373f, 100.32973f);
        ringGlyphPath.cubicTo(748.80286f, 100.32973f, 754.4194f, 99.871284f, 759.9867f, 98.96259f);
        ringGlyphPath.cubicTo(765.5541f, 98.053894f, 770.5155f, 96.38386f, 774.863f, 93.96067f);
        ringGlyphPath.cubicTo(779.2104f, 91.52929f, 782.7063f, 88.03367f, 785.3345f, 83.482f);
        ringGlyphPath.cubicTo(787.9626f, 78.930336f, 789.2889f, 73.01153f, 789.2889f, 65.72558f);
        ringGlyphPath.cubicTo(789.2889f, 58.439636f, 787.9626f, 52.52083f, 785.3345f, 47.969162f);
        ringGlyphPath.cubicTo(782.7063f, 43.417492f, 779.2104f, 39.921875f, 774.863f, 37.4905f);
        ringGlyphPath.cubicTo(770.5155f, 35.06731f, 765.5541f, 33.39727f, 759.9867f, 32.488575f);
        ringGlyphPath.cubicTo(754.4194f, 31.579878f, 748.80286f, 31.121437f, 743.1373f, 31.121437f);
        ringGlyphPath.lineTo(704.8865f, 31.121437f);
        ringGlyphPath.lineTo(704.8865f, 100.32973f);
        ringGlyphPath.close();
        // R outer contour: a stem from x 675.7 to 704.9, the curved bowl, and a diagonal leg that
        // reaches x 828.4 at the baseline; the leg meets the stem at y 125.8, just below the
        // counter.
        ringGlyphPath.moveTo(675.73987f, 5.628815f);
        ringGlyphPath.lineTo(751.341f, 5.628815f);
        ringGlyphPath.cubicTo(765.0955f, 5.628815f, 776.4267f, 7.495327f, 785.3345f, 11.236537f);
        ringGlyphPath.cubicTo(794.2422f, 14.985933f, 801.275f, 19.734077f, 806.43304f, 25.497343f);
        ringGlyphPath.cubicTo(811.591f, 31.268793f, 815.19336f, 37.752464f, 817.21564f, 44.931988f);
        ringGlyphPath.cubicTo(819.2379f, 52.111507f, 820.2449f, 59.045433f, 820.2449f, 65.72558f);
        ringGlyphPath.cubicTo(820.2449f, 72.6022f, 819.03314f, 79.23324f, 816.60974f, 85.602295f);
        ringGlyphPath.cubicTo(814.1781f, 91.979546f, 810.69037f, 97.751f, 806.13007f, 102.90846f);
        ringGlyphPath.cubicTo(801.578f, 108.065926f, 796.0106f, 112.42931f, 789.4363f, 115.96586f);
        ringGlyphPath.cubicTo(782.8537f, 119.51059f, 775.51794f, 121.68f, 767.42896f, 122.49046f);
        ringGlyphPath.lineTo(828.4485f, 220.53963f);
        ringGlyphPath.lineTo(792.02344f, 220.53963f);
        ringGlyphPath.lineTo(737.3735f, 125.830536f);
        ringGlyphPath.lineTo(704.8865f, 125.830536f);
        ringGlyphPath.lineTo(704.8865f, 220.53963f);
        ringGlyphPath.lineTo(675.73987f, 220.53963f);
        ringGlyphPath.lineTo(675.73987f, 5.628815f);
        ringGlyphPath.close();
        // O inner contour, 911.7 to 1073.8 across. It has no close call; the next moveTo starts a
        // new contour, and the fill closes it exactly, since it ends where it began at (992.79,
        // 198.68).
        ringGlyphPath.moveTo(992.79205f, 198.67934f);
        ringGlyphPath.cubicTo(1005.1384f, 198.67934f, 1016.26495f, 196.4035f, 1026.1879f, 191.85184f);
        ringGlyphPath.cubicTo(1036.1027f, 187.29198f, 1044.6011f, 181.1767f, 1051.683f, 173.48961f);
        ringGlyphPath.cubicTo(1058.7731f, 165.79436f, 1064.2422f, 156.74013f, 1068.082f, 146.31879f);
        ringGlyphPath.cubicTo(1071.9219f, 135.89743f, 1073.846f, 124.821144f, 1073.846f, 113.081764f);
        ringGlyphPath.cubicTo(1073.846f, 101.34239f, 1071.9219f, 90.26612f, 1068.082f, 79.83658f);
        ringGlyphPath.cubicTo(1064.2422f, 69.42341f, 1058.7731f, 60.361f, 1051.683f, 52.673916f);
        ringGlyphPath.cubicTo(1044.6011f, 44.986835f, 1036.1027f, 38.863365f, 1026.1879f, 34.3117f);
        ringGlyphPath.cubicTo(1016.26495f, 29.751844f, 1005.1384f, 27.484196f, 992.79205f, 27.484196f);
        ringGlyphPath.cubicTo(980.4457f, 27.484196f, 969.31104f, 29.751844f, 959.4045f, 34.3117f);
        ringGlyphPath.cubicTo(949.4815f, 38.863365f, 940.98315f, 44.986835f, 933.9012f, 52.673916f);
        ringGlyphPath.cubicTo(926.81104f, 60.361f, 921.3501f, 69.42341f, 917.51025f, 79.83658f);
        ringGlyphPath.cubicTo(913.6623f, 90.26612f, 911.74646f, 101.34239f, 911.74646f, 113.081764f);
        ringGlyphPath.cubicTo(911.74646f, 124.821144f, 913.6623f, 135.89743f, 917.51025f, 146.31879f);
        ringGlyphPath.cubicTo(921.3501f, 156.74013f, 926.81104f, 165.79436f, 933.9012f, 173.48961f);
        ringGlyphPath.cubicTo(940.98315f, 181.1767f, 949.4815f, 187.29198f, 959.4045f, 191.85184f);
        ringGlyphPath.cubicTo(969.31104f, 196.4035f, 980.4457f, 198.67934f, 992.79205f, 198.67934f);
        // O outer contour, 880.8 to 1104.8 across. Even-odd example: the centre (992, 113) is
        // inside both O contours, so a ray from it crosses two edges, an even count, and it stays
        // unfilled; (895, 113) is inside only the outer one, so it is filled.
        ringGlyphPath.moveTo(992.79205f, 225.99753f);
        ringGlyphPath.cubicTo(976.4012f, 225.99753f, 961.32025f, 223.1159f, 947.5657f, 217.34447f);
        ringGlyphPath.cubicTo(933.79474f, 211.58119f, 922.00507f, 203.64034f, 912.18854f, 193.52187f);
        ringGlyphPath.cubicTo(902.3721f, 183.40343f, 894.69244f, 171.46758f, 889.12506f, 157.69795f);
        ringGlyphPath.cubicTo(883.54956f, 143.93651f, 880.77405f, 129.06992f, 880.77405f, 113.081764f);
        ringGlyphPath.cubicTo(880.77405f, 97.101814f, 883.54956f, 82.218834f, 889.12506f, 68.457405f);
        ringGlyphPath.cubicTo(894.69244f, 54.695976f, 902.3721f, 42.76012f, 912.18854f, 32.641663f);
        ringGlyphPath.cubicTo(922.00507f, 22.523203f, 933.79474f, 14.582341f, 947.5657f, 8.81089f);
        ringGlyphPath.cubicTo(961.32025f, 3.047626f, 976.4012f, 0.157807f, 992.79205f, 0.157807f);
        ringGlyphPath.cubicTo(1009.1911f, 0.157807f, 1024.2638f, 3.047626f, 1038.0266f, 8.81089f);
        ringGlyphPath.cubicTo(1051.7894f, 14.582341f, 1063.5708f, 22.523203f, 1073.3956f, 32.641663f);
        ringGlyphPath.cubicTo(1083.212f, 42.76012f, 1090.8917f, 54.695976f, 1096.4673f, 68.457405f);
        ringGlyphPath.cubicTo(1102.0345f, 82.218834f, 1104.8182f, 97.101814f, 1104.8182f, 113.081764f);
        ringGlyphPath.cubicTo(1104.8182f, 129.06992f, 1102.0345f, 143.93651f, 1096.4673f, 157.69795f);
        ringGlyphPath.cubicTo(1090.8917f, 171.46758f, 1083.212f, 183.40343f, 1073.3956f, 193.52187f);
        ringGlyphPath.cubicTo(1063.5708f, 203.64034f, 1051.7894f, 211.58119f, 1038.0266f, 217.34447f);
        ringGlyphPath.cubicTo(1024.2638f, 223.1159f, 1009.1911f, 225.99753f, 992.79205f, 225.99753f);
        // B lower counter. The upper counter and the outer contour follow, and both counters sit
        // inside the outer shape from x 1205.2, so even-odd cuts two separate holes.
        ringGlyphPath.moveTo(1205.2284f, 195.03392f);
        ringGlyphPath.lineTo(1248.0394f, 195.03392f);
        ringGlyphPath.cubicTo(1252.477f, 195.03392f, 1257.3893f, 194.58365f, 1262.752f, 193.67496f);
        ringGlyphPath.cubicTo(1268.1228f, 192.76627f, 1273.1252f, 190.94069f, 1277.7838f, 188.20642f);
        ringGlyphPath.cubicTo(1282.4341f, 185.48032f, 1286.3804f, 181.78822f, 1289.6307f, 177.12195f);
        ringGlyphPath.cubicTo(1292.8566f, 172.47205f, 1294.4775f, 166.29945f, 1294.4775f, 158.61238f);
        ringGlyphPath.cubicTo(1294.4775f, 145.86606f, 1290.3348f, 136.2961f, 1282.0331f, 129.92703f);
        ringGlyphPath.cubicTo(1273.7311f, 123.557976f, 1262.4982f, 120.36526f, 1248.3342f, 120.36526f);
        ringGlyphPath.lineTo(1205.2284f, 120.36526f);
        ringGlyphPath.lineTo(1205.2284f, 195.03392f);
        ringGlyphPath.close();
        // B upper counter, bounded below at y 94.9; the solid bar between it and the lower counter
        // runs down to y 120.4.
        ringGlyphPath.moveTo(1205.2284f, 94.87264f);
        ringGlyphPath.lineTo(1244.9938f, 94.87264f);
        ringGlyphPath.cubicTo(1250.4547f, 94.87264f, 1255.621f, 94.30777f, 1260.476f, 93.2026f);
        ringGlyphPath.cubicTo(1265.3391f, 92.08924f, 1269.5801f, 90.21454f, 1273.2317f, 87.57851f);
        ringGlyphPath.cubicTo(1276.875f, 84.95884f, 1279.757f, 81.61877f, 1281.8774f, 77.55829f);
        ringGlyphPath.cubicTo(1284.0061f, 73.514175f, 1285.0704f, 68.56137f, 1285.0704f, 62.69168f);
        ringGlyphPath.cubicTo(1285.0704f, 54.194145f, 1282.3359f, 46.80996f, 1276.875f, 40.53095f);
        ringGlyphPath.cubicTo(1271.4059f, 34.260124f, 1262.8011f, 31.12471f, 1251.077f, 31.12471f);
        ringGlyphPath.lineTo(1205.2284f, 31.12471f);
        ringGlyphPath.lineTo(1205.2284f, 94.87264f);
        ringGlyphPath.close();
        // B outer contour from x 1176.1, with a notch on the right near y 107 where the two bowls
        // meet.
        ringGlyphPath.moveTo(1176.0818f, 5.623903f);
        ringGlyphPath.lineTo(1250.7659f, 5.623903f);
        ringGlyphPath.cubicTo(1260.0665f, 5.623903f, 1268.7206f, 6.737261f, 1276.7194f, 8.963977f);
        ringGlyphPath.cubicTo(1284.7102f, 11.190693f, 1291.5957f, 14.473461f, 1297.3677f, 18.828657f);
        ringGlyphPath.cubicTo(1303.1315f, 23.18385f, 1307.6918f, 28.75064f, 1311.024f, 35.529026f);
        ringGlyphPath.cubicTo(1314.3645f, 42.307407f, 1316.0345f, 50.240086f, 1316.0345f, 59.351612f);
        ringGlyphPath.cubicTo(1316.0345f, 71.696785f, 1312.5878f, 81.76613f, 1305.7106f, 89.551445f);
        ringGlyphPath.cubicTo(1298.8333f, 97.34495f, 1289.9337f, 103.067276f, 1278.9955f, 106.702065f);
        ringGlyphPath.lineTo(1278.9955f, 107.30786f);
        ringGlyphPath.cubicTo(1285.4717f, 107.717186f, 1291.5465f, 109.38722f, 1297.2122f, 112.31798f);
        ringGlyphPath.cubicTo(1302.8777f, 115.256905f, 1307.7819f, 119.104546f, 1311.9329f, 123.86087f);
        ringGlyphPath.cubicTo(1316.0837f, 128.6172f, 1319.375f, 134.13487f, 1321.7985f, 140.39752f);
        ringGlyphPath.cubicTo(1324.2301f, 146.67653f, 1325.45f, 153.45491f, 1325.45f, 160.74084f);
        ringGlyphPath.cubicTo(1325.45f, 170.45f, 1323.4686f, 179.00484f, 1319.5223f, 186.38083f);
        ringGlyphPath.cubicTo(1315.5844f, 193.78139f, 1310.1562f, 199.99492f, 1303.2871f, 205.05414f);
        ringGlyphPath.cubicTo(1296.4016f, 210.12155f, 1288.4109f, 213.96918f, 1279.2985f, 216.58885f);
        ringGlyphPath.cubicTo(1270.2024f, 219.2167f, 1260.3695f, 220.53471f, 1249.8489f, 220.53471f);
        ringGlyphPath.lineTo(1176.0818f, 220.53471f);
        ringGlyphPath.lineTo(1176.0818f, 5.623903f);
        ringGlyphPath.close();
        ringGlyphMatrix.reset();
        canvasMatrix.invert(ringGlyphMatrix);
        ringGlyphMatrix.preConcat(canvasMatrix);
        ringGlyphMatrix.mapPoints(zeroPoints, 0, zeroPoints, 0, 4);
        // Setting it anywhere before the draw is enough. Even-odd turns the nested contours of R,
        // O and B into holes; under winding, a counter traced in the same direction as its outer
        // contour would be filled.
        ringGlyphPath.setFillType(android.graphics.Path.FillType.EVEN_ODD);
        canvas.drawPath(ringGlyphPath, fillPaint);
        canvas.restore();

        canvas.save();

// path for character L

        flagGlyphPath.reset();
        // L: a six-vertex polygon with its stem from x 1403.8 to 1432.9 and a foot ending at x
        // 1531.6; the base runs from y 193.2 to 220.5, 27.3 units tall.
        flagGlyphPath.moveTo(1403.7611f, 5.626f);
        flagGlyphPath.lineTo(1432.916f, 5.626f);
        flagGlyphPath.lineTo(1432.916f, 193.21901f);
        flagGlyphPath.lineTo(1531.5641f, 193.21901f);
        flagGlyphPath.lineTo(1531.5641f, 220.53702f);
        flagGlyphPath.lineTo(1403.7611f, 220.53702f);
        flagGlyphPath.close();
        flagGlyphPath.setFillType(android.graphics.Path.FillType.WINDING);
        flagGlyphMatrix.reset();
        canvasMatrix.invert(flagGlyphMatrix);
        flagGlyphMatrix.preConcat(canvasMatrix);
        flagGlyphMatrix.mapPoints(zeroPoints, 0, zeroPoints, 0, 4);
        canvas.drawPath(flagGlyphPath, fillPaint);
        canvas.restore();

        canvas.save();

// path for character I

        barGlyphPath.reset();
        // Second I: 1597.7 to 1626.9, about 29.15 units wide, almost the first I's 29.
        barGlyphPath.moveTo(1597.743f, 220.54f);
        barGlyphPath.lineTo(1626.8971f, 220.54f);
        barGlyphPath.lineTo(1626.8971f, 5.629f);
        barGlyphPath.lineTo(1597.743f, 5.629f);
        barGlyphPath.close();
        barGlyphPath.setFillType(android.graphics.Path.FillType.WINDING);
        barGlyphMatrix.reset();
        canvasMatrix.invert(barGlyphMatrix);
        barGlyphMatrix.preConcat(canvasMatrix);
        barGlyphMatrix.mapPoints(zeroPoints, 0, zeroPoints, 0, 4);
        canvas.drawPath(barGlyphPath, fillPaint);
        canvas.restore();

        canvas.save();

// path for character N

        nGlyphPath.reset();
        // N: twelve vertices. The diagonal runs from the top-left edge (1718.6 to 1756.8 at y 5.6)
        // down to the right stem at y 182.3, and short flat steps such as 1875.2 to 1875.8 square
        // off its ends.
        nGlyphPath.moveTo(1718.571f, 5.626f);
        nGlyphPath.lineTo(1756.8221f, 5.626f);
        nGlyphPath.lineTo(1875.2181f, 182.29f);
        nGlyphPath.lineTo(1875.832f, 182.29f);
        nGlyphPath.lineTo(1875.832f, 5.626f);
        nGlyphPath.lineTo(1904.9781f, 5.626f);
        nGlyphPath.lineTo(1904.9781f, 220.53702f);
        nGlyphPath.lineTo(1867.931f, 220.53702f);
        nGlyphPath.lineTo(1748.331f, 43.873f);
        nGlyphPath.lineTo(1747.7261f, 43.873f);
        nGlyphPath.lineTo(1747.7261f, 220.53702f);
        nGlyphPath.lineTo(1718.571f, 220.53702f);
        nGlyphPath.close();
        nGlyphPath.setFillType(android.graphics.Path.FillType.WINDING);
        nGlyphMatrix.reset();
        canvasMatrix.invert(nGlyphMatrix);
        nGlyphMatrix.preConcat(canvasMatrix);
        nGlyphMatrix.mapPoints(zeroPoints, 0, zeroPoints, 0, 4);
        canvas.drawPath(nGlyphPath, fillPaint);
        canvas.restore();

        canvas.save();

// path for character K

        kGlyphPath.reset();
        // K is the rightmost letter; its foot reaches x 2167.4, just inside the 2168 design width,
        // so the whole logo fits the scaled box with less than one design unit to spare. The upper
        // arm meets the stem at y 98.5 and the lower arm leaves it at 113.1.
        kGlyphPath.moveTo(1993.1161f, 5.626f);
        kGlyphPath.lineTo(2022.2699f, 5.626f);
        kGlyphPath.lineTo(2022.2699f, 98.509995f);
        kGlyphPath.lineTo(2024.6941f, 98.509995f);
        kGlyphPath.lineTo(2119.715f, 5.626f);
        kGlyphPath.lineTo(2160.3982f, 5.626f);
        kGlyphPath.lineTo(2056.5671f, 104.88701f);
        kGlyphPath.lineTo(2167.373f, 220.53702f);
        kGlyphPath.lineTo(2124.873f, 220.53702f);
        kGlyphPath.lineTo(2024.6941f, 113.08201f);
        kGlyphPath.lineTo(2022.2699f, 113.08201f);
        kGlyphPath.lineTo(2022.2699f, 220.53702f);
        kGlyphPath.lineTo(1993.1161f, 220.53702f);
        kGlyphPath.close();
        kGlyphPath.setFillType(android.graphics.Path.FillType.WINDING);
        // lastGlyphMatrix belongs to kGlyphPath; the name differs from the others, but the steps
        // match every other glyph's.
        lastGlyphMatrix.reset();
        canvasMatrix.invert(lastGlyphMatrix);
        lastGlyphMatrix.preConcat(canvasMatrix);
        lastGlyphMatrix.mapPoints(zeroPoints, 0, zeroPoints, 0, 4);
        canvas.drawPath(kGlyphPath, fillPaint);
        canvas.restore();

        // Runs after the last glyph's restore, so canvasMatrix still describes only the outer
        // translate and scale.
        finalMatrix.reset();
        canvasMatrix.invert(finalMatrix);
        finalMatrix.preConcat(canvasMatrix);
        finalMatrix.mapPoints(zeroPoints, 0, zeroPoints, 0, 4);
        // Pops the outer save, returning the canvas to the transform and clip it had on entry.
        canvas.restore();
    }
}
