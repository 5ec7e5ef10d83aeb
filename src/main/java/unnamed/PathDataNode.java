/*
 * Holds one path command letter with its numeric parameters and converts an elliptical arc into
 * cubic Bézier curves on an android.graphics.Path. arcToCubics maps both endpoints into a
 * unit-circle frame, finds the arc center there and measures the start and sweep angles. It then
 * draws the arc in pieces of at most π/4 each.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {
    public char type;
    public final float[] params;

    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathDataNode(PathDataNode other) {
        this.type = other.type;
        float[] otherParams = other.params;
        // The new node gets its params from ClosableUtils.copyFloats over the other node's whole
        // array, rather than taking that array itself.
        this.params = ClosableUtils.copyFloats(otherParams, otherParams.length);
    }

    public static void arcToCubics(Path path, float startX, float startY, float endX, float endY, float radiusX,
                                   float radiusY, float rotation, boolean largeArc, boolean sweep) {
        double radians = Math.toRadians(rotation);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        // Rotating by -rotation and dividing by the radii puts the endpoints in a unit-radius
        // frame. There the center lies on the chord's perpendicular bisector, offset by the chord
        // vector times sqrt(1/d² - 1/4), where d² is the squared chord length.
        double x1 = ((startX * cos) + (startY * sin)) / radiusX;
        double y1 = ((startX * (-sin)) + (startY * cos)) / radiusY;
        double x2 = ((endX * cos) + (endY * sin)) / radiusX;
        double y2 = ((endX * (-sin)) + (endY * cos)) / radiusY;
        double x3 = x1 - x2;
        double y3 = y1 - y2;
        double x4 = (x1 + x2) / 2.0;
        double y4 = (y1 + y2) / 2.0;

        double x5 = (x3 * x3) + (y3 * y3);
        // Equal endpoints leave no chord to orient the arc, so nothing is drawn.
        if (x5 == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        double discriminant = (1.0d / x5) - 0.25d;
        // A negative value means the radii are too small to span the chord. Both radii are then
        // scaled by sqrt(d²)/1.99999, just over half the chord, and the call repeats. Example: d²
        // = 9 gives a factor of about 1.5, which makes the new chord just under 2 and the
        // discriminant slightly positive.
        if (discriminant < 0.0d) {
            Log.w("PathParser", "Points are too far apart " + x5);
            float sqrt = (float) (Math.sqrt(x5) / 1.99999d);
            arcToCubics(path, startX, startY, endX, endY, radiusX * sqrt, sqrt * radiusY, rotation, largeArc, sweep);
            return;
        }


        double sqrt2 = Math.sqrt(discriminant);
        double x6 = x3 * sqrt2;
        double y5 = sqrt2 * y3;
        double centerX;
        double centerY;
        // Of the two possible centers, one is chosen when largeArc and sweep agree and the other
        // when they differ.
        if (largeArc == sweep) {
            centerX = x4 - y5;
            centerY = y4 + x6;
        } else {
            centerX = x4 + y5;
            centerY = y4 - x6;
        }


        double startAngle = Math.atan2(y1 - centerY, x1 - centerX);
        double sweepAngle = Math.atan2(y2 - centerY, x2 - centerX) - startAngle;


        // Forces the sign of the sweep to follow the sweep flag by adding or removing 2π: a true
        // flag with a raw sweep of -π/2 becomes 3π/2.
        if (sweep != (sweepAngle >= 0.0d)) {
            if (sweepAngle > 0.0d) {
                sweepAngle -= 6.283185307179586d;
            } else {
                sweepAngle += 6.283185307179586d;
            }
        }


        // Scaling back by the radii and rotating by rotation returns the center to path
        // coordinates.
        double x7 = centerX * radiusX;
        double y6 = centerY * radiusY;
        double rx = (x7 * cos) - (y6 * sin);
        double ry = (x7 * sin) + (y6 * cos);
        // Each piece spans at most π/4: a sweep of 3π/2 gives 6 pieces of π/4 each.
        int segmentCount = (int) Math.ceil(Math.abs((sweepAngle * 4.0d) / 3.141592653589793d));
        double cosPhi = Math.cos(radians);
        double sinPhi = Math.sin(radians);
        double cosV1 = Math.cos(startAngle);
        double sinV1 = Math.sin(startAngle);


        // This is the derivative of the ellipse at the start angle, used as the direction of the
        // first control point.
        double startTangentX = (-radiusX * cosPhi * sinV1) - (radiusY * sinPhi * cosV1);
        double startTangentY = ((-radiusX) * sinPhi * sinV1) + (radiusY * cosPhi * cosV1);
        double angleStep = sweepAngle / segmentCount;


        // The path's current point must already be at (startX, startY), because each cubicTo
        // starts from it.
        double px = startX;
        double py = startY;
        double tpx = startTangentX;
        double tpy = startTangentY;
        int segment = 0;


        while (segment < segmentCount) {
            double endAngle = startAngle + angleStep;
            double sinE = Math.sin(endAngle);
            double cosE = Math.cos(endAngle);
//            计算角度对应的坐标。
            double x8 = rx + (radiusX * cosPhi * cosE) - (radiusY * sinPhi * sinE);
            double y7 = ry + (radiusX * sinPhi * cosE) + (radiusY * cosPhi * sinE);
            double tpx2 = (-radiusX) * cosPhi * sinE - (radiusY * sinPhi * cosE);
            double tpy2 = (-radiusX) * sinPhi * sinE + (radiusY * cosPhi * cosE);
//            计算控制点系数。
            double fraction = endAngle - startAngle;
            double tanHalf = Math.tan(fraction / 2.0d);
            // alpha scales each endpoint tangent into a control-point offset; it depends only on
            // the piece angle, which equals angleStep for every piece.
            double alpha = ((Math.sqrt(((3.0d * tanHalf) * tanHalf) + 4.0d) - 1.0d) * Math.sin(fraction)) / 3.0d;

            double q1x = px + (tpx * alpha);
            double q1y = py + (tpy * alpha);
            double q2x = x8 + ((-alpha) * tpx2);
            path.rLineTo(0.0f, 0.0f);
//            开始绘图
            path.cubicTo((float) q1x, (float) q1y, (float) q2x, (float) (y7 + ((-alpha) * tpy2)),
                    (float) x8, (float) y7);
            // Each piece ends where the next begins, so the end point and end tangent carry over.
            startAngle = endAngle;
            px = x8;
            py = y7;
            tpx = tpx2;
            tpy = tpy2;
            segment++;
        }
    }
}
