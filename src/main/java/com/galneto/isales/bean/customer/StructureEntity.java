/*
 * Entry that carries an id, name, image, int sex and int type fixed in the constructor, plus
 * checked and selected flags and four further id and name strings assigned afterwards through
 * setters.
 */
package com.galneto.isales.bean.customer;

public class StructureEntity {
    private String id;
    /**
     * ids and names have both a getter and a setter. sIds, sNames and selected can only be set,
     * since no getter for them appears in this class.
     */
    private String ids;
    private String name;
    private String names;
    private int type;
    private boolean checked;
    private String image;
    private String sIds;
    private String sNames;
    private boolean selected;
    private int sex;

    /**
     * Leaves checked and selected false and ids, names, sIds and sNames null until their setters
     * run.
     */
    public StructureEntity(String id, String name, String image, int sex, int type) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.sex = sex;
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public int getType() {
        return type;
    }

    public void setSIds(String sIds) {
        this.sIds = sIds;
    }

    public void setSNames(String sNames) {
        this.sNames = sNames;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
