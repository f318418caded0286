/*
 * Mutable row for the officials list. Five independent strings are set through setters with no
 * checks, and each one stays null until it is set.
 */
package com.selrotix.infoport.guide.model;

/**
 * An official's row, with the role (position) and role type whose sticky header it stands under.
 */
public class OfficialInfoModel {

    /**
     * Together with type, decides the header a row stands under. This class only stores both
     * values.
     */
    private String position;
    private String type;
    /**
     * Kept separate from name and img. No field is derived from another, so a caller must set each
     * one.
     */
    private String introduce;
    private String name;
    private String img;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
