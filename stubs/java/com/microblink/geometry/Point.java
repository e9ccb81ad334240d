/* Stand-in for the scanning SDK (com.microblink), which no registry serves: the members its callers use. */
package com.microblink.geometry;

public class Point {
    public float getX() { return 0f; }
    public float getY() { return 0f; }
}
