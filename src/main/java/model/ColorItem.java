package model;

/**
 * One colour of the signature colour picker (ColorAdapter): the colour itself and the stronger shade
 * its circle shows while it is the selected one.
 */
public final class ColorItem {
    public final int baseColor;
    public final int highlightColor;

    public ColorItem(int baseColor, int highlightColor) {
        this.baseColor = baseColor;
        this.highlightColor = highlightColor;
    }
}
