/*
 * Holds a base hex string and thirteen related colour strings: one complementary, two triad, three
 * tetrad, two analogous, three accented and two split. All fields are public and are set by the
 * constructor.
 */
package com.nordavel.designerscolourguidefree;

public class ColourScheme {

    public ColourScheme(String hex, String complementary, String triad1, String triad2, String tetrad1, String tetrad2, String tetrad3, String analogous1, String analogous2, String accented1, String accented2, String accented3, String split1, String split2) {
        // Fourteen String parameters map to the fields by position, so arguments in the wrong
        // order compile and silently swap colours.
        this.hex = hex;
        this.complementary = complementary;
        this.triad1 = triad1;
        this.triad2 = triad2;
        this.tetrad1 = tetrad1;
        this.tetrad2 = tetrad2;
        this.tetrad3 = tetrad3;
        this.analogous1 = analogous1;
        this.analogous2 = analogous2;
        this.accented1 = accented1;
        this.accented2 = accented2;
        this.accented3 = accented3;
        this.split1 = split1;
        this.split2 = split2;
    }

    public String hex;
    public String complementary;
    public String triad1;
    public String triad2;
    public String tetrad1;
    public String tetrad2;
    public String tetrad3;
    public String analogous1;
    public String analogous2;
    public String accented1;
    public String accented2;
    public String accented3;
    public String split1;
    public String split2;
}
