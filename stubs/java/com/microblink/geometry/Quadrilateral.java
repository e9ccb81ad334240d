/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.geometry;

public class Quadrilateral {
    public Point getLowerLeft() { return null; }
    public Point getLowerRight() { return null; }
    public Point getUpperRight() { return null; }
    public Point getUpperLeft() { return null; }
}
