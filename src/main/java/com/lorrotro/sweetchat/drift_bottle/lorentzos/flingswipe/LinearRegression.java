/*
 * Fits a least-squares line to paired float arrays once, inside the constructor, and exposes the
 * slope and intercept as final fields and as getters.
 */
package com.lorrotro.sweetchat.drift_bottle.lorentzos.flingswipe;

/**
 * Least-squares line y = slope * x + intercept through the given points.
 */
public class LinearRegression {

    public final double slope;
    public final double intercept;

    public LinearRegression(float[] x, float[] y) {
        // Only x's length sets n, so y must have at least as many entries.
        int n = x.length;
        double sumX = 0;
        double sumY = 0;
        for (int i = 0; i < n; i++) {
            sumX += x[i];
            sumY += y[i];
        }
        double meanX = sumX / n;
        double meanY = sumY / n;
        double xx = 0;
        double xy = 0;
        for (int i = 0; i < n; i++) {
            xx += (x[i] - meanX) * (x[i] - meanX);
            xy += (x[i] - meanX) * (y[i] - meanY);
        }
        // For points (0,1), (1,3), (2,5) the means are 1 and 3, xx = 2 and xy = 4, so the slope is
        // 2 and the intercept is 1. If every x is equal, xx is 0 and the slope becomes infinite or
        // NaN.
        slope = xy / xx;
        intercept = meanY - slope * meanX;
    }

    public double slope() {
        return slope;
    }

    public double intercept() {
        return intercept;
    }
}
