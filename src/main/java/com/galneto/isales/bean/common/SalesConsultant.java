/*
 * Sales consultant with an id, name, image, int sex and a selected flag. Consultants are ordered
 * by an index letter taken from the name, and any non-letter is gathered under '#'.
 */
package com.galneto.isales.bean.common;

import com.galneto.isales.utils.StringUtils;

public class SalesConsultant implements Comparable<SalesConsultant> {
    private String id;
    private String name;
    private boolean selected;
    private String image;
    private int sex;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Takes the first character of what StringUtils.getFirstLetters returns for name and
     * upper-cases it, keeping it only if it lies from A to Z; a digit or other symbol becomes '#'.
     * charAt(0) needs at least one character there and throws on an empty result.
     */
    public char getFirstChar() {
        char c = StringUtils.getFirstLetters(name).toUpperCase().charAt(0);
        return c >= 'A' && c <= 'Z' ? c : '#';
    }

    @Override
    public int compareTo(SalesConsultant another) {
        // Subtracts char codes, for example 'C' - 'A' = 2. Since '#' is 35 and 'A' is 65, '#'
        // entries sort before every letter, and two names with the same letter compare as equal.
        return getFirstChar() - another.getFirstChar();
    }
}
