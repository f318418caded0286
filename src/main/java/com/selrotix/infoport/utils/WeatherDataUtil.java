/*
 * Holds the weather service address and converts weather data into display values. A condition
 * code string is mapped to a mipmap icon id through a static table. A date string in yyyy-MM-dd
 * form is turned into a short Chinese weekday label. The icon table is filled only when a
 * WeatherDataUtil instance is constructed, so getPics depends on at least one constructor call
 * having run earlier.
 */
package com.selrotix.infoport.utils;

import com.selrotix.infoport.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class WeatherDataUtil {

    /** The weather service's address (setting infoport.weather_url); GuideFragment and WeatherFutureActivity add "?city=..&key=..". */
    public static final String WEATHER_URL = System.getProperty("infoport.weather_url", "https://free-api.heweather.com/v5/weather");

    /**
     * Shared by every instance and filled by the constructor; building more instances just writes
     * the same entries again.
     */
    private static HashMap<String,Integer> pics = new HashMap<String,Integer>();
    public WeatherDataUtil() {
        // Keys are the service's condition codes as strings, and each value is a generated
        // drawable resource id.
        pics.put("100", R.mipmap.w100);
        pics.put("101", R.mipmap.w101);
        pics.put("102", R.mipmap.w102);
        pics.put("103", R.mipmap.w103);
        pics.put("104", R.mipmap.w104);
        pics.put("200", R.mipmap.w200);
        pics.put("201", R.mipmap.w201);
        pics.put("202", R.mipmap.w202);
        pics.put("203", R.mipmap.w203);
        pics.put("204", R.mipmap.w204);
        pics.put("205", R.mipmap.w205);
        pics.put("206", R.mipmap.w206);
        pics.put("207", R.mipmap.w207);
        pics.put("208", R.mipmap.w208);
        pics.put("209", R.mipmap.w209);
        pics.put("210", R.mipmap.w210);
        pics.put("211", R.mipmap.w211);
        pics.put("212", R.mipmap.w212);
        pics.put("213", R.mipmap.w213);
        pics.put("300", R.mipmap.w300);
        pics.put("301", R.mipmap.w301);
        pics.put("302", R.mipmap.w302);
        pics.put("303", R.mipmap.w303);
        pics.put("304", R.mipmap.w304);
        pics.put("305", R.mipmap.w305);
        pics.put("306", R.mipmap.w306);
        pics.put("307", R.mipmap.w307);
        pics.put("308", R.mipmap.w308);
        pics.put("309", R.mipmap.w309);
        pics.put("310", R.mipmap.w310);
        pics.put("311", R.mipmap.w311);
        pics.put("312", R.mipmap.w312);
        pics.put("313", R.mipmap.w313);
        pics.put("400", R.mipmap.w400);
        pics.put("401", R.mipmap.w401);
        pics.put("402", R.mipmap.w402);
        pics.put("403", R.mipmap.w403);
        pics.put("404", R.mipmap.w404);
        pics.put("405", R.mipmap.w405);
        pics.put("406", R.mipmap.w406);
        pics.put("407", R.mipmap.w407);
        pics.put("500", R.mipmap.w500);
        pics.put("501", R.mipmap.w501);
        pics.put("502", R.mipmap.w502);
        pics.put("503", R.mipmap.w503);
        pics.put("504", R.mipmap.w504);
        // Codes 505 and 506 have no icon of their own and reuse the 504 icon.
        pics.put("505", R.mipmap.w504);
        pics.put("506", R.mipmap.w504);
        pics.put("507", R.mipmap.w507);
        pics.put("508", R.mipmap.w508);
        pics.put("900", R.mipmap.w900);
        pics.put("901", R.mipmap.w901);
        pics.put("999", R.mipmap.w999);


    }
    /**
     * A code missing from the table, or a call made before any instance has been built, makes get
     * return null, and unboxing that null into int throws a NullPointerException.
     */
    public static int getPics(String code){
        return pics.get(code);

    }
    /**
     * The input must begin with a date in yyyy-MM-dd form. If parsing fails, the stack trace is
     * printed and the Calendar keeps the current time, so the label for today is returned. Only
     * one DAY_OF_WEEK test can match, so the result is always a single label from 周日 to 周六.
     */
    public static String getWeek(String pTime) {
        String Week="";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if ( c.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY) {
            Week += "周日";
        }
        if ( c.get(Calendar.DAY_OF_WEEK)==Calendar.MONDAY) {
            Week += "周一";
        }
        if ( c.get(Calendar.DAY_OF_WEEK)==Calendar.TUESDAY) {
            Week += "周二";
        }
        if ( c.get(Calendar.DAY_OF_WEEK)==Calendar.WEDNESDAY) {
            Week += "周三";
        }
        if ( c.get(Calendar.DAY_OF_WEEK)==Calendar.THURSDAY) {
            Week += "周四";
        }
        if ( c.get(Calendar.DAY_OF_WEEK)==Calendar.FRIDAY) {
            Week += "周五";
        }
        if ( c.get(Calendar.DAY_OF_WEEK)==Calendar.SATURDAY) {
            Week += "周六";
        }
        return Week;

    }

}
