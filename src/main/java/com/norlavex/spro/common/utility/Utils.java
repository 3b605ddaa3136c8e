/*
 * Static helpers used across the app: parsing and formatting of numbers, dates and prices, reads
 * from cursors and JSON that fall back to defaults, file and PDF sharing through a FileProvider,
 * and conversion of amounts to English words. The price and payable helpers read the country id,
 * currency symbol and round digit from the User singleton, so their output changes with the
 * country that User holds. The file helpers all build content URIs through getUri under one
 * provider authority, and the sharing helpers check for WhatsApp before launching an intent. Most
 * helpers catch failures and return a default such as 0, "" or the current date.
 */
package com.norlavex.spro.common.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.norlavex.spro.order.Config;
import com.velsator.core.network.ConnectivityObserver;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Utils {
    /**
     * The context argument is not used; the answer comes only from ConnectivityObserver.
     */
    public static boolean isConnectedToInternet(Context context) {
        return ConnectivityObserver.Companion.isNetworkAvailable();
    }

    /**
     * Every element is followed by sep, including the last, so ["a","b"] with ',' gives "a,b,",
     * and an empty list gives "".
     */
    public static String join(ArrayList<String> list, char sep) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : list) {
            stringBuilder.append(string).append(sep);
        }

        return stringBuilder.toString();
    }

    /**
     * A null context or null text shows nothing, and any exception from building or showing the
     * toast is logged rather than thrown.
     */
    public static void showToast(Context context, String str) {
        try {
            if (context != null && str != null)
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.d("showToast", "showToast: ", e);
        }
    }

    /**
     * Only the str part is bold: for value "Total: " and str "50" the span covers indices 7 to 9.
     * Value must not be null because its length is read.
     */
    public static Spannable getSpanString(String value, String str) {
        String concatenated = value + str;
        Spannable spanString = new SpannableString(concatenated);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), value.length(), concatenated.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static boolean isNullEmpty(String str) {
        return str == null || str.isEmpty();
    }

    // Debug logging is disabled; messages are discarded.
    public static void log(String message) {
        isNullEmpty(message);
    }

    /**
     * Appends a block made of the current date, the message and a blank line to debug.txt in the
     * app's internal files directory, creating the directory and the file on first use.
     */
    public static void writeToFile(Context context, String message) {
        try {
            File directory = context.getFilesDir();
            if (!directory.exists())
                directory.mkdirs();
            File file = new File(directory, "debug.txt");
            if (!file.exists())
                file.createNewFile();
            // BufferedWriter for performance, true to set append to file flag
            try (BufferedWriter buf = new BufferedWriter(new FileWriter(file, true), 1024)) {
                message = new Date() + "\n" + message + "\n\n";
                buf.write(message);
            }
        } catch (IOException e) {
            Utils.log("EX: " + e.getMessage());
        }
    }

    /**
     * Returns only the last path segment, so "/data/x/report.pdf" gives "report.pdf"; a null or
     * empty path gives "".
     */
    public static String fileName(String path) {
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            return file.getName();
        }
        return "";
    }

    /**
     * The WhatsApp check gates the share, but the intent names no package, so the system resolves
     * it among any apps that accept a stream.
     */
    public static void exportDatabase(Context context) {

        if (!Utils.isWhatsAppInstalled(context))

            Utils.showToast(context, "Please install whatsapp first");
        else {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("application/octet-stream");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, getDataBaseUri(context));
            context.startActivity(sharingIntent);
        }
    }

    public static Uri getDataBaseUri(Context context) {

        // spro.db is the same database name that clearAll deletes.
        String currentDBPath = context.getDatabasePath("spro.db").getAbsolutePath();
        return Utils.getUri(context, currentDBPath);
    }

    /**
     * The authority must match a provider declared for the app, and FileProvider throws
     * IllegalArgumentException for a file outside its configured paths.
     */
    public static Uri getUri(Context context, String path) {
        File file = new File(path);
        return FileProvider.getUriForFile(context, "com.norlavex.spro.provider", file);
    }

    public static void showPdf(Context context, String link) {
        try {
            // No MIME type is set, so the viewer is resolved from the content URI alone. NEW_TASK
            // lets a non-Activity context start it, and any failure is reported as a missing PDF
            // reader.
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW, Utils.getUri(context, link));
            pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(pdfIntent);
        } catch (Exception e) {
            Utils.showToast(context, "Please install any pdf reader");
        }
    }

    public static void showPdf2(Context context, String path) {
        File file = new File(path);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.norlavex.spro.provider", file);
            } else {
                uri = Uri.fromFile(file);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            context.startActivity(intent);
        } catch (Exception e) {
            Utils.log("_____EX: " + e);
            Utils.showToast(context, "Please install any pdf reader");
        }
    }

    /**
     * Null, empty or unparseable text yields 0, so "12.5" gives 12.5 and "abc" gives 0.0.
     */
    public static double parseDouble(String str) {
        double num = 0;
        try {
            if (str != null && !str.isEmpty())
                num = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * Same rule as parseDouble: text such as "3.0", or a value beyond int range, fails to parse
     * and gives 0.
     */
    public static int parseInt(String str) {
        int num = 0;
        try {
            if (str != null && !str.isEmpty())
                num = Integer.parseInt(str);
        } catch (Exception e) {
        }
        return num;
    }

    public static Date parseDate(String currentDateandTime) {
        Date date = null;
        // The input must carry an AM/PM marker after the seconds, read in the default locale. Text
        // that does not match returns the current time rather than null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss a", Locale.getDefault());
        try {
            date = sdf.parse(currentDateandTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
        return date;
    }

    public static String getDateAfter(int limit) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // A negative limit moves backward, so -1 gives yesterday's date as yyyy-MM-dd.
        cal.add(Calendar.DATE, limit);
        return s.format(new Date(cal.getTimeInMillis()));

    }

    public static String getCurrentDateTime() {
        SimpleDateFormat tokenTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return tokenTime.format(date.getTime());
    }

    public static String getDigitFigure(double figure) {
        // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale, so 3.14159
        // gives "3.14".
        return String.format(Locale.ENGLISH, "%.2f", figure);
    }

    public static String getDigitFigure(double figure, int roundDecimalPlace) {
        // roundDecimalPlace is spliced into the pattern, so 2 builds "%.2f" and 0 gives a whole
        // number with no point.
        return String.format(Locale.ENGLISH, "%." + roundDecimalPlace + "f", figure);
    }

    public static String getPriceFormat(double price) {
        Timber.e("VatRounded: " + User.getInstance().appCountry.getRoundDigit());
        // Returns the symbol followed directly by the amount at the User country's round digit, so
        // symbol "$" with round digit 2 formats 5 as "$5.00".
        return User.getInstance().getCurrencySymbol() + getDigitFigure(price, User.getInstance().appCountry.getRoundDigit());
    }

    public static String getPriceFormatWithoutSymbol(double price) {
        User user = User.getInstance();
        // Removes the symbol from the formatted text, so the country rounding is kept without the
        // prefix.
        return getPriceFormat(price).replace(user.getCurrencySymbol(), "").trim();
    }

    public static String getPriceFormatWithoutSymbol(String amount) {
        User user = User.getInstance();

        // The symbol is stripped before parsing, so "$12.5" reads as 12.5. Text that is still not
        // a number throws NumberFormatException, and a null amount fails at replace.
        return getPriceFormat(Double.parseDouble(amount.replace(user.getCurrencySymbol(), ""))).replace(user.getCurrencySymbol(), "").trim();
    }

    public static String getPriceFormatForSelectInvoice(double price) {
        Log.e("getCountryId", "getPriceFormat: " + User.getInstance().getCountryId() + "    :::: " + price);
        User user = User.getInstance();
        // Country 3 always uses two decimals and country 4 rounds to a whole number with no
        // symbol, so 12.5 gives "13". Every other country uses its round digit.
        if (user.getCountryId() == Config.COUNTRY_UAE) {
            return User.getInstance().getCurrencySymbol() + getDigitFigure(price, 2);
        } else if (user.getCountryId() == Config.COUNTRY_QATAR) {
            return String.valueOf(Math.round(price));
        } else {
            return User.getInstance().getCurrencySymbol() + getDigitFigure(price, User.getInstance().appCountry.getRoundDigit());
        }
    }

    public static String getPriceFormatNoUCode(double price) {
        return getDigitFigure(price, User.getInstance().appCountry.getRoundDigit());
    }

    /**
     * Unlike exportDatabase, this intent targets the WhatsApp package directly.
     */
    public static void sharePdfWhatsApp(Context context, String path) {
        if (!Utils.isWhatsAppInstalled(context)) {
            Utils.showToast(context, "Please install whatsapp first");
        } else {
            Uri createdPdfUri = Utils.getUri(context, path);
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("application/pdf");
            share.putExtra(Intent.EXTRA_STREAM, createdPdfUri);
            share.setPackage("com.whatsapp");
            context.startActivity(share);
        }
    }

    /**
     * A null view or a missing service throws inside the try and is only logged.
     */
    public static void hideKeyboard(Activity context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            Utils.log("EX:: " + e.getMessage());
        }
    }

    public static boolean isWhatsAppInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            // The returned info is discarded; only whether NameNotFoundException is thrown decides
            // the result.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static String getText(EditText editText) {
        return editText.getText() != null ? editText.getText().toString().trim() : "";
    }

    /**
     * Only the GPS provider counts, so a device with network location on but GPS off returns
     * false.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = false;
        try {
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        return isGPSEnabled;
    }

    public static void clearApp(Context context) {
        clearAll(context);
    }

    private static void clearAll(Context context) {
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
        context.deleteDatabase("spro.db");
    }

    /**
     * A missing column (index -1) and a SQL NULL value both give "".
     */
    public static String getStringData(Cursor cursor, String key) {
        int column = cursor.getColumnIndex(key);
        String value = "";
        if (column >= 0) {
            String str = cursor.getString(column);
            if (str != null) value = str;
        }
        return value;
    }

    /**
     * A missing column gives 0 rather than throwing.
     */
    public static Integer getIntData(Cursor cursor, String key) {
        int column = cursor.getColumnIndex(key);
        int value = 0;
        if (column >= 0) {
            value = cursor.getInt(column);
        }
        return value;
    }

    /**
     * A missing column gives 0.0 rather than throwing.
     */
    public static Double getDoubleData(Cursor cursor, String key) {
        int column = cursor.getColumnIndex(key);
        Double value = 0.0;
        if (column >= 0) {
            value = cursor.getDouble(column);
        }
        return value;
    }

    /**
     * A JSON null comes back as the text "null" and is mapped to "", the same result as a missing
     * key or a null object.
     */
    public static String getJsonString(JSONObject o, String key) {
        if (o != null && o.has(key)) {
            try {
                String str = o.getString(key);
                //noinspection ConstantConditions
                return str.equalsIgnoreCase("null") ? "" : str;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * getInt also accepts numeric strings. A missing key or a non-numeric value gives 0.
     */
    public static Integer getJsonInt(JSONObject o, String key) {
        int value = 0;
        if (o != null && o.has(key)) {
            try {
                value = o.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * A missing key or a non-numeric value gives 0.0.
     */
    public static Double getJsonDouble(JSONObject o, String key) {
        double d = 0;
        if (o != null && o.has(key)) {
            try {
                d = o.getDouble(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return d;
    }

    /**
     * Always rounds up, so 12.1 becomes 13.0 and -12.9 becomes -12.0.
     */
    private static double round(double value) {
        return Math.ceil(value);
    }

    /**
     * Countries 2, 5, 9 and 10 round payable up (12.1 to 13.0). Country 4 rounds to nearest (12.4
     * to 12, 12.5 to 13). All other countries leave the value unchanged.
     */
    public static double convertPayable(double payable) {
        User user = User.getInstance();
        if (user.getCountryId() == Config.COUNTRY_PRAN || (user.getCountryId() == Config.COUNTRY_RFL || user.getCountryId() == Config.COUNTRY_INDIA || user.getCountryId() == Config.COUNTRY_INDIA_RFL)) {
            payable = round(payable);
        } else if (user.getCountryId() == Config.COUNTRY_QATAR) {
            payable = Math.round(payable);
        }
        return payable;
    }

    public static boolean isValidMobileServerTime() {

        long diff = SSCalendar.minTimeDifference(SSCalendar.getCurrentTimeStamp(),
                User.getInstance().getLastServerTime());
        // This is integer division, so a difference of 1499 gives 24 and passes, while 1500 gives
        // 25 and fails.
        long minute = diff / 60;
        return minute <= 24;

    }

    public static boolean isValidMobileServerTimeForAttendance() {

        long diff = SSCalendar.minTimeDifference(SSCalendar.getCurrentTimeStamp(),
                User.getInstance().getLastServerTime());
        // Here the raw difference, with no division, is compared with the user's grace time.
        return diff <= User.getInstance().getGraceTime();

    }

    public static String getCountryName(double latitude, double longitude) {
        // Uses MyApp.context rather than a passed context. A geocoder failure or an empty result
        // returns "".
        Geocoder gcd = new Geocoder(MyApp.context, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getCountryName();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return "";
    }

    public static String convertNumberToWord(String number) {

        Log.e("MEMO", "convertNumberToWord: " + number);
        String result;
        // "#.##" keeps at most two decimals and drops trailing zeros. So "1234.50" becomes
        // "1234.5", while "100.00" becomes "100" and takes the whole-number branch.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        number = df.format(Double.parseDouble(number));
        Log.e("MEMO", "convertNumberToWord2: " + number);
        if (number.contains(".")) {
            String[] parts = number.split("\\.");
            String numberPart = parts[0];
            String decimalPart = parts[1];

            // A single decimal digit means tenths, so "5" is padded to "50" cents.
            if (decimalPart.length() == 1)
                decimalPart = decimalPart + "0";

            result = numberPart.length() > 0 ? getWholeWord(Integer.parseInt(numberPart)) : "";
            // The decimal words follow "and " only when the whole-number words are non-empty. For
            // 1234.5 the result ends "Thirty Four and Fifty cents".
            result = decimalPart.length() > 0 ? result +
                    (result.length() > 0 ? "and " : "") + getWholeWord(Integer.parseInt(decimalPart)) + "cents" : result;

        } else {
            result = getWholeWord(Integer.parseInt(number));
        }

        // Country 6 alone gets the " Only" suffix.
        if (User.getInstance().getCountryId() == Config.COUNTRY_SINGAPORE) {
            return result + " Only";
        }

        return result;
    }

    /**
     * Builds words by place value. Thousands recurse on digit / 1000, and the hundreds digit of
     * digit % 1000 adds "X Hundred". The tens digit seTen adds a tens word, or a teen word from
     * the last two digits when it is 1, and the last digit adds a unit word. For 215 this gives
     * "Two Hundred Fifteen": seTen 1 builds 15, then last is cleared so no unit word follows.
     */
    public static String getWholeWord(int digit) {

        String strDigit = String.valueOf(digit);
        int power = strDigit.length() - 1;
        int last = Integer.valueOf(strDigit.substring(power));
        int seTen = 0;
        if (digit > 9) {
            // The tens digit, read only when there are at least two digits.
            seTen = Integer.valueOf(strDigit.substring(strDigit.length() - 2, strDigit.length() - 1));
        }
        int thousands = digit / 1000;

        String result = "";

        if (digit >= 1000) {
            result += getWholeWord(thousands) + " Thousand ";
        }
        int handands = digit % 1000;

        if (handands >= 100) {
            result += getString(handands / 100) + " Hundred ";
        }

        if (seTen > 0) {
            if (seTen == 1) {
                result += getString(Integer.valueOf(String.valueOf(seTen) + last)) + " ";
                last = 0;
            } else {
                result += getTeen(seTen) + " ";
            }
        }

        if (last > 0) {
            result += getString(last) + " ";
        } else if (seTen == 0 && digit < 100) {
            result += getString(last) + " ";
        }
        return result;
    }

    /**
     * Maps a tens digit from 2 to 9 to its tens word; any other value gives "".
     */
    public static String getTeen(int dig) {
        switch (dig) {
            case 2:
                return "Twenty";
            case 3:
                return "Thirty";
            case 4:
                return "Forty";
            case 5:
                return "Fifty";
            case 6:
                return "Sixty";
            case 7:
                return "Seventy";
            case 8:
                return "Eighty";
            case 9:
                return "Ninety";
        }
        return "";
    }

    /**
     * Covers 0 to 19; any other value gives "".
     */
    public static String getString(int digit) {
        switch (digit) {
            case 0:
                return "Zero";
            case 1:
                return "One";
            case 2:
                return "Two";
            case 3:
                return "Three";
            case 4:
                return "Four";
            case 5:
                return "Five";
            case 6:
                return "Six";
            case 7:
                return "Seven";
            case 8:
                return "Eight";
            case 9:
                return "Nine";
            case 10:
                return "Ten";
            case 11:
                return "Eleven";
            case 12:
                return "Twelve";
            case 13:
                return "Thirteen";
            case 14:
                return "Fourteen";
            case 15:
                return "Fifteen";
            case 16:
                return "Sixteen";
            case 17:
                return "Seventeen";
            case 18:
                return "Eighteen";
            case 19:
                return "Nineteen";
            default:
                return "";
        }
    }

    public static double roundTwoDecimals(double value) {
        // Uses the same two-decimal trimming as convertNumberToWord, then parses the text back, so
        // 2.456 becomes 2.46.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return Double.parseDouble(df.format(value));
    }
}
