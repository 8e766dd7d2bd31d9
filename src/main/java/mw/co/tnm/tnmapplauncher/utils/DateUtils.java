/*
 * Parses dd-MM-yyyy date strings to test expiry or to render them as relative time phrases.
 */
package mw.co.tnm.tnmapplauncher.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.ocpsoft.prettytime.PrettyTime;

public class DateUtils {
    /**
     * Shared by both methods, so every date string they accept must use this layout.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * The parsed date is midnight at the start of that day, so the date counts as expired from
     * then on. Unparseable text is treated as not expired, while null throws NullPointerException.
     */
    public static boolean isNotExpired(String strDate){
        try {
            Date dateExpiry = dateFormat.parse(strDate);
            Date dateNow = new Date();

            if(dateNow.after(dateExpiry)) return false;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns a phrase from PrettyTime such as "3 days ago", or null when the text does not parse.
     */
    public static String formatRelative(String strDate){
        try {
            Date dateToFormat = dateFormat.parse(strDate);
            return new PrettyTime().format(dateToFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
