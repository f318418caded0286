/*
 * Mutable holder pairing a result string with three MedalDetailMode values: medal, school and
 * club. Accessors read and write fields directly with no checks, so any field not yet set reads as
 * null.
 */
package com.selrotix.infoport.home.model;

public final class AllMedalDetailMode {

    private String result;
    private MedalDetailMode medal;
    private MedalDetailMode school;
    private MedalDetailMode club;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public MedalDetailMode getMedal() {
        return medal;
    }

    public void setMedal(MedalDetailMode medal) {
        this.medal = medal;
    }

    public MedalDetailMode getSchool() {
        return school;
    }

    public void setSchool(MedalDetailMode school) {
        this.school = school;
    }

    public MedalDetailMode getClub() {
        return club;
    }

    public void setClub(MedalDetailMode club) {
        this.club = club;
    }
}
