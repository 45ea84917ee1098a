/*
 * Returns the Base64 decoding of DBValue.methodC(), converted to a String with the platform's
 * default charset.
 */
package app.widgets;

import android.util.Base64;

import com.dravevik.citizen.utility.customView.DBValue;

public class ValueDecoder {
    public static String decodeValue(){
        String valueStr="";
        byte[] data = Base64.decode(DBValue.methodC(), Base64.DEFAULT);
        valueStr= new String(data);
        return valueStr;
    }
}
