/*
 * Declares an empty interface with three implementing classes, none of which define any members.
 */
package get.dukan.grocerydelivery.app.presentation.util;

public interface LatLngInterpolator {
    class Linear implements LatLngInterpolator { }

    class Spherical implements LatLngInterpolator { }

    class LinearFixed implements LatLngInterpolator { }
}
