/*
 * Converts dates between the dd-MM-yyyy form shown to users and the yyyy-MM-dd form stored, and
 * each call builds its own pair of formatters.
 */
package com.belsanix.casediary;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateFormatUtil {
    static String toIsoDate(String displayDate){
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dbDate = "";
        // Empty input is returned as is. Input that fails to parse prints the stack trace and
        // yields an empty string. Parsing is lenient by default, so an out-of-range day rolls over
        // instead of failing. A null argument throws at isEmpty.
        if(displayDate!="" && !displayDate.isEmpty()){
            try {
                dbDate = dbFormat.format(displayFormat.parse(displayDate));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        else{
            dbDate=displayDate;
        }

        return dbDate;
    }

    /**
     * This is the reverse of toIsoDate, with the same handling of empty and unparseable input.
     */
    static String toDisplayDate(String dbDate){
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd");
        String displayDate = "";
        if(dbDate!="" && !dbDate.isEmpty()){
            try {
                displayDate = displayFormat.format(dbFormat.parse(dbDate));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        else{
            displayDate=dbDate;
        }

        return displayDate;
    }
}
