/*
 * Mutable view model for the people page. A role, with its name and code, holds a list of people,
 * each with the id, name and picture used to show and open them. The setters store exactly what
 * they are given.
 */
package com.selrotix.infoport.competition.model;

import java.util.ArrayList;

/**
 * A role of a sport's team (its name and code "0"-"14") with its people.
 */
public class PersonnelModel {

    private String roleName;
    private String role;
    /**
     * Null until setList runs.
     */
    private ArrayList<PersonnelTwoModel> list;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public ArrayList<PersonnelTwoModel> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setList(ArrayList<PersonnelTwoModel> list) {
        this.list = list;
    }

    /**
     * A person of the role: the groupPersonId their profile is asked by, name and picture.
     */
    public static class PersonnelTwoModel {

        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
}
