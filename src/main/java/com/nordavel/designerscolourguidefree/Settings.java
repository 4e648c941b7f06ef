package com.nordavel.designerscolourguidefree;

/**
 * One row of the settings table, such as ("Layout", "List").
 */
public class Settings {
    public int id;
    public String name;
    public String value;

    /**
     * id is the key that updateSetting uses; the Layout row has id 1.
     */
    public Settings(int id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
}
