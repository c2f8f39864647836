/*
 * Groups a width, a height and an Element shape into one contract.
 */
package net;

public interface Dimensions {
    float getWidth();

    float getHeight();

    Element getShape();
}
