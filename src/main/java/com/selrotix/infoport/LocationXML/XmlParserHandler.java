/*
 * SAX callback handler that turns each "city" element into a StarsModel. An opening "city" tag
 * builds the model from the element's first attribute. The matching closing tag appends it to the
 * list that getDataList returns once parsing has finished.
 */
package com.selrotix.infoport.LocationXML;

import com.selrotix.infoport.guide.model.StarsModel;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParserHandler extends DefaultHandler {
    /**
     * Holds the city between its start and end tags; each new "city" start overwrites it.
     */
    StarsModel starsModel;
    private ArrayList<StarsModel> cityList = new ArrayList<>();  //保存解析过程中创建的城市对象；

    //Function: 获取私有成员cityList，在解析完文件后可获取到解析到的内容；
    public ArrayList<StarsModel> getDataList(){
        return cityList;
    }

    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
    }

    @Override
    public void startElement(String uri, String localName,String qName,
                             Attributes attributes) throws SAXException {

        if(qName.equals("city")){
            // Reads the attribute by position 0, not by name, so the first attribute in the XML
            // must carry the value the model expects.
            starsModel = new StarsModel(attributes.getValue(0));
        }
    }

    @Override
    public void endElement(String uri, String localName, String name)
            throws SAXException {
        if(name.equals("city")){
            // Tag names are compared exactly and case-sensitively, so "City" would be ignored.
            cityList.add(starsModel);
        }
    }

}
