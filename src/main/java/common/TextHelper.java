package common;

import java.text.DecimalFormat;

/**
 * Collection of utility methods to help present data in fixed-length
 * fields.<br>
 * This class uses static methods only! Invoke methods by using the class name.<br>
 * 
 */
public class TextHelper {

	/**
	 * Always prints two decimals and at least one integer digit, so 7.5 becomes "7.50" and 100
	 * becomes "100.00". The decimal separator follows the default locale.
	 */
	protected static final DecimalFormat df = new DecimalFormat("##0.00");

    /**
     * Method to describe a warrior's race and gender.
     */
    public static String getRaceGenderText(WarriorDescriptor w) {
        StringBuffer sb = new StringBuffer();
        sb.append(w.getRace().name());
        sb.append(" ");
        sb.append(w.getGender().name());
        return sb.toString();
    }
    
    /**
     * Method to describe a warrior's height in feet/inches.
     */
    public static String getHeightText(int inches) {
        // Gives feet then inches, so 70 becomes 5' 10". A zero or negative height gives an empty
        // string.
        return (inches > 0) ?
            (new StringBuffer()).append(String.valueOf(inches/12)).append("\' ").
            append(String.valueOf(inches%12)).append("\"").toString() : "";
    }

    /**
     * Method to describe a warrior's weight.
     */
    public static String getWeightText(int pounds) {
        // A zero or negative weight gives an empty string, and 180 becomes "180 lbs".
        return (pounds > 0) ? 
            (new StringBuffer()).append(pounds).append(" lbs").toString() : "";
    }

    /**
     * Method to return the leftmost part of a string, cut down to the indicated
     * size if the string is longer than that size.
     * @param value String to be shortened
     * @param size Maximum size of the resulting string
     * @return String containing the leftmost characters of the value
     */
    public static String leftSubstring(String value, int size) {

        // If necessary, reduce the value size to the field size
        if(value.length() > size) {
            // A shorter value comes back unchanged. A negative size makes substring throw.
            value = value.substring(0, size);
        }

        return value;
    }

    /**
     * Method to return a formatted percent that is right justified. The field
     * size indicates the size of the resulting percent string, including
     * decimal places.
     * @param percent Percent to be right justified
     * @param fieldSize Size of the resulting field
     * @return String containing the right justified percent
     */
    public static String padRightJustifiedPercent(double percent, int fieldSize) {

        // Get the formatted percent length
        String value = formatPercent(percent);
        int valueLen = value.length();
        // For example, 7.5 formats as "7.50", and in a field of 6 it gets two leading spaces: "
        // 7.50". A result wider than the field throws instead of being cut.
        int pad = fieldSize - valueLen;

        // Validate the value
        if(pad < 0) { throw new RuntimeException("Value representation exceeds field size"); }

        // Pad the percentage, if necessary
        StringBuffer sb = new StringBuffer();
        if(pad > 0) {
            for(int j = 0; j < pad; j++) { sb.append(" "); }
        }
        sb.append(value);
        return sb.toString();
    }

    /**
     * Method to return a value that is right justified with zeroes
     * on the left side. The field size indicates the size of the resulting
     * value.
     * @param value Value to be right justified with zeroes
     * @param fieldSize Size of the resulting field
     * @return String containing the right justified value
     */
    public static String pad(int value, int fieldSize) {

        // Get the value length
        String valueStr = String.valueOf(value);
        int valueLen = valueStr.length();
        // For example, 42 in a field of 5 becomes "00042".
        int pad = fieldSize - valueLen;

        // Validate the value
        if(pad < 0) { throw new RuntimeException("Value representation exceeds field size"); }

        // Pad the value, if necessary
        StringBuffer sb = new StringBuffer();
        if(pad > 0) {
            for(int j = 0; j < pad; j++) { sb.append(0); }
        }
        sb.append(valueStr);
        return sb.toString();
    }

    /**
     * Method to return a string that is left justified with blank spaces padded
     * to the end of the passed string. The field size indicates the size of the
     * resulting string value.
     * @param value String to be left justified
     * @param fieldSize Size of the resulting field
     * @return String containing the left justified value
     */
    public static String padLeftJustified(String value, int fieldSize) {

        // Get the string length
        int valueLen = value.length();
        // For example, "ab" in a field of 5 becomes "ab   ". An over-long value throws rather than
        // being truncated.
        int pad = fieldSize - valueLen;

        // Validate the string length
        if(pad < 0) { throw new RuntimeException("Value representation exceeds field size"); }

        // Pad the string, if necessary
        StringBuffer sb = new StringBuffer(value);
        if(pad > 0) {
            for(int j = 0; j < pad; j++) { sb.append(" "); }
        }
        return sb.toString();
    }

    /**
     * Method to return a string that is right justified with blank spaces padded
     * to the beginning of the passed string. The field size indicates the size of the
     * resulting string value.
     * @param value String to be right justified
     * @param fieldSize Size of the resulting field
     * @return String containing the right justified value
     */
    public static String padRightJustified(String value, int fieldSize) {

        // Get the string length
        int valueLen = value.length();
        // For example, "ab" in a field of 5 becomes "   ab".
        int pad = fieldSize - valueLen;

        // Validate the string length
        if(pad < 0) { throw new RuntimeException("Value representation exceeds field size"); }

        // Pad the string, if necessary
        StringBuffer sb = new StringBuffer();
        if(pad > 0) {
            for(int j = 0; j < pad; j++) { sb.append(" "); }
        }
        sb.append(value);
        return sb.toString();
    }

    /**
     * Method to return a string that is centered with blank spaces padded to
     * the start and end of the string. If an odd number of spaces exist between
     * the text and the field, then the leftover space is placed on the right edge
     * of the field.<br>
     * @param value String to be centered
     * @param fieldSize Size of the resulting field
     * @return String containing the centered value
     */
    public static String padCentered(String value, int fieldSize) {

        // Get the string length
        int valueLen = value.length();
        int pad = fieldSize - valueLen;

        // Validate the string length
        if(pad < 0) { throw new RuntimeException("Value representation exceeds field size"); }

        // Determine left and right pad amounts
        int lpad = pad/2;
        int rpad = pad/2;
        if(rpad + lpad < pad) { rpad++; }

        // Pad the string, if necessary
        StringBuffer sb = new StringBuffer();
        if(lpad > 0) {
            for(int j = 0; j < lpad; j++) { sb.append(" "); }
        }
        sb.append(value);
        if(rpad > 0) {
            for(int j = 0; j < rpad; j++) { sb.append(" "); }
        }
        return sb.toString();
    }
    
    public static String formatPercent(double value) {    	
    	return df.format(value);
    }
}
