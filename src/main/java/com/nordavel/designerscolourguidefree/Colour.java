/*
 * Holds one colour entry: a name, hex and websafe strings, RGB, HSL, HSB and CMYK components as
 * ints, and section, block and saved strings. The getters format the components either as bare
 * comma lists such as "255, 128, 0" or as labelled lines such as "RGB : 255, 128, 0", and Camera
 * uses the labelled lines for its result text.
 */
package com.nordavel.designerscolourguidefree;

public class Colour {
    public int id;
    public String name;
    public String application;
    public String hex;
    public String websafe;
    public int rgbR;
    public int rgbG;
    public int rgbB;
    public int hslH;
    public int hslS;
    public int hslL;
    public int hsbH;
    public int hsbS;
    public int hsbB;
    public int cmykC;
    public int cmykM;
    public int cmykY;
    public int cmykK;
    public String colourSection;
    public String colourBlock;
    public String saved;

    //MAIN CONSTRUCTOR
    public Colour(int id, String name, String application, String hex, String websafe, int rgbR, int rgbG, int rgbB, int hslH, int hslS, int hslL, int hsbH, int hsbS, int hsbB, int cmykC, int cmykM, int cmykY, int cmykK, String colourSection, String colourBlock, String saved) {
        // Fields are assigned in parameter order; with long runs of int and String parameters,
        // swapped arguments still compile, so callers must keep this order exactly.
        this.id = id;
        this.name = name;
        this.application = application;
        this.hex = hex;
        this.websafe = websafe;
        this.rgbR = rgbR;
        this.rgbG = rgbG;
        this.rgbB = rgbB;
        this.hslH = hslH;
        this.hslS = hslS;
        this.hslL = hslL;
        this.hsbH = hsbH;
        this.hsbS = hsbS;
        this.hsbB = hsbB;
        this.cmykC = cmykC;
        this.cmykM = cmykM;
        this.cmykY = cmykY;
        this.cmykK = cmykK;
        this.colourSection = colourSection;
        this.colourBlock = colourBlock;
        this.saved = saved;
    }





    /**
     * Display getters prefix "LABEL : " to the value, while the Values getters return only the
     * comma-joined numbers.
     */
    public String getHEXDisplay() {
        return "HEX : " + this.hex;
    }

    public String getWebsafeDisplay() {
        return "Websafe : " + this.websafe;
    }

    public String getRGBValues() {
        return this.rgbR + ", " + this.rgbG + ", " + this.rgbB;
    }

    public String getRGBDisplay() {
        return "RGB : " + this.rgbR + ", " + this.rgbG + ", " + this.rgbB;
    }

    public String getHSLValues() {
        return this.hslH + ", " + this.hslS + ", " + this.hslL;
    }

    public String getHSLDisplay() {
        return "HSL : " + this.hslH + ", " + this.hslS + ", " + this.hslL;
    }

    public String getHSBValues() {
        return this.hsbH + ", " + this.hsbS + ", " + this.hsbB;
    }

    public String getHSBDisplay() {
        return "HSB : " + this.hsbH + ", " + this.hsbS + ", " + this.hsbB;
    }

    /**
     * Four values with K last, e.g. "0, 49, 100, 0".
     */
    public String getCMYKValues() {
        return this.cmykC + ", " + this.cmykM + ", " + this.cmykY + ", " + this.cmykK;
    }

    public String getCMYKDisplay() {
        return "CMYK : " + this.cmykC + ", " + this.cmykM + ", " + this.cmykY + ", " + this.cmykK;
    }
}
