/*
 * Holds one city name as an immutable string. The search screen matches typed text against this
 * name.
 */
package com.selrotix.infoport.guide.model;

/**
 * A city of the cities asset, as LocationXML.XmlParserHandler reads it.
 */
public class StarsModel {

    private String name;

    public StarsModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
